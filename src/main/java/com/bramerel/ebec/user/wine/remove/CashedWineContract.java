/*
 * Declares the two sides of the screen that lists cabinet wine for sale: the view supplies the
 * wine id and chosen count and shows loading, details, price and sale results, while the presenter
 * fetches details and price and performs the sale.
 */
package com.bramerel.ebec.user.wine.remove;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.SellWinePriceInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.model.WineTurnoverInfo;

public class CashedWineContract {

    interface View extends IPresenterView {

        void showLoading();

        void hideLoading();

        String getWineId();

        /**
         * Quantity that the presenter sends with both the price query and the sale.
         */
        int getCount();

        void onLoadWineDetail(WineCabinetDetailInfo info);

        void onLoadWineDetailFailed(String msg);

        void onLoadPrice(SellWinePriceInfo sellWinePriceInfo);

        void onLoadPriceFailed(String msg);

        void onSellSuccess(WineTurnoverInfo turnoverInfo);

        void onSellFailed(String msg);
    }

    interface Presenter extends IPresenter {

        void getBasicInfo();

        void getSellPrice();

        void sellWine();
    }
}
