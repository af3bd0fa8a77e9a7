// Stand-in for the vendor's view SDK (com.youyi.yyviewsdklibrary), which no registry serves:
// each kind of message is a short Toast.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void success(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void warning(String msg) {
        success(msg);
    }

    public static void info(String msg) {
        success(msg);
    }

    public static void err(String msg) {
        success(msg);
    }
}
