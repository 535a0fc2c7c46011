/*
 * Home screen with an image banner and two tabs, each holding a ShipmentFragment for a fixed Area,
 * all under one pull-to-refresh layout. onBindView builds or restores the child pages and links
 * the tabs to the ViewPager. It also sets up the banner loader, the refresh handler and an app-bar
 * offset listener that allows refresh only while the bar is fully expanded, then starts the
 * presenter. Presenter callbacks fill the banner, keeping its list for clicks, show or hide the
 * loading dialog and end the refresh. The customer-service and recharge clicks both send users who
 * are not logged in to login first.
 */
package com.bramerel.ebec.home.zhima;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.home.index.HomeIndexContract;
import com.bramerel.ebec.home.shipment.ShipmentFragment;
import com.bramerel.ebec.util.ViewUtil;
import com.bramerel.model.Area;
import com.bramerel.model.BannerInfo;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ResMarketInfo;
import com.bramerel.model.ShipmentInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.CommonRefreshLayout;
import com.blankj.utilcode.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.rae.swift.session.SessionManager;
import com.rae.widget.dialog.DialogBuilder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZhiMaIndexFragment extends BasicFragment implements HomeIndexContract.View, OnBannerListener {


    @BindView(R2.id.banner)
    Banner mBanner;

    @BindView(R2.id.tablayout)
    RaeTabLayout mTablayout;

    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    @BindView(R2.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;

    @BindView(R2.id.layout_appbarlayout)
    AppBarLayout mAppbarLayout;
    private HomeIndexContract.Presenter mPresenter;
    /**
     * Pages in tab order; an index here matches a ViewPager position, which both the refresh
     * handler and Adapter rely on.
     */
    private List<ShipmentFragment> mFragmentList;
    Adapter mAdapter;

    /**
     * The list last given to the banner; OnBannerClick indexes it by the clicked position.
     */
    private List<BannerInfo> mBannerInfos;

    public ZhiMaIndexFragment() {
    }

    public static ZhiMaIndexFragment newInstance() {
        ZhiMaIndexFragment fragment = new ZhiMaIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = inject(HomeIndexContract.Presenter.class);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_zhima_index;
    }


    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Banner height comes from the screen width, e.g. 1080 px wide gives 1080 / 2.0833 ≈
        // 518.4, cast to 518.
        ViewUtil.setViewHeight(mBanner, (int) (ScreenUtils.getScreenWidth() / 2.0833));
        mFragmentList = new ArrayList<>();
        // After the fragment is recreated, the child FragmentManager already holds the restored
        // ShipmentFragments. FragmentPagerAdapter reattaches those instead of calling getItem, so
        // the list must point at them or lazyLoad would reach pages that are not added.
        if (getChildFragmentManager().getFragments() == null || getChildFragmentManager().getFragments().size() == 0) {
            mFragmentList.add(ShipmentFragment.newInstance(Area.XAUUSD.name(), false));
            mFragmentList.add(ShipmentFragment.newInstance(Area.XAGUSD.name(), false));
        } else {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof ShipmentFragment) {
                    this.mFragmentList.add((ShipmentFragment) fragment);
                }
            }
        }
        // These tabs are removed again at removeAllTabs. The custom tabs are added only after
        // setupWithViewPager, so the two that remain line up by index with the two pages.
        mTablayout.addTab(mTablayout.newTab().setText("1"));
        mTablayout.addTab(mTablayout.newTab().setText("2"));
        mAdapter = new Adapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.removeAllTabs();

        // Tab order pairs with page order: the first tab with XAUUSD and the second with XAGUSD.
        mTablayout.addTab(newTab(R.drawable.ic_europe, "欧洲产区", "Europe"));
        mTablayout.addTab(newTab(R.drawable.ic_uk, "英国产区", "England"));
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Each banner item is cast to BannerInfo, so the banner must only be given
                // BannerInfo lists, as onLoadBannerData does.
                Glide.with(context).load(((BannerInfo) o).getPicUrl()).into(imageView);
            }
        });
        mBanner.setOnBannerListener(this);
        // A pull reloads this screen's data through the presenter and refreshes only the page now
        // shown, through its lazyLoad.
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.start();
                mFragmentList.get(mViewPager.getCurrentItem()).lazyLoad();
            }
        });
        // Starts disabled; the offset listener below turns it on once the app bar reports a full
        // expansion.
        mRefreshLayout.setEnabled(false);
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any negative value, e.g.
                // -40, means it is partly collapsed, so refresh is disabled there. The isEnabled
                // checks avoid setting the same state again.
                if (verticalOffset >= 0 && mRefreshLayout.isEnabled() == false) {
                    mRefreshLayout.setEnabled(true);
                }
                if (verticalOffset < 0 && mRefreshLayout.isEnabled()) {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
        // With only two pages, both stay created whichever one is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Horizontal swipes between pages do not start a refresh.
        mRefreshLayout.disableWhenHorizontalMove(true);
        // Starts the first load for this screen only; each child page loads itself through
        // lazyLoad.
        mPresenter.start();
    }

    /**
     * Builds a tab from item_zhima_tab: bg is a drawable resource drawn above tv_logo's text, and
     * ch and eng fill the two labels.
     */
    private RaeTabLayout.Tab newTab(int bg, @NotNull String ch, @NotNull String eng) {
        RaeTabLayout.Tab tab = mTablayout.newTab();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_zhima_tab, null);
        TextView tvBg = view.findViewById(R.id.tv_logo);
        TextView tvCh = view.findViewById(R.id.tv_ch);
        TextView tvEng = view.findViewById(R.id.tv_eng);
        tvBg.setCompoundDrawablesWithIntrinsicBounds(0, bg, 0, 0);
        tvCh.setText(ch);
        tvEng.setText(eng);
        tab.setCustomView(view);
        return tab;
    }

    @Override
    public void onLoadBannerData(List<BannerInfo> infos) {
        // A null list is ignored, so the banner and mBannerInfos keep matching each other.
        if (infos != null) {
            mBannerInfos = infos;
            mBanner.update(infos);
        }
    }

    @Override
    public void onEmptyBanner() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void refreshCompleted() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public Area getArea() {
        // This screen's presenter requests use Area.ALL, separate from the per-page areas.
        return Area.ALL;
    }

    @Override
    public void onLoadServiceQQFailed(String msg) {
        ToastUtils.failed(getContext(), msg);
    }

    @Override
    public void hideLoading() {
        AppUI.dismiss();
    }

    @Override
    public void showLoading() {
        AppUI.loading(getContext());
    }

    @Override
    public void onLoadHomeItems(List<HomeItemsInfo> infos) {

    }

    @Override
    public void onUpdateMarketInfo(List<ResMarketInfo> marketInfos) {

    }

    @Override
    public void onUpdateShipmentProductPrice(ProductInfo shipmentProduct) {

    }

    @Override
    public void onUpdateHotSellProductPrice(ProductInfo hotSellProduct) {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onEmptyData(String msg) {

    }

    @Override
    public void onLoadData(List<ShipmentInfo> data) {

    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void OnBannerClick(int position) {
        BannerInfo bannerInfo = mBannerInfos.get(position);
        // Routes to the web screen only when the banner has a non-empty jump URL.
        if (!TextUtils.isEmpty(bannerInfo.getJumpUrl())) {
            AppRouter.routeToWeb(getContext(), bannerInfo.getTitle(), bannerInfo.getJumpUrl());
        }
    }

    @Override
    public void onLoadBannerFailed(String msg) {
        // Checks for a null context, since this callback can arrive after the fragment is
        // detached.
        if (getContext() != null)
            ToastUtils.failed(getContext(), msg);
    }

    /**
     * Reads mFragmentList directly, so the count and pages follow that list.
     */
    private class Adapter extends FragmentPagerAdapter {

        Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public void onLoadServiceQQSuccess(String url) {
        // Opens the presenter's URL with ACTION_VIEW. If startActivity throws, for example because
        // no app handles the URI, a message dialog is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            new DialogBuilder(getContext()).setMessage("启动QQ失败，QQ号码已经复制，请前往QQ添加我们的客服QQ。").negativeButtonHidden().show();
        }
    }

    @OnClick({R2.id.tv_customer_service})
    public void onCustomerClick() {
        // Login comes first; a logged-in user then needs the package that isQQClientAvailable
        // finds. Only then is the URL requested, and the result comes back in
        // onLoadServiceQQSuccess or onLoadServiceQQFailed.
        if (SessionManager.getDefault().isLogin()) {
            if (!isQQClientAvailable(getContext())) {
                new DialogBuilder(getContext()).negativeButtonHidden().setMessage("您的设备还未安装QQ客户端，不能进行临时会话！").show();
            } else {
                mPresenter.getServiceQQ();
            }
        } else {
            AppRouter.routeToLogin(getActivity());
        }
    }

    @OnClick({R2.id.tv_recharge})
    public void onRechargeClickListener() {
        if (SessionManager.getDefault().isLogin()) {
            AppRouter.routeToRecharge(getContext());
        } else {
            AppRouter.routeToLogin(getActivity());
        }
        // The event is sent whether or not the user was logged in.
        onUmengEvent("充值");
    }

    //检测qq是否可用
    public boolean isQQClientAvailable(Context context) {
        // Scans every installed package for an exact package-name match and returns false when the
        // list is null or nothing matches.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }
}
