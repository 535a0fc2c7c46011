package com.bramerel.ebec.sdk;

import android.content.Context;

/**
 * Holds the app's one ApiProvider; the Application creates it at start.
 */
public final class ApiFactory {

    private static ApiProvider sProvider;

    private ApiFactory() {
    }

    public static void init(Context context) {
        sProvider = new ApiProviderImpl(context.getApplicationContext());
    }

    public static ApiProvider getInstance() {
        return sProvider;
    }
}
