/*
 * Rewrites each outgoing request to carry the session's access token, read fresh from
 * SessionManager on every call, and adds the refresh token only to requests marked with the
 * refresh-API header.
 */
package com.bramerel.ebec.sdk.interceptor;

import android.content.Context;

import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.sdk.SdkConfig;
import com.rae.swift.session.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's access token, and on the token refresh call the refresh token too.
 */
public class RequestInterceptor implements Interceptor {

    public RequestInterceptor(Context context, SdkConfig config) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TokenInfo token = SessionManager.getDefault().getUserToken();
        // A request passes unchanged when there is no user token or no access token, or when the
        // token header is already set, so a caller's explicit token is never overwritten.
        if (token == null || token.getAccessToken() == null || request.header(ApiConstant.ACCESS_TOKEN_KEY) != null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().header(ApiConstant.ACCESS_TOKEN_KEY, token.getAccessToken());
        if (request.header(ApiConstant.REFRESH_TOKEN_API) != null && token.getRefreshToken() != null) {
            builder.header(ApiConstant.REFRESH_TOKEN_KEY, token.getRefreshToken());
        }
        return chain.proceed(builder.build());
    }
}
