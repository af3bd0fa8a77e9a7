// Stand-in for the maker's support library (com.chu.mylibrary), which no registry serves:
// one loading dialog (a spinner) per screen; show() and dismiss() act on the same dialog.
package com.chu.mylibrary.ToolsView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class Chu_Loading {
    private static Chu_Loading instance;
    private static boolean dim;
    private static int color = Color.TRANSPARENT;
    private final Context context;
    private final Dialog dialog;

    private Chu_Loading(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    /** Whether the screen behind the spinner is tinted, and with which colour. */
    public static void setBaccolor(boolean isDim, int baccolor) {
        dim = isDim;
        color = baccolor;
    }

    public static Chu_Loading getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new Chu_Loading(context);
        }
        return instance;
    }

    public void show() {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(dim ? color : Color.TRANSPARENT));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
