// Stand-in for the vendor's view SDK (com.youyi.yyviewsdklibrary), which no registry serves:
// a two-button dialog, and the SDK's two information lists shown as plain dialogs.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;

public class YYSDK {
    private static final YYSDK instance = new YYSDK();

    public static YYSDK getInstance() {
        return instance;
    }

    public void showSure(Context context, String title, String content, String cancelText, String sureText,
                         boolean cancelable, boolean showCancel, OnConfirmListener onConfirm, OnCancelListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, (d, w) -> onConfirm.onConfirm());
        if (showCancel) {
            builder.setNegativeButton(cancelText, (d, w) -> onCancel.onCancel());
        }
        builder.show();
    }

    public void jumpShareList(Activity activity) {
        showList(activity, "个人信息收集清单");
    }

    public void jumpShareSDK(Activity activity) {
        showList(activity, "第三方信息共享清单");
    }

    private void showList(Activity activity, String title) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage("此清单由 SDK 提供；这里是它的替身。")
                .setPositiveButton("关闭", null).show();
    }
}
