/*
 * Shows the home screen as a pull-to-refresh list whose rows are drawn by HomeIndex20Adapter,
 * acting both as the view for HomeIndexContract and as the adapter's click listener. Each refresh
 * calls the presenter's start(), whose callbacks fill the adapter and end the refresh; a refresh
 * can be pulled, start when the view is created, or follow a login event. Live price callbacks
 * redraw single products. Clicks route to web pages, trade screens, recharge, login or a shipment
 * dialog. The presenter is injected in onCreate and only used from view-time callbacks.
 */
package com.bramerel.ebec.home.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.home.common.ShipmentInfoFragment;
import com.bramerel.ebec.rank.ProfitRankFragment;
import com.bramerel.model.AdContent;
import com.bramerel.model.Area;
import com.bramerel.model.BannerInfo;
import com.bramerel.model.GameContent;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ResMarketInfo;
import com.bramerel.model.ShipmentInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.model.event.SwitchFragmentEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.RechargeHelper;
import com.bramerel.module.ToastUtils;
import com.bramerel.product.quotation.RankingListFragment;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.CommonRefreshLayout;
import com.rae.swift.session.SessionManager;
import com.rae.widget.dialog.DialogBuilder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeIndexFragment extends BasicFragment implements HomeIndexContract.View, OnIndexAdapterListener{

    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_generalize_1)
    View mRechargeView;
    @BindView(R2.id.rt_main)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R2.id.fl_customer)
    View mServiceQQ;

    private HomeIndex20Adapter mAdapter;
    /**
     * Set when recharge is tapped while logged out, so onActivityResult knows a successful login
     * should continue into recharge; it is cleared there once used.
     */
    private boolean mIsFromRecharge;

    private HomeIndexContract.Presenter mPresenter;


    /**
     * Defaults to Area.ALL, which makes the presenter load the full home page rather than one
     * area's shipment list.
     */
    public static HomeIndexFragment newInstance() {
        return newInstance(Area.ALL);
    }

    public static HomeIndexFragment newInstance(Area area) {

        HomeIndexFragment fm = new HomeIndexFragment();

        Bundle args = new Bundle();
        // Stored by enum name and read back in getArea through Area.typeOf, e.g. Area.ALL is saved
        // as "ALL"; a fragment built without these arguments would fail in getArea because
        // getArguments() returns null.
        args.putString("area", area.name());
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and released in onDestroy, so login events
        // can arrive while the view is gone; onEvent checks isAdded before touching the refresh
        // layout.
        EventBus.getDefault().register(this);
        mPresenter = inject(HomeIndexContract.Presenter.class);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        if (isAdded()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_index;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Change animations are turned off so the frequent notify calls from live price updates
        // redraw rows in place without a cross-fade; the cast assumes the RecyclerView keeps its
        // default SimpleItemAnimator.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new HomeIndex20Adapter();
        mAdapter.setOnAdapterListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.disableWhenHorizontalMove(true);
        // Every refresh, pulled or automatic, goes through this handler into presenter.start();
        // the spinner is ended later by refreshCompleted, onLoadComplete or onEmptyData.
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.start();
            }
        });
        // Runs only after the adapter is attached, because the presenter's callbacks write into
        // mAdapter.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the entries follow the current session. User type 10 hides
        // both recharge and customer service, and any other logged-in type shows both. A
        // logged-out user gets recharge shown while the customer-service entry is left as it was.
        if (SessionManager.getDefault().isLogin()) {//用户已登录
            UserInfo user = SessionManager.getDefault().getUser();
            if (user.getUserType() == 10) {//屏蔽入金和客服
                mRechargeView.setVisibility(View.GONE);
                mServiceQQ.setVisibility(View.GONE);
            } else {
                mRechargeView.setVisibility(View.VISIBLE);
                mServiceQQ.setVisibility(View.VISIBLE);
            }
        } else {//用户未登录
            mRechargeView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化banner
     *
     * @param data
     */
    @Override
    public void onLoadBannerData(List<BannerInfo> data) {
        mAdapter.setBannerInfos(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载首页BOX的数据
     *
     * @param homeItems
     */
    @Override
    public void onLoadHomeItems(List<HomeItemsInfo> homeItems) {
        mAdapter.setHomeItemsInfos(homeItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateMarketInfo(List<ResMarketInfo> data) {
        // The list argument is not used; the adapter redraws its market section from the data it
        // already holds.
        mAdapter.updateMarket();
    }

    @Override
    public void onUpdateShipmentProductPrice(ProductInfo productInfo) {
        // Only the product id is passed, so the adapter has to find and redraw that product's row
        // itself.
        mAdapter.updateShipmentProduct(productInfo.getProductId());
    }

    @Override
    public void onUpdateHotSellProductPrice(ProductInfo productInfo) {
        mAdapter.updateHotSellProduct(productInfo.getProductId());
    }

    @Override
    public void onEmptyBanner() {

    }

    @Override
    public void onLoadComplete() {
        // The null check covers callbacks arriving when the bound views are absent; unlike
        // refreshCompleted, this ends the refresh without checking isRefreshing.
        if (mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void refreshCompleted() {
        if(mRefreshLayout != null && mRefreshLayout.isRefreshing()){
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public Area getArea() {
        // Reverses the name stored by newInstance; the presenter calls this at the start of each
        // load.
        return Area.typeOf(getArguments().getString("area"));
    }

    @Override
    public void onLoadBannerFailed(String message) {
        // getContext() is null once the fragment is detached, so a failure that arrives late is
        // dropped rather than shown.
        if (getContext() != null) {
            ToastUtils.failed(getContext(), message);
        }
    }

    /**
     * 通过外部组件打开地址来启动QQ
     */

    @Override
    public void onLoadServiceQQSuccess(String url) {

        // Opens the server-supplied URL with whatever app handles it; when no app does,
        // startActivity throws and the dialog is shown instead.
        try {
            //跳转QQ
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }catch (Exception ex){
            //如果出现异常，没有反应说明没有安装qq等，无法跳转
            new DialogBuilder(getContext()).setMessage("启动QQ失败，QQ号码已经复制，请前往QQ添加我们的客服QQ。").negativeButtonHidden().show();

        }

    }

    public boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package, with no extra flags, for the QQ client's package name;
        // returns false on a null list or when there is no match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onLoadServiceQQFailed(String msg) {
        ToastUtils.failed(getContext(),msg);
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
    public void onLoadData(List<ShipmentInfo> data) {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onEmptyData(String message) {
        // Ends the pull-to-refresh spinner and redraws the list with whatever the adapter holds;
        // the presenter sends its one-area query errors here.
        onLoadComplete();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginExpired() {

    }

    //在线客服
    @OnClick(R2.id.fl_customer)
    public void onCustomerClick() {
        // Logged-out users are sent to login first. Logged-in users are told when the QQ client is
        // missing. Only otherwise does the presenter fetch the service link, whose result returns
        // through onLoadServiceQQSuccess or onLoadServiceQQFailed.
        if (SessionManager.getDefault().isLogin()) {
            boolean isInstall =isQQClientAvailable(getContext());

            if(!isInstall) {
                new DialogBuilder(getContext()).negativeButtonHidden().setMessage("您的设备还未安装QQ客户端，不能进行临时会话！").show();
            }else {
                mPresenter.getServiceQQ();
            }
        } else {
            AppRouter.routeToLogin(getActivity());
        }
    }

    @OnClick(R2.id.ll_generalize_1)
    public void onRechargeClickListener() {//去充值
        // A login started here resumes the recharge when it comes back OK.
        mIsFromRecharge = !isLogin();
        RechargeHelper.toRecharge(getActivity(), this);
        onUmengEvent("充值");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three conditions must all hold: the login request code, a successful result, and a login
        // that began at the recharge tap. The flag is cleared before relaunching, so a later login
        // result cannot reopen recharge.
        if (requestCode == AppRouter.REQ_LOGIN && resultCode == Activity.RESULT_OK &&
                mIsFromRecharge) {
            mIsFromRecharge = false;
            RechargeHelper.toRecharge(getActivity(), this);
        }
    }

    //点击banner
    @Override
    public void onBannerClickListener(BannerInfo bannerInfo) {
        // Banners with an empty jump URL do nothing when tapped.
        if (!TextUtils.isEmpty(bannerInfo.getJumpUrl())) {
            AppRouter.routeToWeb(getContext(), bannerInfo.getTitle(), bannerInfo.getJumpUrl());
        }
    }

    @Override
    public void onGamesClickListener(GameContent gameContent) {
        if (!TextUtils.isEmpty(gameContent.getH5Url())) {
            AppRouter.routeToWeb(getContext(), gameContent.getH5Url());
        }
    }

    @Override
    public void onRankingClickListener(HomeItemsInfo homeItemsInfo) {
        AppRouter.routeToWeb(getContext(), homeItemsInfo.getMore());
    }

    @Override
    public void onHotProductMoreClickListener(HomeItemsInfo itemsInfo) {//点击热销产品更多
        // Posts a SwitchFragmentEvent built with 1 and carrying the ranking list fragment's class
        // name in other, leaving the switch to whichever subscriber handles it;
        // onRankingMoreClickListener does the same with ProfitRankFragment.
        SwitchFragmentEvent event = new SwitchFragmentEvent(1);
        event.other = RankingListFragment.class.getName();
        EventBus.getDefault().post(event);
    }

    //捡货区跳转到捡货弹窗
    @Override
    public void onShipmentClick(ShipmentInfo shipmentInfo) {
        // Uses the child fragment manager so the dialog's lifetime is tied to this fragment.
        ShipmentInfoFragment.show(getChildFragmentManager(), shipmentInfo);
    }

    @Override
    public void onAdvertiseClickListener(AdContent adContent) {
        if (!TextUtils.isEmpty(adContent.getH5Url())) {
            AppRouter.routeToWeb(getContext(), adContent.getH5Url());
        }
    }

    @Override
    public void onScrollListener() {
        // Pull-to-refresh is disabled while the adapter reports a scroll and re-enabled by
        // onScrollStopListener, so a gesture inside a row is not taken as a pull.
        mRefreshLayout.setEnabled(false);
    }

    @Override
    public void onScrollStopListener() {
        mRefreshLayout.setEnabled(true);
    }

    @Override
    public void onRankingMoreClickListener(HomeItemsInfo homeItemsInfo) {
        SwitchFragmentEvent event = new SwitchFragmentEvent(1);
        event.other = ProfitRankFragment.class.getName();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onProductClickListener(ProductInfo product) {
        AppRouter.routeToTrade(getContext(), product.getProductId());
    }
}
