/*
 * Variant of the base screen that uses its own layout and fills a mobile number field when the
 * base class loads the session user. It sends the bill button to merged orders and adds help,
 * about and logout buttons.
 */
package com.bramerel.ebec.user.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.crossboarder.R;
import com.bramerel.model.UserInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.ui.AppUI;
import com.rae.swift.Rx;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

public class MineEnterpriseFragment extends MineFragment {

    @BindView(R.id.tv_mobile)
    TextView mMobileView;

    public static MineEnterpriseFragment newInstance() {
        return new MineEnterpriseFragment();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The layout id is taken from the user module's R, not the R imported at the top of this
        // file.
        return com.bramerel.ebec.user.R.layout.fm_mine_enterprise;
    }

    @Override
    public void onLoginClick() {

    }

    @Override
    protected void onLoadUserInfo(UserInfo userInfo) {
        // Only reached from the base onResume with a non-null session user, so userInfo can be
        // dereferenced here.
        super.onLoadUserInfo(userInfo);
        mMobileView.setText(Rx.blockingPhone(userInfo.getMobile()));
    }

    @Override
    public void onBillClick() {
        // Replaces the base behavior entirely, so this button opens merged orders with no login
        // check.
        AppRouter.routeToMergeOrders(getContext());
    }

    @OnClick(R.id.btn_help_center)
    public void onHelpCenterClick() {
        // Shows only a centered "Help center" toast; no page is opened.
        AppUI.toastInCenter(getContext(), "帮助中心");
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClick() {
        // Logout runs only after the user confirms. The dialog is dismissed first, and the host
        // must be a BasicActivity or the cast throws ClassCastException.
        new DialogBuilder(getContext())
                .setMessage("是否退出登录？")
                .positiveButtonText("退出")
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        ((BasicActivity)getActivity()).logout();
                    }
                })
                .show();
    }

    @OnClick(R.id.btn_about_me)
    public void onAboutMeClick() {
        // Like help center, this only shows a centered "About us" toast.
        AppUI.toastInCenter(getContext(), "关于我们");
    }

}
