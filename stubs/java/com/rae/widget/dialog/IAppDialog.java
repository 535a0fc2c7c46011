// Stand-in for com.rae.widget.dialog.IAppDialog (not a published library); returned by DialogBuilder.show() and ui AppUI.loading, used by ebec, order and product screens.
package com.rae.widget.dialog;

import android.content.DialogInterface;

/** The calls made on a shown app dialog; an android.app.Dialog provides them all. */
public interface IAppDialog {
    void dismiss();

    void setCanceledOnTouchOutside(boolean cancel);

    void setOnCancelListener(DialogInterface.OnCancelListener listener);
}
