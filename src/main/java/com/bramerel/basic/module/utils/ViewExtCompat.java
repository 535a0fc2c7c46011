package com.bramerel.basic.module.utils;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Small view helpers shared by the account screens.
 */
public final class ViewExtCompat {

    private ViewExtCompat() {
    }

    /**
     * Ties the password field's visibility to the check box: checked shows the text, unchecked hides
     * it; the cursor stays at the end.
     */
    public static void relevancePasswordVisibility(CheckBox eyes, final EditText passwordText) {
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                passwordText.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                passwordText.setSelection(passwordText.length());
            }
        });
    }

    /** Focuses the view and opens the soft keyboard for it. */
    public static void showSoftInput(Context context, View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
