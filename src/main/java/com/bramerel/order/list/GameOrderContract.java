/*
 * Declares what the current and history game order screens share. The presenter can load either
 * list, and it reports orders, failure messages and the end of a refresh back to the view.
 */
package com.bramerel.order.list;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.GameOrderInfo;

import java.util.List;

public class GameOrderContract {

    interface View extends IPresenterView{
        void onLoadGameOrderInfos(List<GameOrderInfo> orderInfos);
        void onLoadFailed(String msg);
        void onRefreshComplete();
    }

    interface Presenter extends IPresenter{
        void getCurrentGameOrderList();
        void getHistoryGameOrderList();
    }
}
