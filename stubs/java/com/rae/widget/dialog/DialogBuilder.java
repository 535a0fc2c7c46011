// Stand-in for com.rae.widget.dialog.DialogBuilder (not a published library); message dialogs of ebec (SettingActivity,
// AddressListActivity, ...), order (IndexOrderFragment, SettlementActivity) and product (TradeFragment, DetainWineFragment).
package com.rae.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a message dialog with a positive and a negative button. A button without a listener just
 * dismisses the dialog. The message view has the id {@code com.bramerel.ebec.home.R.id.tv_title}
 * (SettingActivity looks it up).
 */
public class DialogBuilder {
    private final Context mContext;
    private CharSequence mMessage;
    private String mPositiveText = "确定";
    private String mNegativeText = "取消";
    private boolean mNegativeHidden;
    private IAppDialogClickListener mPositiveListener;
    private IAppDialogClickListener mNegativeListener;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public DialogBuilder(Context context) {
        mContext = context;
    }

    public DialogBuilder setMessage(int resId) {
        mMessage = mContext.getString(resId);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        mMessage = message;
        return this;
    }

    public DialogBuilder positiveButtonText(String text) {
        mPositiveText = text;
        return this;
    }

    public DialogBuilder negativeButtonText(String text) {
        mNegativeText = text;
        return this;
    }

    public DialogBuilder negativeButtonHidden() {
        mNegativeHidden = true;
        return this;
    }

    public DialogBuilder positiveButtonClickListener(IAppDialogClickListener listener) {
        mPositiveListener = listener;
        return this;
    }

    public DialogBuilder negativeButtonClickListener(IAppDialogClickListener listener) {
        mNegativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public IAppDialog show() {
        AppDialog dialog = new AppDialog(mContext);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.setOnDismissListener(mOnDismissListener);
        dialog.show();
        return dialog;
    }

    private class AppDialog extends Dialog implements IAppDialog {
        AppDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad / 2);

            TextView message = new TextView(context);
            message.setId(com.bramerel.ebec.home.R.id.tv_title);
            message.setText(mMessage);
            message.setTextColor(Color.parseColor("#333333"));
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            message.setGravity(Gravity.CENTER);
            root.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setPadding(0, pad, 0, 0);
            if (!mNegativeHidden) {
                buttons.addView(button(mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            buttons.addView(button(mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);

            setContentView(root);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        private Button button(String text, final IAppDialogClickListener listener, final int which) {
            Button button = new Button(getContext());
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(AppDialog.this, which);
                    } else {
                        dismiss();
                    }
                }
            });
            return button;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
        }
    }
}
