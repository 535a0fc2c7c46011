package com.bramerel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A centred dialog window with no title, for confirmations.
 */
public class BramerelAlertDialog extends Dialog {

    public BramerelAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
