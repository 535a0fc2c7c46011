/*
 * Loads the ranking list for the view's current area from the trade API and keeps its prices live.
 * The constructor registers with QuotationManager under a "REAL_MARKET" filter, and destroy
 * unregisters. Between those calls, quotation updates reach onEvent as a sparse array keyed by
 * integer product id. Each successful load is stored in mInfos, so onEvent can overwrite last
 * prices in place and push the same list back to the view when any price changed. refresh does
 * nothing; reloads go through start.
 */
package com.bramerel.product.quotation;

import android.content.Context;
import android.util.SparseArray;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.quotation.event.IQuotationEvent;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.ITradeApi;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.Rank2ContentProductInfo;
import com.bramerel.quotation.QuotationFilter;
import com.bramerel.sdk.ApiDefaultObserver;
import com.rae.swift.Rx;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RankingListPresenterImpl extends BasicPresenterImpl<RankingListContract.View> implements RankingListContract.Presenter, IQuotationEvent {
    private ITradeApi mTradeApi;
    /**
     * The last loaded list. It is null until the first successful load and is changed in place by
     * onEvent.
     */
    private List<Rank2ContentProductInfo> mInfos;

    public RankingListPresenterImpl(Context context, RankingListContract.View view) {
        super(context, view);
        mTradeApi = ApiFactory.getInstance().getTradeApi();
        QuotationFilter filter = new QuotationFilter("REAL_MARKET");
        QuotationManager.getInstance().register(this, filter);
    }

    @Override
    public void start() {
        super.start();
        // The area is read at call time and sent as its enum name, for example "XAUUSD", so a new
        // pick in the filter applies to the next start.
        createObservable(mTradeApi.getRankingProductList(mView.getArea().name()))
                .subscribe(new ApiDefaultObserver<List<Rank2ContentProductInfo>>() {
                    @Override
                    protected void onError(String errorMessage) {
                        // Both callbacks skip the view when mView is null, so a reply that arrives
                        // without a view is dropped.
                        if (mView != null) {
                            mView.onLoadDataFailed(errorMessage);
                        }
                    }

                    @Override
                    protected void accept(List<Rank2ContentProductInfo> rank2ContentProductInfos) {
                        mInfos = rank2ContentProductInfos;
                        if (mView != null) {
                            mView.onLoadDataSuccess(rank2ContentProductInfos);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        QuotationManager.getInstance().unregister(this);
        super.destroy();
    }

    @Override
    public void refresh() {
    }

    @Override
    @Subscribe
    public void onEvent(SparseArray<QuotationInfo> quotations) {
        // There is nothing to update before the first load, after an empty result, or when no view
        // is attached.
        if (Rx.isEmpty(mInfos) || mView == null) {
            return;
        }
        int updateCount = 0;
        for (Rank2ContentProductInfo info : mInfos) {
            // Product ids are strings in the list but ints as keys in the quotation array, so each
            // id is parsed before the lookup.
            QuotationInfo quotationInfo = quotations.get(Rx.parseInt(info.getProductId()));
            // A product is counted only if a quote exists and its market price differs. For
            // example, a last price of 1800.5 and a quote of 1801.0 sets the price to 1801.0 and
            // adds 1; equal prices are skipped.
            if (quotationInfo != null && quotationInfo.getMarketPrice() != info.getLastPrice()) {
                updateCount++;
                info.setLastPrice(quotationInfo.getMarketPrice());
            }
        }
        // The view is redrawn only when at least one price changed, not on every quotation tick.
        if (updateCount != 0) {
            mView.onLoadDataSuccess(mInfos);
        }
    }
}
