/*
 * Contract between a ranking list screen, which supplies the chosen area and sort keys and shows
 * loaded product lists or failure messages, and a presenter that can be refreshed.
 */
package com.bramerel.product.quotation;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.Area;
import com.bramerel.model.Rank2ContentProductInfo;

import java.util.List;

public interface RankingListContract {

    interface View extends IPresenterView {
        Area getArea();

        String getPriceOrderBy();

        String getRoseOrderBy();

        void onLoadDataFailed(String msg);

        void onLoadDataSuccess(List<Rank2ContentProductInfo> rankingInfoList);
    }

    interface Presenter extends IPresenter {
        void refresh();
    }
}
