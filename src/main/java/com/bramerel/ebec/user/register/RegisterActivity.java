/*
 * Hosts registration as two RegisterFragment pages, personal (index 0) and enterprise (index 1),
 * in a ViewPager linked to a tab layout. The "tab" intent extra chooses the starting page, but the
 * tab layout is hidden, so tabs cannot be used to switch pages. The activity has no presenter of
 * its own and closes with a slide-down animation.
 */
package com.bramerel.ebec.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R2;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.rae.swift.app.RaeFragmentAdapter;

@Route(path = "/user/register/index")
public class RegisterActivity extends BasicActivity {

    @BindView(R2.id.tablayout)
    RaeTabLayout mTabLayout;

    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bramerel.ebec.user.R.layout.activity_register);
        setNavigationIcon(com.bramerel.ebec.user.R.drawable.ic_closed);
        RaeFragmentAdapter adapter = new RaeFragmentAdapter(getSupportFragmentManager());
        adapter.add("个人用户", RegisterFragment.newInstance(0));
        adapter.add("企业用户", RegisterFragment.newInstance(1));
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Only positive values move the pager, since the default 0 already shows the first page.
        int tab = getIntent().getIntExtra("tab", 0);
        if (tab > 0) {
            mViewPager.setCurrentItem(tab);
        }
        // TAB隐藏
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }

    @Override
    protected void onActivityResultOK(int requestCode, Intent data) {
        // Results with request code 10234 stop here and never reach the base class handling.
        if(requestCode != 10234) {
            super.onActivityResultOK(requestCode, data);
        }
    }

    @OnClick(R2.id.tv_go_login)
    public void onLoginClick() {
        AppRouter.routeToLogin(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the exit animation applies to this closing activity.
        overridePendingTransition(android.R.anim.fade_in, com.bramerel.ebec.user.R.anim.activity_slide_out_down);
    }
}
