/*
 * Declares the trade home screen's two sides: the View supplies the product id and challenge type
 * and receives product details, prices, open/closed status, coupons, suggested quantities and
 * game-check results, while the Presenter loads these and keeps coupons, suggestions and status
 * for reading back.
 */
package com.bramerel.product.trade;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.CouponInfo;
import com.bramerel.model.GameCheckInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.TradeTimeInfo;

import java.util.List;

public interface TradeHomeContract {
    interface View extends IPresenterView {
        String getProductId();

        void onLoadProductInfo(ProductInfo productInfo);

        void onLoadProductPrice(QuotationInfo info);

        /**
         * Receives pushed price updates, whereas onLoadProductPrice receives the price fetched by
         * the initial request chain.
         */
        void upDateProductPrice(QuotationInfo info);

        void onEmptyPrice();

        void onLoadTradeTimeInfo(TradeTimeInfo info);

        void onLoadCoupons(List<CouponInfo> couponInfoList);

        void onLoadSuggestCount(List<Integer> list);

        String getChallengType();

        void onLoadGameCheck(GameCheckInfo gameCheckInfo);
    }

    interface Presenter extends IPresenter {
        void loadBasicData();

        void loadBalanceAndCoupons();

        List<CouponInfo> getValidCouponList();

        List<Integer> getSuggestNumbers();

        /**
         * 返回开休市状态
         */
        int getTradeTimeStatus();

        void getGameCheckInfo();
    }
}
