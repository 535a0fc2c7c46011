/*
 * Loads and pushes the data behind the trade home screen. loadBasicData chains product detail,
 * trading-time and price requests, and once a price arrives it registers with QuotationManager for
 * market-status and real-time quote pushes, which come in through the two onEvent handlers.
 * loadBalanceAndCoupons separately chains suggested quantities, valid coupons and balance, caching
 * the first two in lists the view reads back through the getters. The trading status is shared
 * state: the time request sets it first and each market-status push overwrites it.
 */
package com.bramerel.product.trade;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IProductApi;
import com.bramerel.ebec.sdk.IQuotationApi;
import com.bramerel.ebec.sdk.ITradeApi;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.CouponInfo;
import com.bramerel.model.GameCheckInfo;
import com.bramerel.model.MarketStatusInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.SuggestNumbersInfo;
import com.bramerel.model.TradeTimeInfo;
import com.bramerel.quotation.QuotationFilter;
import com.bramerel.sdk.ApiDefaultObserver;
import com.blankj.utilcode.utils.LogUtils;
import com.rae.swift.Rx;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TradeHomePresenterImpl extends BasicPresenterImpl<TradeHomeContract.View> implements
        TradeHomeContract.Presenter {
    private IQuotationApi mQuotationApi;
    private IUserApi mUserApi;
    private ITradeApi mTradeApi;
    private IProductApi mProductApi;
    private BalanceInfo mBalanceInfo;
    /**
     * Open/closed status, 0 until set from TradeTimeInfo.getFlag() in loadBasicData or from
     * MarketStatusInfo.getStatus() on a push.
     */
    private int mTradeTimeStatus;
    /**
     * Both lists are only cleared and refilled, never replaced, so a reference obtained from a
     * getter keeps seeing current contents.
     */
    private List<CouponInfo> mCouponInfos = new ArrayList<>();
    private List<Integer> mSuggestNumbers = new ArrayList<>();

    public TradeHomePresenterImpl(Context context, TradeHomeContract.View view) {
        super(context, view);
        mQuotationApi = ApiFactory.getInstance().getQuotationApi();
        mUserApi = ApiFactory.getInstance().getUserApi();
        mTradeApi = ApiFactory.getInstance().getTradeApi();
        mProductApi = ApiFactory.getInstance().getProductApi();
    }

    /**
     * Market open/close pushes arrive here once loadBasicData has registered; wrapping the status
     * in a TradeTimeInfo lets pushed and fetched status share onLoadTradeTimeInfo.
     */
    @Subscribe
    public void onEvent(MarketStatusInfo statusInfo) {
        LogUtils.e("开休市推送", "by" + mView);
        if (mView != null) {
            mTradeTimeStatus = statusInfo.getStatus();
            mView.onLoadTradeTimeInfo(new TradeTimeInfo(statusInfo.getStatus()));
        }
    }

    /**
     * Quotes come keyed by numeric product id, so the view's id string is parsed with Rx.parseInt
     * to pick this product's entry; pushes without it are ignored.
     */
    @Subscribe
    public void onEvent(SparseArray<QuotationInfo> quotations) {
        if (mView != null) {
            QuotationInfo info = quotations.get(Rx.parseInt(mView.getProductId()));
            if (info != null && mView != null) {
                LogUtils.e("tag推送最新价格", info.getLast());
                mView.upDateProductPrice(info);
            }
        }
    }

    @Override
    public void destroy() {
        // Unregistering before super.destroy stops quote and status pushes reaching this presenter
        // once its view is released.
        QuotationManager.getInstance().unregister(this);
        super.destroy();
    }

    @Override
    public void loadBalanceAndCoupons() {//我们的余额和优惠券
        // Three requests run in sequence through flatMap: suggested numbers, then coupons for the
        // current product, then balance; a failure at any step skips the later ones and lands in
        // the empty onError.
        createObservable(mTradeApi.getSuggestNumbers()).flatMap(new Function<SuggestNumbersInfo, Observable<List<CouponInfo>>>() {
            @Override
            public Observable<List<CouponInfo>> apply(@NonNull SuggestNumbersInfo suggestNumbersInfo) throws Exception {
                mSuggestNumbers.clear();
                // Suggested quantities come as one comma-separated string, so "1,5,10" becomes [1,
                // 5, 10], each piece parsed with Rx.parseInt.
                String[] sn = suggestNumbersInfo.getNumbers().split(",");
                for (int i = 0; i < sn.length; i++) {
                    mSuggestNumbers.add(i, Rx.parseInt(sn[i]));
                }
                mView.onLoadSuggestCount(mSuggestNumbers);
                return createObservable(mTradeApi.getValidCouponList(mView.getProductId()));
            }
        }).flatMap(new Function<List<CouponInfo>, Observable<BalanceInfo>>() {
            @Override
            public Observable<BalanceInfo> apply(@NonNull List<CouponInfo> couponInfos) throws Exception {
                // Refilled in place so the list returned by getValidCouponList stays the same
                // object and holds the newest coupons.
                mCouponInfos.clear();
                mCouponInfos.addAll(couponInfos);
                mView.onLoadCoupons(couponInfos);
                return createObservable(mUserApi.getBalanceInfo());
            }
        }).subscribe(new ApiDefaultObserver<BalanceInfo>() {
            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            protected void accept(BalanceInfo balanceInfo) {
                // 余额

                mBalanceInfo = balanceInfo;
            }
        });
    }

    @Override
    public void loadBasicData() {
        /**
         * 先加载我们的产品和时间，再加载行情，不然我们加载了行情无法设置时间。
         */
        if (mView == null || mView.getProductId() == null) {
            // With no view or no product id there is nothing to request.
            return;
        }

        // Each stage calls its view callback before issuing the next request; a failure anywhere
        // in the chain reaches onError, which shows the empty-price state.
        createObservable(mProductApi.getProductDetailById(mView.getProductId())).flatMap(new Function<ProductInfo, Observable<TradeTimeInfo>>() {
            @Override
            public Observable<TradeTimeInfo> apply(ProductInfo productInfo) throws Exception {
                // 该产品信息
                mView.onLoadProductInfo(productInfo);
                return createObservable(mQuotationApi.getTradeTimeInfo());
            }
        }).flatMap(new Function<TradeTimeInfo, Observable<QuotationInfo>>() {
            @Override
            public Observable<QuotationInfo> apply(TradeTimeInfo info) throws Exception {
                // 交易时间
                if (mView != null) {
                    mTradeTimeStatus = info.getFlag();
                    mView.onLoadTradeTimeInfo(info);
                }
                return createObservable(mQuotationApi.getProductPrice(mView.getProductId()));
            }
        }).subscribe(new ApiDefaultObserver<QuotationInfo>() {
            @Override
            protected void onError(String errorMsg) {
                if (mView != null) {
                    mView.onEmptyPrice();
                }
            }

            @Override
            protected void accept(QuotationInfo quotationInfo) {
                // 最新价格
                if (mView != null) {
                    LogUtils.e("tag接口最新价格", quotationInfo.getLast());
                    mView.onLoadProductPrice(quotationInfo);
                }
                // Pushes are subscribed only after a first price has loaded, with a filter
                // covering market status and real-time quotes; the call unregisters before
                // registering so each load starts from a fresh registration.
                QuotationFilter filter = new QuotationFilter("MARKET_STATUS");
                filter.addAction("REAL_MARKET");
                QuotationManager.getInstance().unregister(TradeHomePresenterImpl.this);
                QuotationManager.getInstance().register(TradeHomePresenterImpl.this, filter);
            }
        });

    }

    @Override
    public List<CouponInfo> getValidCouponList() {
        // Returns the live cached list, empty until loadBalanceAndCoupons reaches its coupon step.
        return mCouponInfos;
    }

    @Override
    public List<Integer> getSuggestNumbers() {
        return mSuggestNumbers;
    }

    @Override
    public int getTradeTimeStatus() {
        return mTradeTimeStatus;
    }

    @Override
    public void getGameCheckInfo() {
        // Requests only when the view gives a non-empty challenge type; on error nothing is passed
        // to the view.
        if (!TextUtils.isEmpty(mView.getChallengType())) {
            createObservable(mUserApi.getGameCheck(mView.getChallengType())).subscribe(new ApiDefaultObserver<GameCheckInfo>() {
                @Override
                protected void onError(String errorMsg) {

                }

                @Override
                protected void accept(GameCheckInfo gameCheckInfo) {
                    mView.onLoadGameCheck(gameCheckInfo);
                }
            });
        }
    }
}
