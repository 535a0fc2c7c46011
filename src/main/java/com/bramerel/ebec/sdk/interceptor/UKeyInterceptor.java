package com.bramerel.ebec.sdk.interceptor;

import android.text.TextUtils;

import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.sdk.SdkConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App key: a request marked REFRESH_APP_KEY asks the gateway for a key, which comes back in the
 * App-Key and App-Secret response headers and is kept in ApiConstant.APP_U_KEY_VALUE and the
 * config; every other request carries the key.
 */
public class UKeyInterceptor implements Interceptor {

    private static final String REFRESH_APP_KEY = "REFRESH_APP_KEY";
    private final SdkConfig mConfig;

    public UKeyInterceptor(SdkConfig config) {
        mConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean refresh = request.header(REFRESH_APP_KEY) != null;
        Request.Builder builder = request.newBuilder().removeHeader(REFRESH_APP_KEY);
        if (!refresh && ApiConstant.APP_U_KEY_VALUE != null) {
            builder.header(ApiConstant.APP_U_KEY_NAME, ApiConstant.APP_U_KEY_VALUE);
            String secret = mConfig.getAppSecret();
            if (secret != null) {
                builder.header(ApiConstant.APP_U_SECRET_NAME, secret);
            }
        }
        Response response = chain.proceed(builder.build());
        String key = response.header(ApiConstant.APP_U_KEY_NAME);
        if (refresh && !TextUtils.isEmpty(key)) {
            mConfig.setAppKey(key);
            mConfig.setAppSecret(response.header(ApiConstant.APP_U_SECRET_NAME));
            ApiConstant.APP_U_KEY_VALUE = key;
        }
        return response;
    }
}
