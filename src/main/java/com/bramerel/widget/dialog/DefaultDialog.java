/*
 * Builds a dialog without a title from a fixed layout and provides setters for its title, message,
 * cancel text and ensure-button visibility. The constructor wires the cancel button through
 * setOnCancelListener(null) and gives the ensure button a handler that only dismisses. Calling
 * setOnCancelListener again replaces the cancel handler.
 */
package com.bramerel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

/**
 * A dialog with a title, a message, and a cancel and an ensure button. A button without a listener
 * just closes the dialog.
 */
public class DefaultDialog extends Dialog implements IAppDialog {

    private final TextView mTitleView;
    private final TextView mMessageView;
    private final TextView mCancelView;
    private final TextView mEnsureView;

    public DefaultDialog(Context context) {
        super(context);
        // This must run before setContentView, because Android throws when a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.bramerel.widget.R.layout.widget_dialog_default);
        mTitleView = findViewById(com.bramerel.widget.R.id.tv_dialog_title);
        mMessageView = findViewById(com.bramerel.widget.R.id.tv_dialog_message);
        mCancelView = findViewById(com.bramerel.widget.R.id.btn_cancel);
        mEnsureView = findViewById(com.bramerel.widget.R.id.btn_ensure);
        // The cast chooses this class's overload over Dialog's
        // setOnCancelListener(OnCancelListener); a bare null would make the call ambiguous.
        setOnCancelListener((IAppDialogClickListener) null);
        mEnsureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }

    public void setCancelText(String text) {
        mCancelView.setText(text);
    }

    public void setEnsureButtonVisibility(int visibility) {
        mEnsureView.setVisibility(visibility);
    }

    public void setOnCancelListener(final IAppDialogClickListener listener) {
        // Each call installs a new click handler, so only the listener from the latest call is
        // used.
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the button just closes the dialog. With a listener, the
                // listener gets BUTTON_NEGATIVE and must dismiss the dialog itself if it should
                // close.
                if (listener == null) {
                    dismiss();
                } else {
                    listener.onClick(DefaultDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
    }
}
