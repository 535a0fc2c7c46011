// Stand-in for com.rae.widget.dialog.IAppDialogClickListener (not a published library); button listener of DialogBuilder dialogs in ebec, order and product.
package com.rae.widget.dialog;

public interface IAppDialogClickListener {
    /** {@code which} is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    void onClick(IAppDialog dialog, int which);
}
