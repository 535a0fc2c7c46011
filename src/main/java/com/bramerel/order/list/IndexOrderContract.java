/*
 * Declares the contract for the order index screen. The view side covers the order list, income
 * total, loading state, balance, unsubscribe outcomes and game order status messages. The
 * presenter side covers unsubscribing an order by id and area, and registering or unregistering
 * the quotation feed.
 */
package com.bramerel.order.list;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.GameWebSocketInfo;
import com.bramerel.model.OrderInfo;

import java.util.List;

public class IndexOrderContract {

    interface IndexOrderView extends IPresenterView {
        void onRefreshCompeted();

        void onLoadOrderList(List<OrderInfo> orderInfos);

        void onLoadFailed(String msg);

        void updateMyIncome(List<OrderInfo> currentOrderInfos);

        void showLoading();

        void hideLoading();

        void onLoadBalanceFailed(String msg);

        void onLoadBalanceInfo(BalanceInfo balanceInfo);

        /**
         * Signals that an unsubscribe request did not finish in time, as distinct from
         * onUnsubscribeSuccess.
         */
        void onUnsubscribeTimeout();

        void onUnsubscribeSuccess(String msg);

        void onLoadGameOrderStatus(GameWebSocketInfo info);
    }

    interface Presenter extends IPresenter {
        void unsubscribeOrder(String orderId, String area);

        void registerQuotation();

        void unregisterQuotation();
    }
}
