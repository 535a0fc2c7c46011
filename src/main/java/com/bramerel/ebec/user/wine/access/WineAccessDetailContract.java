/*
 * Pairs a detail view with its presenter: the presenter reads the order id and order type from the
 * view, then reports back either the loaded record or an error message.
 */
package com.bramerel.ebec.user.wine.access;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.WineTurnoverInfo;

class WineAccessDetailContract {

    interface View extends IPresenterView {
        String getOrderId();

        String getOrderType();

        void onLoadWineTurnOverDetail(WineTurnoverInfo info);

        void onLoadFailed(String message);
    }

    interface Presenter extends IPresenter {
        void getWineTurnOverInfo();
    }
}
