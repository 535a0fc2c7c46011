/*
 * Declares the two roles for the paged turnover list: the view supplies the record type and is
 * told when a refresh ends, and the presenter loads either the first page or the next one.
 */
package com.bramerel.ebec.user.wine.turnover;

import com.bramerel.basic.IPageView;
import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.WineTurnoverInfo;

public class WineTurnoverContract {
    interface View extends IPageView<WineTurnoverInfo>, IPresenterView {
        String getType();
        void onRefreshComplete();
    }

    interface Presenter extends IPresenter {
        void getWineTurnOver(boolean isLoadMore);
    }
}
