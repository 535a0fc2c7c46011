package com.bramerel.ebec.sdk;

import com.bramerel.model.KLineEntry;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.TradeTimeInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Quotations over REST (latest price, K-line).
 */
public interface IQuotationApi {

    //交易状态
    @POST("cbclient/api/open/flag")
    Observable<TradeTimeInfo> getTradeTimeInfo();

    //获取交易报价
    @FormUrlEncoded
    @POST("cbclient/api/quote/open/query")
    Observable<QuotationInfo> getProductPrice(@Field("productId") String productId);

    //K线图
    @FormUrlEncoded
    @POST("cbclient/api/quote/kline/query")
    Observable<List<KLineEntry>> getKLineData(@Field("productId") String productId, @Field("type") String type);
}
