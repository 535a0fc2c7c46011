/*
 * Pairs the wine cabinet presenter, which has one load call, with the view callbacks it reports
 * to: load success, load failure and end of refresh.
 */
package com.bramerel.ebec.user.wine;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.MyWineCabinetInfo;

class MyWineCabinetContract {
    interface Presenter extends IPresenter{
        void getMyWineCabinetInfo();
    }

    interface View extends IPresenterView{
        void onLoadFailed(String msg);
        void onLoadWineCabinetInfos(MyWineCabinetInfo info);
        void refreshComplete();
    }
}
