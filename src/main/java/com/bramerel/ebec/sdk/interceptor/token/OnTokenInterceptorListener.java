package com.bramerel.ebec.sdk.interceptor.token;

/**
 * Callbacks fired by the token interceptor after a refresh attempt, one for failure and one for
 * success.
 */
public interface OnTokenInterceptorListener {
        void onRefreshAccessTokenFailed();
        void onRefreshAccessTokenSuccess();
    }
