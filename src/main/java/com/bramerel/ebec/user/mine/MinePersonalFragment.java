/*
 * Personal "mine" screen built on the base fragment. It gets a presenter injected in onCreate and
 * asks it to refresh user data on resume. It asks again whenever the page becomes visible while
 * attached, and shows results through the MineContract.View callbacks it implements. Withdrawal
 * goes through a login check, then a set-pay-password check, then a password dialog whose input
 * goes to the presenter. The fund-check callbacks then either open the withdraw page or offer
 * retry and password reset. It also builds an invitation share link with a QR code.
 */
package com.bramerel.ebec.user.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.crossboarder.R;
import com.bramerel.ebec.sdk.BuildConfig;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.CheckMyInvitationInfo;
import com.bramerel.model.InoutFundParam;
import com.bramerel.model.PayModeInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.InoutFundParamProvider;
import com.bramerel.module.RechargeHelper;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.dialog.PayInputPwdDialog;
import com.bramerel.widget.dialog.ShareDialog;
import com.rae.swift.Rx;
import com.rae.swift.session.SessionManager;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 我的主界面
 */
public class MinePersonalFragment extends MineFragment implements MineContract.View {

    /**
     * Set in onCreate and destroyed in onDestroy; every presenter call in between relies on it
     * being set.
     */
    protected MineContract.Presenter mPresenter;

    @BindView(R.id.tv_balance)
    TextView mBalanceView;
    @BindView(R.id.tv_mobile)
    TextView mMobileView;
    @BindView(R.id.btn_my_brokerage)
    TextView mTvMyBrokerage;

    IUserApi mUserApi;

    public static MinePersonalFragment newInstance() {
        return new MinePersonalFragment();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.bramerel.ebec.user.R.layout.fm_mine_personal;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserApi = ApiFactory.getInstance().getUserApi();
        // Injected here so the presenter exists before onResume and the visibility hook call it.
        mPresenter = inject(MineContract.Presenter.class);

    }

