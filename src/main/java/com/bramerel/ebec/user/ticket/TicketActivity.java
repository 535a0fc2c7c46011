/*
 * Shows the user's coupons in a single list built from a valid group and an invalid group.
 * Pull-to-refresh, started automatically once at creation, calls the presenter's start. The
 * activity handles the outcome through onLoadCouponList, onLoadCouponFailed and refreshCompleted.
 */
package com.bramerel.ebec.user.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R;
import com.bramerel.model.CouponInfo;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.widget.CommonRefreshLayout;
import com.rae.widget.RaePlaceHolderLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 优惠券
 */
@Route(path = "/user/ticket")
public class TicketActivity extends BasicActivity implements TicketContract.TicketView{

    @BindView(R.id.rv_ticket)
    RecyclerView mRecyclerView;
    @BindView(R.id.holder_layout)
    RaePlaceHolderLayout mPlaceholder;
    @BindView(R.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;

    TicketAdapter mAdapter;
    private TicketContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        // Hides the placeholder at the start; nothing in this class shows it again.
        mPlaceholder.dismiss();
        mAdapter = new TicketAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.start();
            }
        });
        // Must be injected before autoRefresh on the next line, because the refresh handler above
        // calls mPresenter as soon as a refresh begins.
        mPresenter = inject(TicketContract.Presenter.class);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @Override
    public void onLoadCouponList(List<CouponInfo> valid, List<CouponInfo> invalid) {
        // Hands over both groups and redraws the whole list, replacing any earlier results.
        mAdapter.setInfos(valid,invalid);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadCouponFailed(String errorMessage) {
        ToastUtils.failed(this,errorMessage);
    }

    @Override
    public void refreshCompleted() {
        // The guard skips refreshComplete when no refresh is in progress.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }
}
