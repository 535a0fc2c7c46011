/*
 * Pairs the home presenter, whose only request is for promotion info, with the view callbacks it
 * drives: show and hide loading around the request, then exactly one of loaded, empty or failed.
 */
package com.bramerel.ebec.home;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.PromotionsInfo;

public class HomeContract {

    interface Presenter extends IPresenter {
        void getPromotionsInfos();
    }

    interface View extends IPresenterView {

        void onLoadPromotionsInfos(PromotionsInfo promotionsInfo);

        void onLoadEmptyPromotions();

        void onLoadPromotionsFailed();

        void showLoading();

        void hideLoading();

    }
}
