/*
 * Tracks at most one loading dialog in a static field, closing the previous one before a new one
 * is shown. success and failed close the tracked dialog and then show a short toast. toastInCenter
 * leaves the dialog open.
 */
package com.bramerel.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.rae.widget.dialog.IAppDialog;

/**
 * Shared feedback: one loading dialog at a time, and toasts for success, failure and notes.
 */
public final class AppUI {

    /**
     * Only the latest dialog from loading is held here, and that is the only dialog dismiss() can
     * close.
     */
    private static Dialog sLoading;

    private AppUI() {
    }

    public static Dialog loading(Context context) {
        return loading(context, "加载中…");
    }

    public static Dialog loading(Context context, String message) {
        // Any earlier loading dialog is closed first, so a second call never leaves two spinners
        // on screen.
        dismiss();
        ProgressDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        sLoading = dialog;
        return dialog;
    }

    /** As loading(context, message), dimming the screen behind by dimAmount (0 to 1). */
    public static IAppDialog loading(Context context, String message, float dimAmount) {
        Dialog dialog = loading(context, message);
        dialog.getWindow().setDimAmount(dimAmount);
        // The cast holds because loading(context, message) always builds a LoadingDialog, which
        // implements IAppDialog.
        return (IAppDialog) dialog;
    }

    private static class LoadingDialog extends ProgressDialog implements IAppDialog {
        LoadingDialog(Context context) {
            super(context);
        }
    }

    public static void dismiss() {
        if (sLoading != null) {
            if (sLoading.isShowing()) {
                sLoading.dismiss();
            }
            // The field is cleared even when the dialog was already closed, so a repeated
            // dismiss() does nothing.
            sLoading = null;
        }
    }

    public static void success(Context context, String message) {
        dismiss();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void failed(Context context, CharSequence message) {
        dismiss();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastInCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
