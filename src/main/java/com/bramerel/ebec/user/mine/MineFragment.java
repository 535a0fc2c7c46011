/*
 * Base "mine" screen that reads the logged-in user from the session each time it resumes and hands
 * it to onLoadUserInfo, a hook that subclasses override to fill their views. Most buttons check
 * the login state first and send a logged-out user to the login screen instead of the target page.
 * Recharge, the login tips and the avatar act without that check. Subclasses swap the layout and
 * override single handlers.
 */
package com.bramerel.ebec.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bramerel.ebec.user.R;
import com.bramerel.model.UserInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.RechargeHelper;
import com.rae.swift.session.SessionManager;

public class MineFragment extends BasicFragment {

    /**
     * Cached on each resume and null while nobody is logged in; subclass handlers such as share
     * and brokerage test it before use.
     */
    protected UserInfo mUserInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fm_mine;

    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The share button is optional, so layouts without btn_share are left alone. When the
        // button is present, it is visible only while logged in and set to GONE otherwise.
        View shareView = view.findViewById(R.id.btn_share);
        if(shareView != null) {
            shareView.setVisibility(!TextUtils.isEmpty("YOUR_WX_APP_ID") && isLogin() ? View.VISIBLE : View.GONE);
        }
    }


    @OnClick(R.id.btn_my_tickets)
    public void onClickTickets(){
        if (isLogin()) {
            AppRouter.routeToTicket(getContext());
        } else {
            onLoginClick();
        }
    }
    @OnClick(R.id.btn_withdraw)
    public void onWithdrawClick() {
        // Reads the session user directly rather than mUserInfo, so a login since the last resume
        // is seen.
        UserInfo user = SessionManager.getDefault().getUser();
        if (user == null) {
            AppRouter.routeToLogin(getActivity());
            return;
        }
    }


    @OnClick(R.id.btn_recharge)
    public void onRechargeClick() {
        RechargeHelper.toRecharge(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a login or logout done on another screen shows here when
        // the user returns.
        mUserInfo = SessionManager.getDefault().getUser();
        if (mUserInfo != null) {
            onLoadUserInfo(mUserInfo);
        }
    }

    @Override
    public boolean isLogin() {
        return SessionManager.getDefault().isLogin();
    }

    @Override
    public boolean isRealName() {
        // Returns true only when logged in and the session holds a user object; no other field of
        // the user is checked.
        if (isLogin()) {
            UserInfo userInfo = SessionManager.getDefault().getUser();
            return userInfo != null ;
        }
        return false;
    }

    protected void onLoadUserInfo(UserInfo userInfo) {}

    private View.OnClickListener mLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @OnClick({R.id.tv_login_tips, R.id.img_avatar})
    public void onLoginClick() {
        AppRouter.routeToLogin(getActivity());
    }

    @OnClick(R.id.btn_bill)
    public void onBillClick() {
        if (isLogin()) {
            AppRouter.routeToBill(getContext());
        } else {
            AppRouter.routeToLogin(getActivity());
        }
    }



    @OnClick(R.id.btn_address)
    public void onAddressClick() {
        if (isLogin()) {
            AppRouter.routeToOrderAddress(getActivity());
        } else {
            AppRouter.routeToLogin(getActivity());
        }
    }

    @OnClick(R.id.btn_setting)
    public void onSettingClick() {
        if(!isLogin())
            AppRouter.routeToLogin(getActivity());
        else
            AppRouter.routeToSetting(getContext());
    }

    @OnClick(R.id.btn_about_exchange)
    public void onAboutExchangeClick() {
        if(!isLogin())
            AppRouter.routeToLogin(getActivity());
        else
            AppRouter.routeToWeb(getContext(), "", AppRouter.getRootUrl() + "/about.html");
    }

}
