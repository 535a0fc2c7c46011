/*
 * Adds one TextWatcher to many text views and can remove it again, so a form reacts to a change in
 * any field through a single callback. Unregistering needs the same watcher instance that was
 * registered.
 */
package com.bramerel.ebec.user.register;

import android.text.TextWatcher;
import android.widget.TextView;

/**
 * One watcher over the fields of a form.
 */
public final class TextViewCompat {

    private TextViewCompat() {
    }

    public static void registerFormListener(TextWatcher watcher, TextView... views) {
        for (TextView view : views) {
            view.addTextChangedListener(watcher);
        }
    }

    public static void unregisterFormListener(TextWatcher watcher, TextView... views) {
        for (TextView view : views) {
            view.removeTextChangedListener(watcher);
        }
    }
}
