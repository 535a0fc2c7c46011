/*
 * Places buy and sell orders and waits for their outcome over a socket push. Before trading,
 * loadBalance, run on each resume, caches the balance that trade needs for its funds check; trade
 * validates the view's inputs, sends a buy or sell request and, once the request is accepted,
 * starts a five-second timer. The constructor registers with QuotationManager so the order's
 * result arrives in onEvent, which stops the timer and reports success or failure; if no result
 * comes in time the view gets onTradeTimeout. destroy removes the registration.
 */
package com.bramerel.product.trade;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.quotation.event.ITradeEvent;
import com.bramerel.ebec.sdk.ApiErrorCode;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.ITradeApi;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.TradeParams;
import com.bramerel.model.TradeType;
import com.bramerel.model.TradeWebSocketInfo;
import com.bramerel.quotation.QuotationFilter;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.ApiException;
import com.bramerel.sdk.Empty;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

public class TradePresenterImpl extends BasicPresenterImpl<TradeContract.View> implements TradeContract.Presenter, ITradeEvent {
    private ITradeApi mTradeApi;
    private IUserApi mUserApi;
    /**
     * Filled by loadBalance; while it is null every trade attempt stops with the
     * balance-load-failed message.
     */
    private BalanceInfo mBalanceInfo;
    private CountDownTimer mCountDownTimer;

    public TradePresenterImpl(Context context, TradeContract.View view) {
        super(context, view);
        mTradeApi = ApiFactory.getInstance().getTradeApi();
        mUserApi = ApiFactory.getInstance().getUserApi();
        // Registered in the constructor for socket open/close responses so trade results reach
        // onEvent; destroy undoes it.
        QuotationFilter filter = new QuotationFilter("WS_RSP_TYPE_CLOSE");
        filter.addAction("WS_RSP_TYPE_OPEN");
        QuotationManager.getInstance().register(this, filter);
        // One-shot five-second timeout ticking each second with an empty onTick; started when an
        // order request is accepted and cancelled by the socket result.
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (mView != null) {
                    mView.onTradeTimeout();
                }
            }
        };
    }

    @Override
    public void destroy() {
        QuotationManager.getInstance().unregister(this);
        super.destroy();
    }

    @Override
    public void loadBalance() {
        createObservable(mUserApi.getBalanceInfo()).subscribe(new ApiDefaultObserver<BalanceInfo>() {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void accept(BalanceInfo balanceInfo) {
                mBalanceInfo = balanceInfo;
            }
        });
    }

    @Override
    public void trade() {
        // Checks run in order and stop at the first failure: product, area, quantity, loaded
        // balance, then funds.
        TradeParams params = mView.getTradeParams();
        ProductInfo productInfo = mView.getProductInfo();
        if (productInfo == null || TextUtils.isEmpty(productInfo.getProductId())) {
            mView.onTradeFailed("产品不存在");
            return;
        }
        if (TextUtils.isEmpty(productInfo.getArea())) {
            mView.onTradeFailed("区域不能为空");
            return;
        }
        if (params.quantity <= 0) {
            mView.onTradeFailed("请输入订货数量");
            return;
        }
        if (mBalanceInfo == null) {
            mView.onTradeFailed("余额加载失败");
            return;
        }
        // Funds are checked only when no coupon is chosen: balance 100 with amount 95 and fee 6
        // gives total 101, so onNotMoney fires; with a coupon the check is skipped.
        double totalAmount = params.amount + params.fee;
        if (params.couponInfo == null
                && (mBalanceInfo.getBalance() <= 0 || mBalanceInfo.getBalance() < totalAmount)) {
            mView.onNotMoney();
            return;
        }

        Observable<Empty> observable;
        if (params.type == TradeType.BUY) {
            observable = performBuy(params, productInfo);
        } else {
            observable = performSell(params, productInfo);
        }

        observable.subscribe(new ApiDefaultObserver<Empty>() {
            @Override
            public void onError(ApiException e) {
                // An existing-trade error code gets its own callback; any other ApiException goes
                // to the base observer's handling.
                if (ApiErrorCode.ERROR_TRADE_EXIST.equalsIgnoreCase(e.getCode())) {
                    mView.onTradeExist();
                } else {
                    super.onError(e);
                }
            }

            @Override
            protected void onError(String errorMsg) {
                mView.onTradeFailed(errorMsg);
            }

            @Override
            protected void accept(Empty empty) {
                // Acceptance of the request is not yet order creation; cancel then start restarts
                // the five-second wait for the socket result even if an earlier timer was running.
                mCountDownTimer.cancel();
                mCountDownTimer.start();
            }
        });
    }

    @Override
    public void cancel() {
        cancelRequest();
    }

    @Override
    public void resume() {
        // Refreshes the cached balance on each resume so the funds check in trade uses current
        // figures.
        loadBalance();
    }

    private Observable<Empty> performBuy(TradeParams params, ProductInfo productInfo) {
        // isJuan is 1 exactly when a coupon is chosen; without one the coupon id stays null and
        // its type 0.
        int isJuan = params.couponInfo == null ? 0 : 1;
        String couponId = params.couponInfo == null ? null : params.couponInfo.getCouponId();
        int couponType = params.couponInfo == null ? 0 : params.couponInfo.getCouponType();
        String challengeType = params.challengeType;
        String assetType = null;
        String amount = null;
        // Challenge orders also send the asset type and the count as a string, so detainWineNum 3
        // becomes "3"; otherwise both stay null.
        if (!TextUtils.isEmpty(challengeType)) {
            assetType = params.detainWineInfo.getAssetType();
            amount = params.detainWineNum + "";
        }
        return createObservable(mTradeApi.buy(productInfo.getProductId(), productInfo.getArea(), params.quantity,
                params.upPercent, params.downPercent, isJuan, couponId, couponType,challengeType,assetType,amount));
    }

    /**
     * Builds the same arguments as performBuy and differs only in calling sell.
     */
    private Observable<Empty> performSell(TradeParams params, ProductInfo productInfo) {
        int isJuan = params.couponInfo == null ? 0 : 1;
        String couponId = params.couponInfo == null ? null : params.couponInfo.getCouponId();
        int couponType = params.couponInfo == null ? 0 : params.couponInfo.getCouponType();
        String challengeType = params.challengeType;
        String assetType = null;
        String amount = null;
        if (!TextUtils.isEmpty(challengeType)) {
            assetType = params.detainWineInfo.getAssetType();
            amount = params.detainWineNum + "";
        }
        return createObservable(mTradeApi.sell(productInfo.getProductId(), productInfo.getArea(), params.quantity,
                params.upPercent, params.downPercent, isJuan, couponId, couponType,challengeType,assetType,amount));
    }

    @Override
    @Subscribe
    public void onEvent(TradeWebSocketInfo tradeInfo) {
        // Every socket result stops the timeout; codes other than the two checked below reach the
        // view through neither callback.
        mCountDownTimer.cancel();
        if ("CODE_CREATE_SUCCESS".equalsIgnoreCase(tradeInfo.getCode())) {
            mView.onTradeSuccess(tradeInfo.getMsg());
        }
        if ("CODE_CREATE_FAIL".equalsIgnoreCase(tradeInfo.getCode())) {
            mView.onTradeFailed(tradeInfo.getMsg());
        }
    }
}