    @Override
    public void onLoginClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base onResume has refreshed mUserInfo, and asks the presenter for fresh
        // data only when logged in.
        updateInfo();
    }

    @OnClick(R.id.btn_withdraw)
    @Override
    public void onWithdrawClick() {
        UserInfo user = SessionManager.getDefault().getUser();
        if (user == null) {
            AppRouter.routeToLogin(getActivity());
        } else if (!user.hasSetFundPwd()) {
            AppRouter.routeToSetPayPwd((Activity) getContext());
        } else {
            showCheckPayDialog();
        }
    }

    protected void showCheckPayDialog() {
        PayInputPwdDialog dialog = new PayInputPwdDialog();
        // The entered password is turned into a String and passed to the presenter's withdraw
        // before the dialog closes.
        dialog.setOnPayFinishListener(new PayInputPwdDialog.OnPayFinishListener() {
            @Override
            public void OnPayFinishListener(CharSequence psw, DialogFragment dialog) {
                String pwd = psw.toString();
                mPresenter.withdraw(pwd);
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        // Shown through the child fragment manager under the tag "pay".
        dialog.show(getChildFragmentManager(), "pay");
    }

    @Override
    @OnClick(R.id.btn_recharge)
    public void onRechargeClick() {
        RechargeHelper.toRecharge(getActivity(), this);
    }

    private void updateInfo() {
        if (SessionManager.getDefault().isLogin()) {
            mPresenter.updateUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hook can fire before the fragment is attached; isAdded limits the refresh to an
        // attached fragment.
        if (isVisibleToUser && isAdded()) {
            updateInfo();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_share)
    public void onShareClick() {
        if (!isLogin()) {
            AppRouter.routeToLogin(getActivity());
            return;
        }
        // mUserInfo is only set in the base onResume, so before that the share is skipped
        // silently.
        if (mUserInfo == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(getContext());
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShare(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onShareFailed(Dialog dialog, String message) {
                dialog.dismiss();
                ToastUtils.failed(getContext(), message);
            }
        });
        // The link carries the user's invitation code and three build constants as query values,
        // each filling one %s in order.
        String url = String.format(AppRouter.getRootUrl()+"/index.html?indexRouter=register&invitationCode=%s&exchange=%s&memberChannel=%s&memberUnitsNo=%s", mUserInfo.getInvitationCode(), BuildConfig.EXCHANGE, BuildConfig.MEMBER_CHANNEL, BuildConfig.MEMBER_UNITS_NO);
        shareDialog.setShareWeb(url,
                getString(com.bramerel.ebec.user.R.string.share_title),
                getString(com.bramerel.ebec.user.R.string.share_content),
                null);
        // 140dp is converted to pixels for the current screen. At a density of 3.0 that is 420,
        // giving a 420 by 420 bitmap.
        int qrWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140,
                getResources().getDisplayMetrics());
        // The QR image encodes the same URL that the web share uses.
        Bitmap qrBitmap = CodeUtils.createImage(url , qrWidth, qrWidth, null);
        shareDialog.setShareQRCodeImage(qrBitmap);
        shareDialog.setInvitationCode(mUserInfo.getInvitationCode());

        shareDialog.show();
    }

    @OnClick(R.id.btn_help)
    public void onHelperClick() {
        AppRouter.routeToWeb(getContext(), "帮助中心", AppRouter.getRootUrl() + "/help.html");
    }

    @OnClick(R.id.btn_my_brokerage)
    public void onMyBrokerageClick() {
        // Does nothing until the base onResume has loaded a session user.
        if(mUserInfo != null) {
            AppRouter.routeToWeb(getContext(), AppRouter.getRootUrl() + "/index.html?indexRouter=invite");
        }
    }

    @Override
    protected void onLoadUserInfo(UserInfo userInfo) {
        super.onLoadUserInfo(userInfo);
        mMobileView.setText(Rx.blockingPhone(userInfo.getMobile()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the pay password has just been set, so ask for it now
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            showCheckPayDialog();
        }
    }

    @Override
    public void showLoading() {
        AppUI.loading(getContext());
    }

    @Override
    public void hideLoading() {
        AppUI.dismiss();
    }

    @Override
    public void onUpdateUserInfo(UserInfo userInfo) {
    }

    @Override
    public void onLoadBalance(BalanceInfo balanceInfo) {
        mBalanceView.setText(Rx.formatPrice(balanceInfo.getBalance()));
    }

    @Override
    public void onLoadBalanceFailed(String message) {
        // The message passed in is not shown; the field shows a fixed "Failed to get balance" text
        // instead.
        mBalanceView.setText("余额获取失败");
    }

    @Override
    public void onLoadCheckMyInvitation(CheckMyInvitationInfo info) {
        // The brokerage entry is shown only when the check reports an invitation, and set to GONE
        // otherwise.
        mTvMyBrokerage.setVisibility(info.isInvitation() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckFundSuccess(String pwd, PayModeInfo payModeInfo) {
        // With no pay mode there is no payout URL to set, so the user gets a "Server busy, please
        // try again later" toast and nothing is routed.
        if(payModeInfo ==null){
            ToastUtils.failed(getContext(), "服务器正忙，请稍后重试");
        }else {
            // Fills the provider's parameter object with the payout URL and the password, then
            // passes both the password and the object to the withdraw route.
            InoutFundParam fundParam = InoutFundParamProvider.get();
            fundParam.setUrl(payModeInfo.getPayUrl());
            fundParam.setFundPassword(pwd);
            AppRouter.routeToWithdraw(getContext(),pwd,fundParam);
        }
    }

    @Override
    public void onCheckFundFailed(String msg,boolean isLock) {
        // The "Forgot password" button is always present and opens pay-password reset;
        // getContext() must be an Activity.
        DialogBuilder builder = new DialogBuilder(getContext())
                .setMessage(msg)
                .positiveButtonText("忘记密码")
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog iAppDialog, int i) {
                        iAppDialog.dismiss();
                        AppRouter.routeToResPayPwd((Activity) getContext());
                    }
                });
        // A "Re-enter" button that reopens the password dialog is added only when isLock is false;
        // when locked, reset is the only way on.
        if(!isLock)
            builder.negativeButtonText("重新输入")
                    .negativeButtonClickListener(new IAppDialogClickListener() {
                        @Override
                        public void onClick(IAppDialog iAppDialog, int i) {
                            iAppDialog.dismiss();
                            showCheckPayDialog();
                        }
                    });
        builder.show();
    }

    @Override
    public void onNotEnoughWithDraw(String msg){
        ToastUtils.failed(getContext(), msg);
    }

}
