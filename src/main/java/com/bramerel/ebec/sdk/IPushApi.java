package com.bramerel.ebec.sdk;

import com.bramerel.sdk.Empty;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SMS verification codes.
 */
public interface IPushApi {

    //发送短信验证码
    @FormUrlEncoded
    @POST(ApiConstant.API_PUSH_SMS)
    Observable<Empty> sendSms(@Field("mobile") String mobile);

    //验证短信验证码
    @FormUrlEncoded
    @POST(ApiConstant.API_PUSH_CHECK_SMS)
    Observable<Empty> checkSms(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode);
}
