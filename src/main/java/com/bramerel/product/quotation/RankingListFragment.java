/*
 * Shows a pull-to-refresh list of ranked products, filtered by an area picked from a drop-down
 * dialog. A refresh can be pulled by the user or started by autoRefresh when the activity is
 * created, when an area is picked, or when a matching SwitchFragmentEvent arrives. Each refresh
 * calls the presenter's start, which reads the area back through getArea. The presenter answers
 * through onLoadDataSuccess or onLoadDataFailed, and both end the refresh spinner. The presenter
 * and the event-bus registration are set up in onCreate and released in onDestroy, and tapping a
 * row opens the trade screen for that product.
 */
package com.bramerel.product.quotation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.basic.BasicRecyclerViewAdapter;
import com.bramerel.model.Area;
import com.bramerel.model.Rank2ContentProductInfo;
import com.bramerel.model.event.SwitchFragmentEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.ToastUtils;
import com.bramerel.product.R;
import com.rae.widget.RaePlaceHolderLayout;
import com.rae.widget.dialog.IDialogItemClickListener;
import com.rae.widget.dialog.impl.SingleFilterDialog;
import com.rae.widget.dialog.model.FilterParamsBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RankingListFragment extends BasicFragment implements RankingListContract.View, BasicRecyclerViewAdapter.OnItemClickListener<Rank2ContentProductInfo> {

    @BindView(R.id.rec)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr)
    PtrFrameLayout mRefreshLayout;
    @BindView(R.id.ll_filter_layout)
    View mFilterLayout;
    @BindView(R.id.placeholder)
    RaePlaceHolderLayout mPlaceHolderLayout;
    private RankingListContract.Presenter mPresenter;
    /**
     * Created with the fragment, not with its view, so the same adapter and its list are
     * reattached when onViewCreated runs again.
     */
    private RankingAdapter mAdapter = new RankingAdapter();
    /**
     * Holds the selected area that getArea reads, so getArea must not be called before
     * onViewCreated has created it.
     */
    SingleFilterDialog mFilterDialog;

    public RankingListFragment() {
    }

    public static RankingListFragment newInstance() {
        return new RankingListFragment();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fm_product_quotation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it, onEvent would never receive
        // SwitchFragmentEvent.
        EventBus.getDefault().register(this);
        mPresenter = inject(RankingListContract.Presenter.class);
    }

    @Override
    public void onDestroy() {
        // Drops the adapter's reference to this fragment before the fragment goes away.
        mAdapter.setOnItemClickListener(null);
        EventBus.getDefault().unregister(this);
        mPresenter.destroy();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SwitchFragmentEvent event) {
        // Reacts only to a switch to position 1 whose other names this class. The null check
        // covers events that arrive while the views are not bound.
        if (event.position == 1
                && getClass().getName().equals(event.other)
                && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFilterDialog = new SingleFilterDialog(getContext());
        List<FilterParamsBean> data = new ArrayList<>();
        // The "all" item is kept in a variable so it can be preselected below. Each id is an Area
        // enum name, which getArea turns back into an Area with Area.typeOf.
        FilterParamsBean filterItem = new FilterParamsBean(Area.ALL.name(), "全部商品");
        data.add(filterItem);
        data.add(new FilterParamsBean(Area.XAUUSD.name(), "欧洲产区"));
        data.add(new FilterParamsBean(Area.XAGUSD.name(), "英国产区"));
        data.add(new FilterParamsBean(Area.CA.name(), "澳洲产区"));
        mFilterDialog.notifyDataSetChange(data);
        mFilterDialog.setSelectedItem(filterItem);
        // Picking an area only starts a refresh; the presenter then reads the area through
        // getArea, which asks this dialog for its selected item.
        mFilterDialog.setOnItemClickListener(new IDialogItemClickListener<FilterParamsBean>() {
            @Override
            public void onItemClick(View view, FilterParamsBean filterParamsBean, int position) {
                mRefreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.start();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is at its top: canScrollVertically(-1) is
                // true while there is content above, and the result is negated.
                return !mRecyclerView.canScrollVertically(-1);
            }
        });
        mPlaceHolderLayout.subscribe(mAdapter);
    }


    @OnClick(R.id.ll_filter_layout)
    public void onAreaClick() {
        // Keeps a second tap from showing the drop-down again while it is already open.
        if (!mFilterDialog.isShowing()) {
            mFilterDialog.showAsDropDown(mFilterLayout);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onViewCreated, so the refresh layout, handler and dialog
        // all exist.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public Area getArea() {
        FilterParamsBean filterParamsBean = mFilterDialog.getSelectedItem();
        // With no selection the area falls back to ALL. Otherwise an id such as "XAUUSD" maps back
        // to Area.XAUUSD.
        return filterParamsBean == null ? Area.ALL : Area.typeOf(filterParamsBean.getId());
    }

    @Override
    public String getPriceOrderBy() {
        return null;
    }

    @Override
    public String getRoseOrderBy() {
        return null;
    }

    @Override
    public void onLoadDataFailed(String msg) {
        // The spinner is stopped on failure as well, so the header does not stay open while the
        // toast shows the message.
        mRefreshLayout.refreshComplete();
        ToastUtils.failed(getContext(), msg);
    }

    @Override
    public void onLoadDataSuccess(List<Rank2ContentProductInfo> rankingInfoList) {
        mRefreshLayout.refreshComplete();
        // Replaces the whole list and redraws it. The presenter also calls this method with the
        // same list object after live price changes.
        mAdapter.setDataList(rankingInfoList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, Rank2ContentProductInfo productInfo) {
        // The row's product id is passed to the trade route unchanged.
        AppRouter.routeToTrade(getContext(), productInfo.getProductId());
    }
}
