/*
 * Shows the profit ranking list in a pull-to-refresh RecyclerView and opens a web page for a
 * tapped entry. Each refresh starts the presenter's getProfitRanksInfos, whether it comes from a
 * user pull, from lazyLoad on first display, or from a SwitchFragmentEvent naming this class. The
 * presenter answers through onLoadProfitRankInfos or onLoadFailed, followed by refreshComplete.
 * The presenter and the EventBus registration are set up in onCreate and released in onDestroy.
 * The views bound in onBindView must exist before any of these callbacks run.
 */
package com.bramerel.ebec.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.model.ProfitRankHomeItems;
import com.bramerel.model.event.SwitchFragmentEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.LazyLoadFragment;
import com.bramerel.module.OnItemSelectListener;
import com.bramerel.module.ToastUtils;
import com.bramerel.widget.CommonRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 盈利榜单页面
 */

public class ProfitRankFragment extends LazyLoadFragment implements ProfitRankContract.View, OnItemSelectListener<ProfitRankHomeItems> {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.commonRefreshLayout)
    CommonRefreshLayout mRefreshLayout;

    ProfitRankPageAdapter mAdapter;
    private ProfitRankContract.Presenter mPresenter;

    public static ProfitRankFragment newInstance() {
        ProfitRankFragment fragment = new ProfitRankFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_profit_rank;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        // The presenter is obtained by its contract interface, so this fragment depends only on
        // ProfitRankContract.Presenter and not on an implementation class.
        mPresenter = inject(ProfitRankContract.Presenter.class);
    }

    @Subscribe
    public void onEvent(SwitchFragmentEvent event) {
        // Reacts only to events with position 1 whose other field equals this class's fully
        // qualified name. The null check covers events that arrive while the layout is not bound.
        if (event.position == 1 && getClass().getName().equals(event.other)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mAdapter = new ProfitRankPageAdapter();
        mAdapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // A pull gesture reaches onRefreshBegin, which starts the fetch. The layout stays in its
        // refreshing state until the presenter calls refreshComplete back.
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.getProfitRanksInfos();
            }
        });
    }

    @Override
    public void refreshComplete() {
        // refreshComplete is called after every fetch, successful or not, so this check keeps it
        // from ending a refresh that is not running.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.refreshComplete();
    }

    @Override
    public void onLoadProfitRankInfos(List<ProfitRankHomeItems> profitRankHomeItemsList) {
        // Hands the whole list to the adapter and redraws every row; no per-item change is
        // computed.
        mAdapter.setInfos(profitRankHomeItemsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtils.failed(getContext(), msg);
    }

    @Override
    public void lazyLoad() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemSelectListener(View v, ProfitRankHomeItems item, int position) {
        // The tapped entry's getMore value is passed on as the target of a web page.
        AppRouter.routeToWeb(getContext(), item.getMore());
    }
}
