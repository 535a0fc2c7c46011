/*
 * Shows a refreshable list of ShipmentInfo items for one Area, which arrives in the arguments as
 * the enum constant's name. onCreate reads the arguments, gets the presenter and creates the list.
 * onBindView then hands that same list to ShipmentAdapter and wires pull-to-refresh to
 * presenter.start(). lazyLoad calls autoRefresh, which enters that same refresh path. The
 * presenter reports back through the View callbacks: onLoadData and onEmptyData change the shared
 * list in place and notify the adapter, and each completion callback stops the spinner through
 * closeRefresh.
 */
package com.bramerel.ebec.home.shipment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.home.common.ShipmentInfoFragment;
import com.bramerel.ebec.home.index.HomeIndexContract;
import com.bramerel.model.Area;
import com.bramerel.model.BannerInfo;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ResMarketInfo;
import com.bramerel.model.ShipmentInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.LazyLoadFragment;
import com.bramerel.module.ToastUtils;
import com.bramerel.widget.CommonRefreshLayout;
import com.blankj.utilcode.utils.LogUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ShipmentFragment extends LazyLoadFragment implements HomeIndexContract.View, ShipmentAdapter.OnAdapterListener {

    /**
     * Argument keys: param1 holds the Area name and param2 says whether the user may pull to
     * refresh.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.rv_list_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;

    /**
     * Name of an Area constant, turned back into the enum in getArea.
     */
    private String mType;
    private boolean isRefresh;

    /**
     * The adapter holds this same instance, so it must only be changed in place (clear/addAll) and
     * never reassigned.
     */
    private List<ShipmentInfo> mDatas;
    ShipmentAdapter mAdapter;
    private HomeIndexContract.Presenter mPresenter;

    public ShipmentFragment() {
        // Required empty public constructor
    }

    /**
     * Refresh defaults to enabled in this overload.
     */
    public static ShipmentFragment newInstance(String param1) {
        return newInstance(param1, true);
    }

    public static ShipmentFragment newInstance(String param1, boolean isRefresh) {
        ShipmentFragment fragment = new ShipmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, isRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_PARAM1);
            // The default true matches the one-argument factory; with no arguments at all, mType
            // stays null and isRefresh stays false.
            isRefresh = getArguments().getBoolean(ARG_PARAM2, true);
        }
        LogUtils.e("fragment:" + this);
        mPresenter = inject(HomeIndexContract.Presenter.class);

        // Created in onCreate so it exists before onBindView builds the adapter around it, and it
        // survives the view being recreated.
        mDatas = new ArrayList<>();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ShipmentAdapter(mDatas, this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.start();
            }
        });
        // ZhiMaIndexFragment passes false here, so pulling on its own refresh layout is what
        // reaches this page, through lazyLoad.
        mRefreshLayout.setEnabled(isRefresh);
    }


    @Override
    public void lazyLoad() {
        // The parent's refresh handler can call this on any page it holds, so a fragment that is
        // not attached does nothing.
        if (isAdded()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_shipment;
    }


    @Override
    public void onLoadBannerData(List<BannerInfo> data) {
        LogUtils.e("data:" + data);
    }

    @Override
    public void onEmptyBanner() {

    }

    @Override
    public void onLoadComplete() {
        closeRefresh();
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public Area getArea() {
        // Enum.valueOf needs an exact constant name, e.g. "XAUUSD" gives Area.XAUUSD; any other
        // string throws IllegalArgumentException.
        return Area.valueOf(mType);
    }

    @Override
    public void onLoadBannerFailed(String msg) {

    }

    @Override
    public void onLoadServiceQQSuccess(String qqUrl) {

    }

    @Override
    public void onLoadServiceQQFailed(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoadHomeItems(List<HomeItemsInfo> infos) {

    }

    @Override
    public void onUpdateMarketInfo(List<ResMarketInfo> marketInfos) {

    }

    @Override
    public void onUpdateShipmentProductPrice(ProductInfo productInfo) {

    }

    @Override
    public void onUpdateHotSellProductPrice(ProductInfo productInfo) {

    }

    /**
     * Ends the spinner and leaves the list as it is.
     */
    @Override
    public void onNoMoreData() {
        closeRefresh();
    }

    @Override
    public void onEmptyData(String msg) {
        closeRefresh();
        // Clears the list so items from an earlier load do not stay on screen; the adapter calls
        // follow the same order as in onLoadData.
        mDatas.clear();
        mAdapter.updateInfoPosition();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData(List<ShipmentInfo> data) {
        closeRefresh();
        // Each load replaces the whole list rather than appending to it.
        mDatas.clear();
        mDatas.addAll(data);
        mAdapter.updateInfoPosition();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onShipmentInfoClickListener(ShipmentInfo shipmentInfo) {
        // Shown through the child fragment manager, so the detail fragment belongs to this page.
        ShipmentInfoFragment.show(getChildFragmentManager(), shipmentInfo);
    }


    @Override
    public void onProductInfoClickListener(ShipmentInfo shipmentInfo, ProductInfo productInfo) {
        // The shipment is checked before the product, and each null gets its own failure toast;
        // only when both are present does it route to the trade screen with the product id.
        if (shipmentInfo == null) {
            ToastUtils.failed(getContext(), "船信息不存在");
        } else {
            if (productInfo == null) {
                ToastUtils.failed(getContext(), "产品信息不存在");
            } else {
                AppRouter.routeToTrade(getContext(), productInfo.getProductId());
            }
        }
    }

    /**
     * Completes only a refresh that is running, so callbacks that arrive with no refresh in
     * progress have no effect.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }
}
