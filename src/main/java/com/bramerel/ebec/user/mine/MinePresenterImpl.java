/*
 * Drives the "mine" screen with two chains: a withdrawal pre-check, and a refresh of balance, user
 * profile and invitation data, each reporting its steps to the view. Both chains wrap API
 * observables with createObservable. Each flatMap starts the next request only after the previous
 * one emits, so an error anywhere skips the remaining requests. The withdraw chain stores the
 * first pay mode in mModeInfo for the success callback. The refresh chain uses
 * isLoadBalanceSuccess to decide whether a later error counts as a balance failure.
 */
package com.bramerel.ebec.user.mine;

import android.content.Context;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.CheckMyInvitationInfo;
import com.bramerel.model.PayModeInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.ApiException;
import com.bramerel.sdk.Empty;
import com.blankj.utilcode.utils.LogUtils;
import com.rae.swift.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.List;

public class MinePresenterImpl extends BasicPresenterImpl<MineContract.View> implements MineContract.Presenter {
    /**
     * Error code raised locally in withdraw() so the observer can tell a too-low balance apart
     * from errors returned by the server.
     */
    private static final String CODE_NOT_ENOUGH_BALANCE_WITHDRAW = "CODE_NOT_ENOUGH_BALANCE_WITHDRAW";
    /**
     * 发起提现的最小金额
     */
    private static final int MIN_WITHDRAW_AMOUNT = 2;

    private IUserApi mUserApi;
    private PayModeInfo mModeInfo;
    /**
     * Set false at the start of each refresh and true once the balance arrives; the error handler
     * reads it so it reports a failure only when the balance itself did not load.
     */
    private boolean isLoadBalanceSuccess;

    public MinePresenterImpl(Context context, MineContract.View view) {
        super(context, view);
        mUserApi = ApiFactory.getInstance().getUserApi();
        setTag("MinePresenterImpl");
    }

    @Override
    public void withdraw(final String password) {
        mView.showLoading();
        // Steps run in order: balance check, then the pay-mode list, then fund password
        // verification, so the password is never checked when the balance is too low.
        createObservable(mUserApi.getBalanceInfo()).flatMap(new Function<BalanceInfo, Observable<List<PayModeInfo>>>() {
            @Override
            public Observable<List<PayModeInfo>> apply(BalanceInfo balanceInfo) throws Exception {
                // The test uses <=, so a balance of exactly 2 is rejected as well as anything
                // below it.
                if (balanceInfo.getBalance() <= MIN_WITHDRAW_AMOUNT) {
                    throw new ApiException(CODE_NOT_ENOUGH_BALANCE_WITHDRAW, "提现金额需大于" + MIN_WITHDRAW_AMOUNT + "元");
                }
                return createObservable(mUserApi.getPayModeList(2));
            }
        }).flatMap(new Function<List<PayModeInfo>, Observable<Empty>>() {
            @Override
            public Observable<Empty> apply(List<PayModeInfo> modeInfos) throws Exception {
                // A null or empty list leaves mModeInfo null, and that null is passed on unchanged
                // to onCheckFundSuccess.
                mModeInfo = modeInfos != null && modeInfos.size() != 0 ? modeInfos.get(0) : null;
                return createObservable(mUserApi.fundVerifyPwd(password));
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }).subscribe(new ApiDefaultObserver<Empty>() {
            // Failures that carry only a message are shown as fund-check failures with the lock
            // flag false.
            @Override
            protected void onError(String message) {
                if (mView != null) {
                    mView.onCheckFundFailed(message, false);
                }
            }

            // The local balance code goes to onNotEnoughWithDraw; "FUND_PWD_LOCK" sets the locked
            // flag in onCheckFundFailed, and any other code is reported as an unlocked failure.
            @Override
            public void onError(ApiException e) {
                String message = e.getMessage();
                if (mView != null && CODE_NOT_ENOUGH_BALANCE_WITHDRAW.equals(e.getCode())) {
                    mView.onNotEnoughWithDraw(message);
                } else if(mView != null) {
                    mView.onCheckFundFailed(message, "FUND_PWD_LOCK".equals(e.getCode()));
                }
            }

            @Override
            protected void accept(Empty empty) {
                if (mView != null) {
                    mView.onCheckFundSuccess(password, mModeInfo);
                }
            }
        });
    }

    @Override
    public void updateUserInfo() {
        isLoadBalanceSuccess = false;
        // The balance goes to the view as soon as it arrives, before the user-info request starts,
        // so the screen can show it even if a later step fails.
        createObservable(mUserApi.getBalanceInfo()).flatMap(new Function<BalanceInfo, Observable<UserInfo>>() {
            @Override
            public Observable<UserInfo> apply(BalanceInfo balanceInfo) throws Exception {
                isLoadBalanceSuccess = true;
                if(mView != null) {
                    mView.onLoadBalance(balanceInfo);
                }
                return createObservable(mUserApi.getUserInfo());
            }
        }).flatMap(new Function<UserInfo, Observable<CheckMyInvitationInfo>>() {
            @Override
            public Observable<CheckMyInvitationInfo> apply(UserInfo userInfo) throws Exception {
                LogUtils.e("tag--收到指令，并更新用户信息，得到数据:" + userInfo);
                // The fetched user replaces the session's current user before the view is told, so
                // anything that reads the session afterwards sees the new data.
                SessionManager.getDefault().setUser(userInfo);
                mView.onUpdateUserInfo(userInfo);
                return createObservable(mUserApi.getMyInvitationInfo());
            }
        }).subscribe(new ApiDefaultObserver<CheckMyInvitationInfo>() {
            // Errors that occur after the balance has loaded are not shown; only a failure of the
            // balance request itself reaches onLoadBalanceFailed.
            @Override
            protected void onError(String message) {
                if(mView != null && !isLoadBalanceSuccess) {
                    mView.onLoadBalanceFailed(message);
                }
            }

            @Override
            protected void accept(CheckMyInvitationInfo myInvitationInfo) {
                mView.onLoadCheckMyInvitation(myInvitationInfo);
            }
        });
    }
}
