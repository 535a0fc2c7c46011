/*
 * Drives the K-line view. start subscribes to market-status pushes and fetches the candles for the
 * view's product id and type, then hands back the list or the error message. Status pushes arrive
 * through onEvent and are re-posted on the default EventBus as a pending event whose isOpen is
 * true only for status 1. destroy unregisters from the quotation manager before the base teardown,
 * and stopInterval cancels through cancelRequest.
 */
package com.bramerel.module.stock.basic;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.model.KLineEntry;
import com.bramerel.model.MarketStatusInfo;
import com.bramerel.quotation.QuotationFilter;
import com.bramerel.quotation.event.QuotationPendingEvent;
import com.bramerel.sdk.ApiDefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Loads the product's candles and, while registered, tells the chart whether the market is open.
 */
public class StockKLinePresenterImpl extends BasicPresenterImpl<StockKLineContract.View> implements StockKLineContract.Presenter {

    public StockKLinePresenterImpl(Context context, StockKLineContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {
        super.start();
        registerMarketStatus();
        createObservable(ApiFactory.getInstance().getQuotationApi().getKLineData(mView.getProductId(), mView.getType()))
                .subscribe(new ApiDefaultObserver<List<KLineEntry>>() {
                    @Override
                    protected void onError(String message) {
                        // The view may be gone by the time the response arrives, so both callbacks
                        // check it before use.
                        if (mView != null) {
                            mView.onLoadFailed(message);
                        }
                    }

                    @Override
                    protected void accept(List<KLineEntry> entries) {
                        if (mView != null) {
                            mView.onLoadKLineData(entries);
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(MarketStatusInfo statusInfo) {
        QuotationPendingEvent event = new QuotationPendingEvent();
        // Any status other than 1, including unknown values, is posted as closed.
        event.isOpen = statusInfo.getStatus() == 1;
        EventBus.getDefault().post(event);
    }

    @Override
    public void registerMarketStatus() {
        QuotationManager.getInstance().register(this, new QuotationFilter("MARKET_STATUS"));
    }

    @Override
    public void unRegisterMarketStatus() {
        QuotationManager.getInstance().unregister(this);
    }

    @Override
    public void stopInterval() {
        cancelRequest();
    }

    @Override
    public void destroy() {
        // Unregisters first, so no status push reaches this presenter after the base teardown.
        unRegisterMarketStatus();
        super.destroy();
    }
}
