/*
 * Builds a title-less Dialog from a layout, as wide as the screen and as tall as its content. The
 * dialog is already showing when it is returned, so callers only look up its views and set
 * listeners.
 */
package com.raltenia.ycmydata.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 描述：用布局做弹窗，返回时弹窗已显示
 */
public class LayoutDialogUtil {
    public static Dialog createDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
