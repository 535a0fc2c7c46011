package com.bramerel.order.settlement;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.AddressInfo;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.OrderInfo;

/**
 * Settlement: pay what the order still owes from the balance and have the goods sent to an address.
 */
public interface SettlementContract {

    interface View extends IPresenterView {
        void onEmptyAddress();

        void onLoadDefaultAddress(AddressInfo addressInfo);

        OrderInfo getOrderInfo();

        void onLoadOrderInfo(OrderInfo orderInfo);

        void onLoadAmount(double amount);

        void onLoadBalanceFailed(String msg);

        void onLoadBalanceInfo(BalanceInfo balanceInfo);

        void onPaySuccess();

        void onPayFailed(String msg);

        String getAddressId();

        void onNotMoney();

        void onTradeTimeout();
    }

    interface Presenter extends IPresenter {
        void resume();

        void pay();

        /** What is still owed: the order's total less its deposit. */
        double getAmount();
    }
}
