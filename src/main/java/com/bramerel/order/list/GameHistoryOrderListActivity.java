/*
 * Shows the user's history game orders in a pull-to-refresh list reached by the route
 * "/game/order/list". onCreate injects the presenter, wires the adapter and starts an automatic
 * refresh. Each refresh asks the presenter for history orders, and the results come back through
 * onLoadGameOrderInfos. When the request ends, onRefreshComplete stops the spinner. Tapping a row
 * opens the order's web page if it has one.
 */
package com.bramerel.order.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.model.GameOrderInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.OnItemSelectListener;
import com.bramerel.order.R;
import com.bramerel.order.R2;
import com.bramerel.widget.CommonRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

@Route(path = "/game/order/list")
public class GameHistoryOrderListActivity extends BasicActivity implements GameOrderContract.View,
        OnItemSelectListener<GameOrderInfo> {

    @BindView(R2.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    GameHistoryOrderAdapter mAdapter;

    GameOrderContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history_order_list);
        // The presenter must exist before initView, because autoRefresh there leads to
        // onRefreshBegin, which calls mPresenter.
        mPresenter = inject(GameOrderContract.Presenter.class);
        initView();
    }

    private void initView(){
        mAdapter = new GameHistoryOrderAdapter();
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getHistoryGameOrderList();
            }
        });
        // Starts the first load without a user pull. It comes after setPtrHandler so that the
        // handler is in place to receive onRefreshBegin.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @Override
    public void onLoadGameOrderInfos(List<GameOrderInfo> orderInfos) {
        // Replaces the adapter's records and then redraws the whole list.
        mAdapter.setInfos(orderInfos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String msg) {

    }

    @Override
    public void onRefreshComplete() {
        // refreshComplete runs only while the layout is actually refreshing.
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onItemSelectListener(View view, GameOrderInfo gameOrderInfo, int position) {
        // TextUtils.isEmpty is true for both null and "", so rows without a web address do nothing
        // on tap.
        if(!TextUtils.isEmpty(gameOrderInfo.getH5Url())){
            AppRouter.routeToWeb(this,gameOrderInfo.getH5Url());
        }
    }
}
