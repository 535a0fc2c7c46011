/*
 * Shows the user's wine cabinet: total price, total count and a list of holdings. The presenter
 * loads this data whenever the screen resumes or the user pulls to refresh. Results arrive through
 * onLoadWineCabinetInfos or onLoadFailed, and refreshComplete stops the pull animation. The
 * adapter reports item taps back through the listener methods. Pick-up and sell both open the same
 * removal screen with the item's asset type and a different mode.
 */
package com.bramerel.ebec.user.wine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.model.MyWineCabinetInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.R;
import com.bramerel.widget.CommonRefreshLayout;
import com.rae.swift.Rx;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

@Route(path = "/user/wine")
public class MyWineCabinetActivity extends BasicActivity implements MyWineCabinetContract.View, WineCabinetAdapter.OnWineCabinetAdapterListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_count)
    TextView mTvCount;
    @BindView(R.id.tv_total_amount)
    TextView mTvAmount;
    @BindView(R.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;

    WineCabinetAdapter mAdapter;
    MyWineCabinetContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bramerel.ebec.user.R.layout.activity_my_wine_cabinet);
        // Injected before initView, so the refresh handler it installs has a presenter to call.
        mPresenter = inject(MyWineCabinetContract.Presenter.class);
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WineCabinetAdapter();
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.getMyWineCabinetInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, including the first one after onCreate, so the data is fetched
        // again whenever the user returns to this screen.
        mPresenter.getMyWineCabinetInfo();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }


    /**
     * Bound by a numeric resource id rather than an R constant; a click opens the turnover screen.
     */
    @OnClick(2131689686)
    public void onViewClicked() {
        AppRouter.routeToWineTurnover(this);
    }

    @Override
    public void onLoadWineCabinetInfos(MyWineCabinetInfo info) {
        // The total price is formatted through Rx.formatPrice; the count is shown as a plain
        // integer string.
        mTvAmount.setText(Rx.formatPrice(info.getTotalPrice()));
        mTvCount.setText(String.valueOf(info.getTotalNum()));
        // Replaces the adapter's items with the detail list and redraws every row.
        mAdapter.setInfos(info.getDetail());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtils.failed(this, msg);
    }

    @Override
    public void refreshComplete() {
        // Loads started from onResume also end here with no pull in progress, so isRefreshing is
        // checked, after a null check on the layout field.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }


    /**
     * Item selection is accepted but does nothing.
     */
    @Override
    public void onItemSelectListener(android.view.View view, WineCabinetDetailInfo wineCabinetDetailInfo, int position) {

    }

    @Override
    public void onPickUpClickListener(android.view.View view, WineCabinetDetailInfo wineCabinetDetailInfo, int position) {
        // Pick-up and sell differ only in the mode constant passed along with the asset type.
        AppRouter.routeToWineRemove(this, wineCabinetDetailInfo.getAssetType(), WineCabinetDetailInfo.TYPE_PICK_UP);
    }

    @Override
    public void onSellClickListener(android.view.View view, WineCabinetDetailInfo wineCabinetDetailInfo, int position) {
        AppRouter.routeToWineRemove(this, wineCabinetDetailInfo.getAssetType(), WineCabinetDetailInfo.TYPE_SELL);
    }
}
