/*
 * Declares the Retrofit calls for fetching an app key, refreshing the token and recording a device
 * IMEI, and each one returns a plain Call that the caller must execute or enqueue itself.
 */
package com.bramerel.ebec.sdk;

import com.bramerel.sdk.Empty;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ITokenApi {

    //获取appKey
    @Headers({
            "REFRESH_APP_KEY:TRUE",
            "Content-Type:application/json"
    })
    @POST("cbclient/app-keys")
    Call<Empty> getAppKey();

    //刷新Token
    @Headers("Refresh-Token-API:Refresh-Token-API")
    @FormUrlEncoded
    @POST("cbclient/user/refresh-token")
    Call<TokenInfo> refreshToken(@Field("refreshAppKey") String deviceTerminalNo);


    /**
     * Posts the string as the form field imei and maps the reply to Empty.
     */
    @FormUrlEncoded
    @POST("cbclient/promotion-analysis/recordImei")
    Call<Empty> getPhoneImei(@Field("imei") String imei);


}
