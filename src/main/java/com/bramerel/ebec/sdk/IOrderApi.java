/*
 * Declares order-related HTTP calls as Retrofit methods. Each is a POST to a path from ApiConstant
 * that returns an RxJava Observable of the decoded body. Paged queries send the page number as a
 * form field, which requires FormUrlEncoded; methods without fields post an empty body.
 */
package com.bramerel.ebec.sdk;

import com.bramerel.model.DeliveryQueryInfo;
import com.bramerel.model.GameOrderInfo;
import com.bramerel.model.OrderInfo;
import com.bramerel.model.PaymentRecordInfo;
import com.bramerel.model.SumClosedOrderInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IOrderApi {
    /**
     * 查询订单
     */
    @POST(ApiConstant.API_QUERY_ORDER)
    Observable<List<OrderInfo>> getOrderList();

    /**
     * 查询平仓订单
     */
    @FormUrlEncoded
    @POST(ApiConstant.API_BILL_TRADE)
    Observable<List<OrderInfo>> getOrderRecordList(@Field("page") int currentPage);

    /**
     * 查询资金流水
     */
    @FormUrlEncoded
    @POST(ApiConstant.API_QUERY_MONEY_LOG_LIST)
    Observable<List<PaymentRecordInfo>> getMoneyLogList(@Field("page") int currentPage);

    /**
     * Returns one summary object rather than a list.
     */
    @POST(ApiConstant.API_QUERY_ORDER_SUM)
    Observable<SumClosedOrderInfo> getSumClosedOrder();

    @POST(ApiConstant.API_QUERY_GAME_CURRENT_ORDER)
    Observable<List<GameOrderInfo>> getCurrentGameOrderList();

    @POST(ApiConstant.API_QUERY_GAME_HISTORY_ORDER)
    Observable<List<GameOrderInfo>> getHistoryGameOrderList();

    /**
     * 查询提货记录
     */
    @POST(ApiConstant.API_DELIVERY_QUERY)
    Observable<List<DeliveryQueryInfo>> getDeliveryQueryInfos();
}
