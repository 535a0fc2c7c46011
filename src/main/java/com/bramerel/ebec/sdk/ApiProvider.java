package com.bramerel.ebec.sdk;

import okhttp3.OkHttpClient;

/**
 * Hands out the REST API interfaces over one shared client.
 */
public interface ApiProvider {
    ITokenApi getTokenApi();

    IUserApi getUserApi();

    IProductApi getProductApi();

    IPushApi getPushApi();

    IQuotationApi getQuotationApi();

    ITradeApi getTradeApi();

    IOrderApi getOrderApi();

    void clear();

    OkHttpClient client();
}
