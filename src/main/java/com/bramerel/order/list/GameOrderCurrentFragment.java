/*
 * Shows the user's current game orders in a list and reloads them when the fragment resumes or
 * becomes visible, but only while a user is logged in. The injected presenter fetches the orders
 * and returns them through onLoadGameOrderInfos, which replaces the adapter data. Tapping the
 * history date label routes to the history order screen. Tapping a row opens its web page when it
 * has one.
 */
package com.bramerel.order.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.model.GameOrderInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.OnItemSelectListener;
import com.bramerel.order.R;
import com.bramerel.order.R2;
import com.rae.swift.session.SessionManager;

import java.util.List;

public class GameOrderCurrentFragment extends BasicFragment implements GameOrderContract.View,OnItemSelectListener<GameOrderInfo> {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    GameOrderAdapter mAdapter;

    private GameOrderContract.Presenter mPresenter;

    public static GameOrderCurrentFragment newInstance() {
        
        // The arguments bundle is empty and carries no data.
        Bundle args = new Bundle();

        GameOrderCurrentFragment fragment = new GameOrderCurrentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = inject(GameOrderContract.Presenter.class);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // onLoadGameOrderInfos dereferences mAdapter, so results must arrive after the view has
        // been bound.
        mAdapter = new GameOrderAdapter();
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_game_order;
    }

    @OnClick(R2.id.tv_history_date)
    public void onViewClicked() {
        AppRouter.routeToGameHistoryOrder(getContext());
    }

    @Override
    public void onLoadGameOrderInfos(List<GameOrderInfo> orderInfos) {
        mAdapter.setGameOrders(orderInfos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String msg) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onItemSelectListener(View view, GameOrderInfo gameOrderInfo, int position) {
        if(!TextUtils.isEmpty(gameOrderInfo.getH5Url())){
            AppRouter.routeToWeb(mActivity,gameOrderInfo.getH5Url());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the history or web
        // screens.
        if(SessionManager.getDefault().isLogin()){
            mPresenter.getCurrentGameOrderList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreate, while mPresenter is still null. That case is
        // skipped, and onResume performs the load later.
        if (isVisibleToUser && SessionManager.getDefault().isLogin() && mPresenter != null) {
            mPresenter.getCurrentGameOrderList();
        }
    }
}
