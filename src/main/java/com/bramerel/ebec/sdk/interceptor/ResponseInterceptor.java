package com.bramerel.ebec.sdk.interceptor;

import com.bramerel.sdk.ApiException;
import com.bramerel.sdk.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns a gateway answer whose code is not SUCCESS into an ApiException with its code and message.
 * ACCESS_TOKEN_ERROR passes, so that the token interceptor can refresh and retry.
 */
public class ResponseInterceptor implements Interceptor {

    public ResponseInterceptor(SdkConfig config) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String body = response.peekBody(Long.MAX_VALUE).string().trim();
        if (!body.startsWith("{")) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(body);
            String code = json.optString("code", null);
            if (code != null && !"SUCCESS".equals(code) && !"ACCESS_TOKEN_ERROR".equalsIgnoreCase(code)) {
                response.close();
                throw new ApiException(code, json.optString("message", code));
            }
        } catch (JSONException e) {
            return response;
        }
        return response;
    }
}
