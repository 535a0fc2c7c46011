/*
 * Drives the order list screen by loading orders and the balance and pushing them to the view,
 * then keeping the list current from quotation pushes, trade confirmations and bus events. start()
 * fires two independent requests, and each result goes to the view on its own. mOrderInfos is the
 * shared state: start() replaces it, removal events shrink it and quotation pushes change prices
 * inside it, and every change ends with the same pair of view refreshes. A cancel goes through
 * unsubscribeOrder, which on acceptance sets mUnsubscribing and starts a five-second timer. The
 * next trade confirmation then reports success; if none arrives in time, the timer reports a
 * timeout. registerQuotation and unregisterQuotation must be called in pairs around the screen's
 * lifetime.
 */
package com.bramerel.order.list;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.quotation.event.IQuotationEvent;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IOrderApi;
import com.bramerel.ebec.sdk.ITradeApi;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.GameWebSocketInfo;
import com.bramerel.model.OrderInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.TradeWebSocketInfo;
import com.bramerel.model.WebSocketResponseInfo;
import com.bramerel.model.event.SubscribeOrderEvent;
import com.bramerel.model.event.UnsubscribeOrderEvent;
import com.bramerel.quotation.QuotationFilter;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;
import com.blankj.utilcode.utils.LogUtils;
import com.rae.swift.Rx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexOrderPresenterImpl extends BasicPresenterImpl<IndexOrderContract.IndexOrderView> implements
    IndexOrderContract.Presenter, IQuotationEvent {

    private IOrderApi mApi;

    private IUserApi mUserApi;

    private ITradeApi mTradeApi;

    /**
     * Runs 5000 ms with 1000 ms ticks, but the ticks do nothing, so the timer acts only as a
     * five-second deadline for a cancel confirmation.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(5 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Clearing the flag here means a confirmation that arrives after the deadline is
            // handled as a plain refresh, not as a success.
            mUnsubscribing = false;
            mView.onUnsubscribeTimeout();
        }
    };

    /** Whether an accepted cancel still waits for its confirmation. */
    private boolean mUnsubscribing;

    /**
     * Starts empty so the quotation handler returns early until the first load. start() later
     * swaps in the server's list rather than filling this one.
     */
    private List<OrderInfo> mOrderInfos;

    private BalanceInfo mBalanceInfo;

    public IndexOrderPresenterImpl(Context context, IndexOrderContract.IndexOrderView view) {
        super(context, view);
        mApi = ApiFactory.getInstance().getOrderApi();
        mUserApi = ApiFactory.getInstance().getUserApi();
        mTradeApi = ApiFactory.getInstance().getTradeApi();
        mOrderInfos = new ArrayList<>();
    }

    @Override
    public void registerQuotation() {
        // The first action goes to the constructor and the other three are added. Pushes for any
        // of the four actions reach this presenter until unregisterQuotation.
        QuotationFilter filter = new QuotationFilter("WS_RSP_TYPE_CLOSE");
        filter.addAction("WS_RSP_TYPE_OPEN");
        filter.addAction("REAL_MARKET");
        filter.addAction("WS_RSP_TYPE_GAME");
        QuotationManager.getInstance().register(this, filter);
    }

    @Override
    public void unregisterQuotation() {
        QuotationManager.getInstance().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnsubscribeOrderEvent event) {
        // Linear search by order id. Only the first match is removed, and an id that is not in the
        // list leaves both the list and the view untouched.
        int position = -1;
        for (int i = 0; i < mOrderInfos.size(); i++) {
            OrderInfo info = mOrderInfos.get(i);
            if (info.getOrderid().equals(event.orderId)) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            mOrderInfos.remove(position);
            // The list and the income are refreshed together so the shown orders and the income
            // total stay in step.
            mView.onLoadOrderList(mOrderInfos);
            mView.updateMyIncome(mOrderInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeOrderEvent event) {
        start();
    }

    @Override
    public void start() {
        // Neither request waits for the other, so the list and the balance may arrive in either
        // order.
        createObservable(mApi.getOrderList())
            .subscribe(new ApiDefaultObserver<List<OrderInfo>>() {
                @Override
                protected void onError(String msg) {
                    if (mView != null) {
                        mView.onRefreshCompeted();
                        mView.onLoadFailed(msg);
                    }
                }

                @Override
                protected void accept(List<OrderInfo> infos) {
                    // The reference is taken as it is, so later price updates and removals change
                    // the same list object the view was given.
                    mOrderInfos = infos;
                    if (mView != null) {
                        mView.onRefreshCompeted();
                        mView.onLoadOrderList(mOrderInfos);
                        mView.updateMyIncome(mOrderInfos);
                    }
                }
            });

        createObservable(mUserApi.getBalanceInfo())
            .subscribe(new ApiDefaultObserver<BalanceInfo>() {
                @Override
                protected void onError(String msg) {
                    if (mView != null) {
                        mView.onLoadBalanceFailed(msg);
                    }
                }

                @Override
                protected void accept(BalanceInfo balanceInfo) {
                    // A null balance is ignored, and the previous mBalanceInfo and display stay as
                    // they were.
                    if (balanceInfo != null && mView != null) {
                        mBalanceInfo = balanceInfo;
                        mView.onLoadBalanceInfo(balanceInfo);
                    }
                }
            });
    }

    @Override
    public void destroy() {
        // Nulled after cancel so a second destroy call skips it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.destroy();
    }

    @Subscribe
    @Override
    public void onEvent(SparseArray<QuotationInfo> quotations) {
        // Returns early with no orders or no view, which also covers pushes that arrive before the
        // first load.
        if (Rx.isEmpty(mOrderInfos) || mView == null) {
            return;
        }
        int updateCount = 0;

        for (OrderInfo info : mOrderInfos) {
            // The product id string is parsed to an int to key the SparseArray. Orders whose
            // product has no quotation in this batch are skipped.
            QuotationInfo quotationInfo = quotations.get(Rx.parseInt(info.getProductid()));
            // Only changed prices count. For example, last 10.5 and market 10.6 sets last to 10.6
            // and raises updateCount to 1, while an equal price adds nothing.
            if (quotationInfo != null && quotationInfo.getMarketPrice() != info.getLast()) {
                LogUtils.e(info.getName() + "----原价格：" + info.getLast() + "  更新价格:" + quotationInfo.getMarketPrice());
                ++updateCount;
                info.setLast(quotationInfo.getMarketPrice());
            }
        }
        // One refresh per batch, and none when no price changed, instead of one per order.
        if (updateCount != 0) {
            mView.onLoadOrderList(mOrderInfos);
            mView.updateMyIncome(mOrderInfos);
        }
    }

    @Override
    public void unsubscribeOrder(String orderId, String area) {
        // Loading is hidden here only on error. After an accepted cancel it stays up until the
        // confirmation handler hides it.
        mView.showLoading();
        createObservable(mTradeApi.cancel(orderId, area))
            .subscribe(new ApiDefaultObserver<Empty>() {
                @Override
                protected void onError(String msg) {
                    mView.onLoadFailed(msg);
                    mView.hideLoading();
                }

                @Override
                protected void accept(Empty empty) {
                    // Cancelling before starting restarts the full five-second window if an
                    // earlier cancel is still pending.
                    mCountDownTimer.cancel();
                    mCountDownTimer.start();
                    mUnsubscribing = true;
                }
            });
    }

    /**
     * A trade confirmation (an open or a close) reloads both the list and the balance; while a
     * cancel waits for it, it also stops the timeout, hides loading and reports the success.
     */
    @Subscribe
    public void onEvent(TradeWebSocketInfo tradeInfo) {
        if (mUnsubscribing) {
            mUnsubscribing = false;
            mCountDownTimer.cancel();
            mView.hideLoading();
            mView.onUnsubscribeSuccess("退订成功");
        }
        start();
    }

    @Subscribe
    public void onEvent(WebSocketResponseInfo event) {
        // Only logs the response and changes no state.
        LogUtils.e("webSocketResponse", event);
    }

    @Subscribe
    public void onEvent(GameWebSocketInfo info) {
        // Game status is forwarded to the view without touching the order list.
        if (mView != null) {
            mView.onLoadGameOrderStatus(info);
        }
    }

}
