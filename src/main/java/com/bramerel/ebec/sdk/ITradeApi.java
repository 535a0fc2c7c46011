/*
 * Declares the Retrofit endpoints for trading: coupons and suggested quantities, opening buy or
 * sell orders, closing and delivering them, rankings, group orders, and stop-profit or stop-loss
 * updates. Each method returns an Observable, so its HTTP request is sent only when the Observable
 * is subscribed to. Methods marked FormUrlEncoded send their arguments as form fields under the
 * exact names given in each @Field, and int and double arguments go out in their string form; the
 * other methods post with no body. buy and sell return Empty, so the orderId taken by cancel,
 * settlement and the two limit updates comes from outside this interface.
 */
package com.bramerel.ebec.sdk;

import com.bramerel.model.CouponInfo;
import com.bramerel.model.MergeOrderInfo;
import com.bramerel.model.ProfitRankHomeItems;
import com.bramerel.model.Rank2ContentProductInfo;
import com.bramerel.model.RankingInfo;
import com.bramerel.model.SuggestNumbersInfo;
import com.bramerel.sdk.Empty;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ITradeApi {
    //获取可用折扣券列表
    @FormUrlEncoded
    @POST("cbclient/api/oauth/coupon/use/query")
    Observable<List<CouponInfo>> getValidCouponList(@Field("productId") String productId);

    //获取推荐购买和卖出数量
    @POST("cbclient/api/suggest/numbers")
    Observable<SuggestNumbersInfo> getSuggestNumbers();

    //买酒
    @FormUrlEncoded
    @POST("cbclient/api/oauth/order/current/create")
    Observable<Empty> buy(@Field("productId") String productId,
                          @Field("area") String area,
                          @Field("number") int number,
                          @Field("toplimit") int toplimit,
                          @Field("bottomlimit") int bottomlimit,
                          @Field("isJuan") int isJuan,
                          @Field("couponId") String couponId,
                          @Field("couponType") int couponType,
                          @Field("challengeType") String challengeType,
                          @Field("assetType") String assetType,
                          @Field("assetNum") String assetNum);

    //卖酒
    @FormUrlEncoded
    @POST("cbclient/api/oauth/order/settlement/create")
    Observable<Empty> sell(@Field("productId") String productId,
                           @Field("area") String area,
                           @Field("number") int number,
                           @Field("toplimit") int toplimit,
                           @Field("bottomlimit") int bottomlimit,
                           @Field("isJuan") int isJuan,
                           @Field("couponId") String couponId,
                           @Field("couponType") int couponType,
                           @Field("challengeType") String challengeType,
                           @Field("assetType") String assetType,
                           @Field("assetNum") String assetNum);

    //平仓
    @FormUrlEncoded
    @POST("cbclient/api/oauth/order/close")
    Observable<Empty> cancel(@Field("orderId") String orderId, @Field("area") String area);

    //交割
    @FormUrlEncoded
    @POST("cbclient/api/oauth/order/delivery")
    Observable<Empty> settlement(@Field("orderId") String orderId, @Field("area") String area, @Field("addressId") String addressId);

    //获取排行榜
    @FormUrlEncoded
    @POST("cbclient/api/product/ranking/query")
    Observable<List<RankingInfo>> getRankingList(@Field("area") String area);

    //获取排行综合榜单
    @FormUrlEncoded
    @POST("cbclient/api/ranking/product/query")
    Observable<List<Rank2ContentProductInfo>> getRankingProductList(@Field("produceArea") String produceArea);

    //获取盈利排行信息
    @POST("cbclient/api/ranking/profit/homepage/query")
    Observable<List<ProfitRankHomeItems>> getProfitRankInfos();

    //批量下单
    @FormUrlEncoded
    @POST("cbclient/api/oauth/crawdOrdering/create")
    Observable<Empty> createMergeOrder(@Field("productId") int productId, @Field("productName") String productName, @Field("crawdCount") int crawdCount, @Field("crawdPrice") double crawdPrice, @Field("address") String address);

    //获取批量下单信息
    @FormUrlEncoded
    @POST("cbclient/api/crawdOrdering/listProduct")
    Observable<List<MergeOrderInfo>> getMergeOrders(@Field("page") int page);

    //设置止盈
    @FormUrlEncoded
    @POST("cbclient/api/oauth/order/toplimit/update")
    Observable<Empty> setOrderTopLitmitUpdate(@Field("orderId") String id, @Field("toplimit") int upTopLimit);

    //设置止损
    @FormUrlEncoded
    @POST("cbclient/api/oauth/order/bottomlimit/update")
    Observable<Empty> setOrderBottomLitmitUpdate(@Field("orderId") String id, @Field("bottomlimit") int upBottomLimit);

}
