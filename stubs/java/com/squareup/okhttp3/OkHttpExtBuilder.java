// Stand-in for the OkHttpExtBuilder helper (not a published library); used by ebec.sdk.ApiProviderImpl to start its OkHttpClient.Builder.
package com.squareup.okhttp3;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpExtBuilder {
    private final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();

    /** HTTPS uses OkHttp's default TLS set-up, so there is nothing to add. */
    public OkHttpExtBuilder https() {
        return this;
    }

    /** Logs each request line and the response code (with the time taken) under the tag. */
    public OkHttpExtBuilder debug(final String tag) {
        mBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Log.d(tag, "--> " + request.method() + " " + request.url());
                long start = System.nanoTime();
                Response response = chain.proceed(request);
                Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
                return response;
            }
        });
        return this;
    }

    public OkHttpClient.Builder build() {
        return mBuilder;
    }
}
