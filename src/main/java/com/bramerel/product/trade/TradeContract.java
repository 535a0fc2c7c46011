/*
 * The view supplies the TradeParams and ProductInfo that a trade needs, and it receives each
 * outcome through its own callback, with a timeout reported apart from a failure. The presenter
 * methods take no arguments and return nothing, so all data moves through the view.
 */
package com.bramerel.product.trade;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.TradeParams;

/**
 * The order dialog and the presenter that places its order.
 */
public interface TradeContract {

    interface View extends IPresenterView {
        TradeParams getTradeParams();

        ProductInfo getProductInfo();

        void onTradeFailed(String message);

        void onTradeSuccess(String message);

        void onTradeTimeout();

        void onTradeExist();

        void onNotMoney();
    }

    interface Presenter extends IPresenter {
        void loadBalance();

        void trade();

        void cancel();

        void resume();
    }
}
