/*
 * A DialogFragment whose view is one password field. A TextWatcher calls the listener's
 * OnPayFinishListener method, passing the text and this fragment, whenever the field holds exactly
 * six characters. Every dismissal calls the listener's onDismiss. The listener is a plain field,
 * so it must be set on the instance that is shown, and a recreated fragment starts without one.
 */
package com.bramerel.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bramerel.widget.R;

/**
 * Asks for the 6-digit fund password; the sixth digit hands it to the listener.
 */
public class PayInputPwdDialog extends DialogFragment {

    private static final int PWD_LENGTH = 6;

    public interface OnPayFinishListener {
        void OnPayFinishListener(CharSequence psw, DialogFragment dialog);

        void onDismiss();
    }

    /**
     * May be null; both callbacks check it before calling.
     */
    private OnPayFinishListener mListener;

    public void setOnPayFinishListener(OnPayFinishListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_input_pwd, container, false);
        EditText pwdView = view.findViewById(R.id.et_pay_pwd);
        pwdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that leaves exactly six characters, so deleting a
                // digit from a full field and typing another reports again. Other lengths are
                // ignored.
                if (s.length() == PWD_LENGTH && mListener != null) {
                    mListener.OnPayFinishListener(s.toString(), PayInputPwdDialog.this);
                }
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first. The listener then hears of every dismissal, whether from
        // cancel, the back key or code.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }
}
