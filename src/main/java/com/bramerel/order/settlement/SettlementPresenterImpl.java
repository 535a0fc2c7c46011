/*
 * Drives the settlement screen: start fetches the address list, resume refreshes the balance into
 * mBalanceInfo, getAmount derives what is owed from the view's order, and pay compares the two
 * before asking the trade API to settle. Results come back through view callbacks, and each
 * callback checks mView for null, since the screen can be gone by the time a request finishes. pay
 * only checks funds once resume has loaded a balance.
 */
package com.bramerel.order.settlement;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.ITradeApi;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.AddressInfo;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.OrderInfo;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;

import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Loads the default address and the balance; pay checks the balance against the amount owed and
 * asks for delivery. A request that times out may still have gone through, so it is reported apart.
 */
public class SettlementPresenterImpl extends BasicPresenterImpl<SettlementContract.View> implements SettlementContract.Presenter {

    private final IUserApi mUserApi;
    private final ITradeApi mTradeApi;
    /**
     * Null until the first successful balance load; while it is null, pay sends the request
     * without the funds check.
     */
    private BalanceInfo mBalanceInfo;

    public SettlementPresenterImpl(Context context, SettlementContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
        mTradeApi = ApiFactory.getInstance().getTradeApi();
    }

    @Override
    public void start() {
        createObservable(mUserApi.getAddress("1")).subscribe(new ApiDefaultObserver<List<AddressInfo>>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onEmptyAddress();
                }
            }

            @Override
            protected void accept(List<AddressInfo> value) {
                if (mView == null) {
                    return;
                }
                // An error, a null list or an empty list all show the empty-address state;
                // otherwise the first entry is used as the default address.
                if (value == null || value.isEmpty()) {
                    mView.onEmptyAddress();
                } else {
                    mView.onLoadDefaultAddress(value.get(0));
                }
            }
        });
    }

    /** The balance, again each time the screen comes back (e.g. from recharging). */
    @Override
    public void resume() {
        createObservable(mUserApi.getBalanceInfo()).subscribe(new ApiDefaultObserver<BalanceInfo>() {
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onLoadBalanceFailed(message);
                }
            }

            @Override
            protected void accept(BalanceInfo value) {
                // Stored even when the view is gone, so a later pay still has a balance to check
                // against.
                mBalanceInfo = value;
                if (mView != null) {
                    mView.onLoadBalanceInfo(value);
                }
            }
        });
    }

    @Override
    public double getAmount() {
        // The order is read from the view on every call and mView is used without a null check, so
        // the view must still be attached.
        OrderInfo info = mView.getOrderInfo();
        // A buydirection of 1 prices at the latest price, any other value at the buy price.
        // Example: last 12.5, count 4 and buyMoney 10 give 12.5 × 4 − 10 = 40.
        double price = info.getBuydirection() == 1 ? info.getLast() : info.getBuyprice();
        return price * info.getCount() - info.getBuyMoney();
    }

    @Override
    public void pay() {
        OrderInfo info = mView.getOrderInfo();
        // Only a balance strictly below the amount stops here: with 40 owed, a balance of 40 goes
        // ahead and 39.99 calls onNotMoney.
        if (mBalanceInfo != null && mBalanceInfo.getBalance() < getAmount()) {
            mView.onNotMoney();
            return;
        }
        // The address id is read from the view at pay time; the order id and area come from the
        // same order that the amount was computed from.
        createObservable(mTradeApi.settlement(info.getOrderid(), info.getArea(), mView.getAddressId()))
                .subscribe(new ApiDefaultObserver<Empty>() {
                    @Override
                    public void onError(Throwable e) {
                        // Timeouts go to onTradeTimeout instead of the failure path; all other
                        // errors, and timeouts once the view is gone, take the base
                        // ApiDefaultObserver handling.
                        if (e instanceof SocketTimeoutException && mView != null) {
                            mView.onTradeTimeout();
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (mView != null) {
                            mView.onPayFailed(message);
                        }
                    }

                    @Override
                    protected void accept(Empty value) {
                        if (mView != null) {
                            mView.onPaySuccess();
                        }
                    }
                });
    }
}
