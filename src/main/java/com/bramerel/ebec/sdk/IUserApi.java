/*
 * Declares the Retrofit endpoints for the user account: login and registration, password resets,
 * shipping addresses, fund queries, withdrawal and top-up, real-name checks, customer-service
 * links and the wine cabinet. Every method returns an Observable whose request runs on
 * subscription, and all of them use POST except resetLoginPassword, which uses PUT. addAddress and
 * updateAddress call the same address/edit path and differ only in the extra id field. Field
 * names, not parameter names, decide what is sent: sellWine and getSellWinePriceByCount pass their
 * productName argument as assetType, and recharge sends its double amount in string form, so 100
 * goes out as 100.0.
 */
package com.bramerel.ebec.sdk;

import com.bramerel.model.AddressInfo;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.BankInfo;
import com.bramerel.model.CheckMyInvitationInfo;
import com.bramerel.model.CouponResponseInfo;
import com.bramerel.model.DetainWineQueryInfo;
import com.bramerel.model.FundTimeInfo;
import com.bramerel.model.GameCheckInfo;
import com.bramerel.model.MyWineCabinetInfo;
import com.bramerel.model.PayModeInfo;
import com.bramerel.model.RechargeFormInfo;
import com.bramerel.model.SellWinePriceInfo;
import com.bramerel.model.ServiceQQInfo;
import com.bramerel.model.UserAuthInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.sdk.Empty;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 账户接口
 */

public interface IUserApi {

    /**
     * Interface fields are implicitly public static final, so callers read this as
     * IUserApi.TYPE_PERSONAL without an instance; 0 stands for a personal account.
     */
    int TYPE_PERSONAL = 0;                       //个人类型
    /**
     * 1 stands for an enterprise account, and it must stay different from the 0 of TYPE_PERSONAL
     * so that the two types can be told apart.
     */
    int TYPE_ENTERPRISE = 1;                     //企业类型

    //修改登录密码
    @FormUrlEncoded
    @PUT("cbclient/user/resetPassword")
    Observable<Empty> resetLoginPassword(@Field("mobile") String mobile, @Field("password") String pwd, @Field("verifyCode") String verifyCode);

    //用户个人登录
    @FormUrlEncoded
    @POST("cbclient/user/login/mobile")
    Observable<UserInfo> signIn(@Field("mobile") String account, @Field("password") String pwd);

    //用户个人注册
    @FormUrlEncoded
    @POST("cbclient/user/personal/register")
    Observable<Empty> register(@Field("mobile") String mobile,
                               @Field("password") String password,
                               @Field("invitationCode") String invitationCode,
                               @Field("verifyCode") String verifyCode);

    //登出
    @POST("cbclient/user/oauth/logout")
    Observable<Empty> signOut();

    /**
     * 个人用户信息
     */

    //获取个人信息
    @POST("cbclient/api/oauth/userInfo/query")
    Observable<UserInfo> getUserInfo();

    //修改资金密码
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/password/reset")
    Observable<Empty> resetFundPassword(@Field("fundPassword") String newSafetyPassword, @Field("verifyCode") String verifyCode);

    //设置资金密码
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/password/create")
    Observable<Empty> setFundPassword(@Field("fundPassword") String newSafetyPassword, @Field("verifyCode") String verifyCode);

    //添加收货地址
    @FormUrlEncoded
    @POST("cbclient/api/oauth/address/edit")
    Observable<AddressInfo> addAddress(@Field("receivingMobile") String mobile, @Field("receivingAddress") String address,
                                       @Field("receivingName") String name, @Field("postcode") String postcode, @Field("region") String province, @Field("isDefault") int isDefault);

    //更新收货地址
    @FormUrlEncoded
    @POST("cbclient/api/oauth/address/edit")
    Observable<AddressInfo> updateAddress(@Field("id") String id, @Field("receivingMobile") String mobile, @Field("receivingAddress") String address,
                                          @Field("receivingName") String consignee, @Field("postcode") String postcode, @Field("region") String province, @Field("isDefault") int isDefault);

    //设置默认收货地址
    @FormUrlEncoded
    @POST("cbclient/api/oauth/address/default")
    Observable<Empty> setAddressDefault(@Field("id") String id);

    //删除地址
    @FormUrlEncoded
    @POST("cbclient/api/oauth/address/delete")
    Observable<Empty> deleteAddress(@Field("id") String id);

    //获取收货地址
    @FormUrlEncoded
    @POST("cbclient/api/oauth/address/query")
    Observable<List<AddressInfo>> getAddress(@Field("isDefault") String isDefault);

    //验证资金密码
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/verifyPwd")
    Observable<Empty> fundVerifyPwd(@Field("fundPassword") String password);

    /**
     * 个人用户钱包
     */

    //获取当前余额/资金信息
    @POST("cbclient/api/oauth/fund/query")
    Observable<BalanceInfo> getBalanceInfo();

