package com.bramerel.sdk;

import android.content.Context;

import com.rae.swift.RaeSharedPreferences;
import com.rae.swift.session.SessionManager;

import retrofit2.Retrofit;

/**
 * Base of the API provider: keeps the SDK config and the Retrofit instance that onCreate builds
 * (called from this constructor).
 */
public abstract class RetrofitApi {

    protected SdkConfig mConfig;
    protected Retrofit mRetrofit;

    public RetrofitApi(Context context) {
        mConfig = new RaeSharedPreferences(context).create(SdkConfig.class);
        mRetrofit = onCreate(context);
    }

    protected abstract Retrofit onCreate(Context context);

    protected abstract Class<?> createTokenClass();

    protected abstract Class<?> createUserClass();

    /** Forgets the signed-in user and its tokens. */
    public void clearAuth() {
        SessionManager.getDefault().clear();
    }
}
