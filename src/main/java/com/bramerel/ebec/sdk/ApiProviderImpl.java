/*
 * Builds the app's Retrofit instance on an OkHttp client that carries token, request, response and
 * key interceptors. Each API interface is then served as a Retrofit proxy created from that
 * instance. onCreate returns the Retrofit that the getters later read through the inherited
 * mRetrofit. The built client is also kept in httpClient so client() can hand it out.
 */
package com.bramerel.ebec.sdk;

import android.content.Context;

import com.bramerel.ebec.sdk.interceptor.RequestInterceptor;
import com.bramerel.ebec.sdk.interceptor.ResponseInterceptor;
import com.bramerel.ebec.sdk.interceptor.UKeyInterceptor;
import com.bramerel.ebec.sdk.interceptor.token.MonkeyTokenInterceptor;
import com.bramerel.model.UserInfo;
import com.bramerel.sdk.RetrofitApi;
import com.squareup.okhttp3.OkHttpExtBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

class ApiProviderImpl extends RetrofitApi implements ApiProvider {


    ApiProviderImpl(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    protected Retrofit onCreate(Context context) {
        // Application interceptors run in the order they are added. The token interceptor sees
        // each request first and the key interceptor last before the network, and responses pass
        // back through them in reverse. The 45 second limit covers only establishing connections.
        httpClient = new OkHttpExtBuilder().https().debug("BB-API")
                .build()
                .addInterceptor(new MonkeyTokenInterceptor())
                .addInterceptor(new RequestInterceptor(context, mConfig))
                .addInterceptor(new ResponseInterceptor(mConfig))
                .addInterceptor(new UKeyInterceptor(mConfig))
                .connectTimeout(45, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("api.base.url", ApiConstant.API_BASE_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ApiConverterFactory.create())
                .build();
    }

    /**
     * Assigned inside onCreate, so it stays null until onCreate has run.
     */
    private OkHttpClient httpClient;

    private <T> T create(Class<T> tClass) {
        // Each call returns a new proxy. Retrofit caches the parsed metadata of each method, so
        // calling the getters repeatedly is cheap.
        return mRetrofit.create(tClass);
    }

    @Override
    public ITokenApi getTokenApi() {
        return create(ITokenApi.class);
    }

    @Override
    public IUserApi getUserApi() {
        return create(IUserApi.class);
    }

    @Override
    public IProductApi getProductApi() {
        return create(IProductApi.class);
    }

    @Override
    public IPushApi getPushApi() {
        return create(IPushApi.class);
    }

    @Override
    public IQuotationApi getQuotationApi() {
        return create(IQuotationApi.class);
    }

    @Override
    public ITradeApi getTradeApi() {
        return create(ITradeApi.class);
    }


    @Override
    protected Class<?> createTokenClass() {
        return TokenInfo.class;
    }

    @Override
    protected Class<?> createUserClass() {
        return UserInfo.class;
    }

    @Override
    public void clear() {
        // Clearing delegates entirely to the inherited clearAuth.
        clearAuth();
    }

    @Override
    public OkHttpClient client() {
        return httpClient;
    }

    @Override
    public IOrderApi getOrderApi() {
        return create(IOrderApi.class);
    }
}