    //获取可用金额
    @POST("cbclient/api/oauth/fund/queryBalance")
    Observable<BalanceInfo> getValidBalanceInfo();

    //用户申请提现
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/outfund")
    Observable<Empty> withdrawAmout(@Field("amount") String money, @Field("province") String province, @Field("city") String city, @Field("bank") String bank, @Field("subBankName") String subBankName, @Field("bankAccount") String bankAccount,
                                    @Field("realName") String realName, @Field("fundPassword") String fundPassword, @Field("verifyCode") String verifyCode);

    //用户充值
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/infund")
    Observable<RechargeFormInfo> recharge(@Field("amount") double amount, @Field("fundPassword") String safetyPassword);

    //查询账号活动邀请信息
    @POST("cbclient/api/oauth/commission/checkMyInvitation")
    Observable<CheckMyInvitationInfo> getMyInvitationInfo();

    //获取客服QQ链接
    @POST("cbclient/api/oauth/qq/url/query")
    Observable<ServiceQQInfo> queryQQUrl();

    //获取客服QQ
    @POST("cbclient/api/oauth/qq/query")
    Observable<ServiceQQInfo> queryQQ();

    //个人-保存用户真实姓名和证件号(realName=真实姓名，certNo=身份证号)
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/realName/identify")
    Observable<Empty> realNameIdentify(@Field("realName") String realName, @Field("certNo") String certNo);

    //获取用户实名认证信息
    @POST("cbclient/api/oauth/fund/realName/query")
    Observable<UserAuthInfo> getUserAuthInfo();

    //获取银行列表
    @POST("cbclient/api/oauth/fund/listBank")
    Observable<List<BankInfo>> getBankList();

    //获取支付方式
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/pay/channel/query")
    Observable<List<PayModeInfo>> getPayModeList(@Field("payType") int payType);

    //获取推荐充值金额
    @POST("cbclient/api/suggest/infunds")
    Observable<SuggestInFundInfo> getSuggestRechargeInfo();

    //企业注册
    @FormUrlEncoded
    @POST("cbclient/user/enterprise/register")
    Observable<Empty> enterpriseRegister(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("verifyCode") String verifyCode,
                                         @Field("legalPersonName") String legalPersonName,
                                         @Field("legalPersonCertNo") String legalPersonCertNo,
                                         @Field("bizLicencePicture") String bizLicencePicture);

    //获取游戏检查信息
    @FormUrlEncoded
    @POST("cbclient/api/oauth/game/check")
    Observable<GameCheckInfo> getGameCheck(@Field("challengeType") String type);

    //获取出入金时间信息
    @FormUrlEncoded
    @POST("cbclient/api/oauth/fund/getFundTimeInfo")
    Observable<FundTimeInfo> getFundTimeInfo(@Field("type") String type);


    /**
     * 我的酒柜相关
     */

    //获取酒柜数据
    @POST("cbclient/api/winecabinet/info")
    Observable<MyWineCabinetInfo> getMyWineCabinetInfo();

    //获取酒柜商品详情
    @FormUrlEncoded
    @POST("cbclient/api/winecabinet/wineCheck")
    Observable<WineCabinetDetailInfo> getWineCabinetDetailById(@Field("assetType") String assetType);

    //获取酒柜流水信息
    @FormUrlEncoded
    @POST("cbclient/api/winecabinet/wineLog")
    Observable<List<WineTurnoverInfo>> getWineTurnOver(@Field("page") int page, @Field("type") String type);

    //获取流水详情
    @FormUrlEncoded
    @POST("cbclient/api/winecabinet/wineLog/detail")
    Observable<WineTurnoverInfo> getWineTurnOverDetail(@Field("orderId") String orderId, @Field("orderType") String orderType);


    //酒柜取酒
    @FormUrlEncoded
    @POST("cbclient/api/winecabinet/wineTake")
    Observable<WineTurnoverInfo> takeWineFromWineCabinet(@Field("addressId") String addressId, @Field("assetType") String assetType, @Field("num") int num);

    //按数量获取酒柜卖酒价格
    @FormUrlEncoded
    @POST("cbclient/api/winecabinet/getAssetPrice")
    Observable<SellWinePriceInfo> getSellWinePriceByCount(@Field("assetType") String productName, @Field("num") int num);

    //酒柜卖酒
    @FormUrlEncoded
    @POST("cbclient/api/winecabinet/wineSell")
    Observable<WineTurnoverInfo> sellWine(@Field("assetType") String productName, @Field("num") int num);

    //获取押酒资产查询信息
    @FormUrlEncoded
    @POST("cbclient/game/oauth/stake/asset/query")
    Observable<DetainWineQueryInfo> getDetainWineQueryInfo(@Field("productId") String id, @Field("challengeType") String type);

    //查询优惠券信息
    @POST("cbclient/api/oauth/coupon/query")
    Observable<CouponResponseInfo> queryCouponInfos();

}
