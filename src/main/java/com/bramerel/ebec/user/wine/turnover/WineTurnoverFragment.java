/*
 * Shows one paged list of wine turnover records for the type given at creation and leaves the
 * paging to its presenter. Pull-to-refresh asks for the first page, and the load-more footer asks
 * for the next. The presenter reports back through onLoadData, onNoMoreData, onEmptyData and
 * onRefreshComplete. The first refresh starts from lazyLoad rather than at creation, and tapping a
 * record opens its detail screen.
 */
package com.bramerel.ebec.user.wine.turnover;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.LazyLoadFragment;
import com.bramerel.module.LoadMoreAdapter;
import com.bramerel.module.OnItemSelectListener;
import com.bramerel.ui.R;
import com.bramerel.widget.CommonRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class WineTurnoverFragment extends LazyLoadFragment implements WineTurnoverContract.View, LoadMoreAdapter.OnLoadListener, OnItemSelectListener<WineTurnoverInfo> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The record type passed to newInstance ("IN" or "OUT" from the activity); it stays null if
     * the fragment has no arguments.
     */
    private String mParamType;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;
    WineTurnoverAdapter mAdapter;
    LoadMoreAdapter mLoadMoreAdapter;

    /**
     * Obtained through inject in onCreate and destroyed in onDestroy, so it is set for the whole
     * span between them.
     */
    WineTurnoverContract.Presenter mPresenter;

    public WineTurnoverFragment() {
    }

    public static WineTurnoverFragment newInstance(String param1, String param2) {
        WineTurnoverFragment fragment = new WineTurnoverFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments survive fragment recreation, which is why the type is read back from them in
        // onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamType = getArguments().getString(ARG_PARAM1);
        }
        mPresenter = inject(WineTurnoverContract.Presenter.class);
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return com.bramerel.ebec.user.R.layout.fragment_wine_turnover;
    }

    @Override
    protected void onBindView(android.view.View view) {
        super.onBindView(view);
        // Items reach the RecyclerView through the LoadMoreAdapter wrapper around mAdapter, which
        // provides the load-more footer.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WineTurnoverAdapter();
        mAdapter.setListener(this);
        mLoadMoreAdapter = new LoadMoreAdapter(mActivity, mAdapter);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // false tells the presenter to start over from the first page.
                mPresenter.getWineTurnOver(false);
            }
        });

        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    public void onRefreshComplete() {
        // The null check covers calls that arrive before the view is bound, and refreshComplete is
        // skipped when no refresh is running.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public String getType() {
        return mParamType;
    }

    @Override
    public void onNoMoreData() {
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String type) {
        // With no data, both the refresh spinner and the footer are ended, since there is nothing
        // to page through.
        onRefreshComplete();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onLoadData(List<WineTurnoverInfo> dataList) {
        mAdapter.setInfos(dataList);
        // A page shorter than ApiConstant.PAGE_SIZE is taken as the last one: with a page size of
        // 20, a 12-item page hides the footer and a 20-item page shows it.
        if (dataList.size() < ApiConstant.PAGE_SIZE) {
            mLoadMoreAdapter.hideLoadMoreView();
        } else {
            mLoadMoreAdapter.showLoadMore();
        }
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadMore() {
        // true tells the presenter to fetch the page after the last one loaded.
        mPresenter.getWineTurnOver(true);
    }

    @Override
    public void onItemSelectListener(android.view.View view, WineTurnoverInfo info, int position) {
        AppRouter.routeToWineAccessDetail(getContext(), info);
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the PtrHandler set in onBindView, so the first load takes the same
        // path as a manual pull-to-refresh.
        mRefreshLayout.autoRefresh();
    }
}
