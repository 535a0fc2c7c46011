// Stand-in for utilcode 1.x LogUtils (not served by Maven Central); used across ebec, order, product, module and basic.
package com.blankj.utilcode.utils;

import android.util.Log;

/** With one argument it is the message; with more, the first is the tag and the rest the message. */
public final class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    private static void log(int priority, Object... contents) {
        String tag = DEFAULT_TAG;
        StringBuilder msg = new StringBuilder();
        if (contents.length > 1) {
            tag = String.valueOf(contents[0]);
            for (int i = 1; i < contents.length; i++) {
                msg.append(contents[i]);
            }
        } else if (contents.length == 1) {
            msg.append(contents[0]);
        }
        Log.println(priority, tag, msg.toString());
    }
}
