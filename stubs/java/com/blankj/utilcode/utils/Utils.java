// Stand-in for utilcode 1.x Utils (the old com.blankj.utilcode.utils package is not served by Maven Central); used by the Application, ebec MarketAdapter, module InoutFundParamProvider/JsInteractedFactory and the other utilcode stand-ins.
package com.blankj.utilcode.utils;

import android.content.Context;

/** Holds the application context for the static helpers. */
public final class Utils {
    private static Context sContext;

    private Utils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
