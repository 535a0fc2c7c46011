/*
 * Shows failure toasts through AppUI.failed, suppressing any message that is null or contains a
 * word from sensitive.
 */
package com.bramerel.module;

import android.content.Context;

import com.bramerel.ui.AppUI;

public class ToastUtils {

    private static String[] sensitive = {"access", "没有数据"};

    public static void failed(Context context, CharSequence text) {
        if (isValid(text)) {
            AppUI.failed(context, text);
        }
    }

    static boolean isValid(CharSequence text) {
        for (String word : sensitive) {
            // Null text is rejected on the first word checked; "access token expired" fails on
            // "access" and shows nothing.
            if (text == null || text.toString().contains(word)) {
                return false;
            }
        }
        return true;
    }
}
