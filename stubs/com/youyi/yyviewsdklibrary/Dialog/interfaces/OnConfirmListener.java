// Stand-in for the vendor's view SDK (com.youyi.yyviewsdklibrary), which no registry serves:
// called when the dialog's sure button is tapped.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
