package com.bramerel.module.stock.basic;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.KLineEntry;

import java.util.List;

/**
 * The K-line chart and the presenter loading its candles and following the market status.
 */
public class StockKLineContract {

    interface View extends IPresenterView {
        void onLoadKLineData(List<KLineEntry> entries);

        void onLoadFailed(String message);

        String getType();

        String getProductId();
    }

    interface Presenter extends IPresenter {
        void registerMarketStatus();

        void unRegisterMarketStatus();

        void stopInterval();
    }
}
