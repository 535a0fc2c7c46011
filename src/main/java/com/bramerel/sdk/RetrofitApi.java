package com.bramerel.sdk;

import android.content.Context;

import com.rae.swift.RaeSharedPreferences;
import com.rae.swift.session.SessionManager;

import java.util.UUID;

import retrofit2.Retrofit;

/**
 * Base of the API provider: keeps the SDK config (creating the device id once) and the Retrofit
 * instance that onCreate builds (called from this constructor).
 */
public abstract class RetrofitApi {

    protected SdkConfig mConfig;
    protected Retrofit mRetrofit;

    public RetrofitApi(Context context) {
        mConfig = new RaeSharedPreferences(context).create(SdkConfig.class);
        if (mConfig.getDeviceId() == null) {
            mConfig.setDeviceId(UUID.randomUUID().toString());
        }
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
