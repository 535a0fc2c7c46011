/*
 * Declares the two-sided contract for the personal "mine" screen. View holds the callbacks a
 * screen implements to show loading, the user, the balance, the invitation state and fund-password
 * results. Presenter holds the two requests such a screen can make.
 */
package com.bramerel.ebec.user.mine;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.CheckMyInvitationInfo;
import com.bramerel.model.PayModeInfo;
import com.bramerel.model.UserInfo;

public class MineContract {

    interface View extends IPresenterView {
        void showLoading();

        void hideLoading();

        void onUpdateUserInfo(UserInfo userInfo);

        void onLoadBalance(BalanceInfo balanceInfo);

        void onLoadBalanceFailed(String msg);

        void onLoadCheckMyInvitation(CheckMyInvitationInfo info);

        /**
         * On success the entered password comes back with the pay mode, so the view can carry both
         * into the withdraw flow.
         */
        void onCheckFundSuccess(String pwd,PayModeInfo payModeInfo);

        void onCheckFundFailed(String msg,boolean isLock);

        void onNotEnoughWithDraw(String msg);

    }

    interface Presenter extends IPresenter {

        void updateUserInfo();

        void withdraw(String pwd);



    }

}
