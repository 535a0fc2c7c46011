/*
 * Declares the view and presenter pair for the profit ranking page: the presenter's single fetch
 * method reports back through the view's success, failure and completion callbacks.
 */
package com.bramerel.ebec.rank;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.ProfitRankHomeItems;

import java.util.List;

public class ProfitRankContract {

    interface View extends IPresenterView {

        void refreshComplete();

        void onLoadProfitRankInfos(List<ProfitRankHomeItems> profitRankHomeItemsList);

        void onLoadFailed(String msg);
    }

    interface Presenter extends IPresenter {

        void getProfitRanksInfos();
    }
}
