/*
 * Runs the order index screen: an available-balance and income header above a list of orders. The
 * injected presenter is started on resume and whenever the fragment becomes visible while logged
 * in. Results come back through the view callbacks. The quotation feed is registered on every
 * resume and unregistered on stop, whatever the login state. Rows open order detail, the
 * unsubscribe button asks for confirmation first, and recharge works only when logged in. The
 * fragment stays registered with EventBus from onCreate until onDestroy.
 */
package com.bramerel.order.list;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.model.BalanceInfo;
import com.bramerel.model.GameWebSocketInfo;
import com.bramerel.model.OrderInfo;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.RechargeHelper;
import com.bramerel.module.ToastUtils;
import com.bramerel.order.R;
import com.bramerel.order.R2;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.PriceTextView;
import com.bramerel.widget.dialog.DefaultDialog;
import com.rae.swift.Rx;
import com.rae.swift.session.SessionManager;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexOrderFragment extends BasicFragment implements IndexOrderContract.IndexOrderView, IndexOrderAdapter.OnItemSelectListener {

    @BindView(R2.id.tv_last_balance)
    TextView mTvLastBalance;

    @BindView(R2.id.appbarlayout)
    AppBarLayout mLayoutAppbarlayout;

    @BindView(R2.id.tv_income)
    PriceTextView mTvIncome;

    @BindView(R2.id.layout_header)
    CoordinatorLayout mLayoutHeader;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private IndexOrderAdapter mAdapter;

    private IndexOrderContract.Presenter mPresenter;

    public static IndexOrderFragment newInstance() {

        Bundle args = new Bundle();

        IndexOrderFragment fragment = new IndexOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = inject(IndexOrderContract.Presenter.class);
        // EventBus register throws if the class has no @Subscribe method, and onEvent below
        // supplies one.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_index_order;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new IndexOrderAdapter(this);
        // The app bar is expanded again each time the view is bound.
        mLayoutAppbarlayout.setExpanded(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SessionManager.getDefault().isLogin()) {
            // Only start depends on login, while registerQuotation runs on every resume.
            mPresenter.start();
        }
        mPresenter.registerQuotation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so resuming after a stop registers the feed
        // again.
        mPresenter.unregisterQuotation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreate, while mPresenter is still null, so that
        // case is skipped.
        if (isVisibleToUser && SessionManager.getDefault().isLogin() && mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down first, and then this fragment leaves EventBus before the base
        // teardown.
        mPresenter.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefreshCompeted() {

    }

    @Override
    public void onLoadOrderList(List<OrderInfo> infos) {
        mAdapter.setOrderList(infos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtils.failed(getContext(), msg);
    }

    @Override
    public void updateMyIncome(List<OrderInfo> currentOrderInfos) {
        // Sums getPrifitDifferent over all orders and rounds the total half-up to two decimals.
        // For example, 0.125 and 0.5 sum to 0.625, which becomes 0.63, and an empty list gives 0.
        // new BigDecimal(double) keeps the exact binary value of the sum, so a total such as 3.105
        // may round down.
        double income = 0;
        for (OrderInfo info : currentOrderInfos) {
            income += info.getPrifitDifferent();
        }
        income = new BigDecimal(income).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvIncome.setPrice(income);
    }

    @Override
    public void showLoading() {
        AppUI.loading(getContext());
    }

    @Override
    public void hideLoading() {
        AppUI.dismiss();
    }

    @Override
    public void onLoadBalanceFailed(String msg) {
        // When the balance fails to load, the same label format is shown with 0.
        mTvLastBalance.setText(String.format(getString(R.string.available_balance), String.valueOf(0)));
    }

    @Override
    public void onLoadBalanceInfo(BalanceInfo balanceInfo) {
        mTvLastBalance.setText(String.format(getString(R.string.available_balance), Rx.formatPrice(balanceInfo.getBalance())));
    }

    @Override
    public void onUnsubscribeTimeout() {
        // The loading indicator is hidden here, so the timeout path clears it before the failure
        // toast.
        hideLoading();
        ToastUtils.failed(getContext(), "退订超时");
    }

    @Override
    public void onUnsubscribeSuccess(String msg) {
        AppUI.success(getContext(), msg);
    }

    @Override
    public void onLoadGameOrderStatus(final GameWebSocketInfo info) {
        // The dialog is built only while the fragment is attached, since it needs mActivity.
        if(isAdded()){
            DefaultDialog defaultDialog = new DefaultDialog(mActivity);
            // Only the cancel button is shown, because the ensure button is hidden below. Its text
            // comes from the message, or falls back to a fixed label when that is empty.
            defaultDialog.setCancelText(TextUtils.isEmpty(info.getBtnText()) ? "确定" : info.getBtnText());
            defaultDialog.setOnCancelListener(new IAppDialogClickListener() {
                @Override
                public void onClick(IAppDialog iAppDialog, int which) {
                    iAppDialog.dismiss();
                    // The dialog is dismissed first. The web page opens only when the message
                    // carries an address.
                    if (!TextUtils.isEmpty(info.getH5Url())) {
                        AppRouter.routeToWeb(mActivity,info.getH5Url());
                    }
                }
            });
            defaultDialog.setEnsureButtonVisibility(View.GONE);
            defaultDialog.setMessage(info.getMsg());
            defaultDialog.setTitle(info.getTitle());
            defaultDialog.show();
        }
    }

    @Override
    public void onItemSelectListener(View view, OrderInfo orderInfo, int position) {
        AppRouter.routeToOrderDetail(getContext(), orderInfo);
    }

    @Override
    public void onUnsubscribeBtnClickListener(View view, final OrderInfo info, int position) {
        // The order is unsubscribed only after the positive button is tapped, while the negative
        // button just closes the dialog.
        new DialogBuilder(getContext()).setMessage(R.string.dialog_title_unsubscribe)
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog iAppDialog, int which) {
                        iAppDialog.dismiss();
                        // Uses the id and area of the row that was tapped, captured by the final
                        // info parameter.
                        mPresenter.unsubscribeOrder(info.getOrderid(), info.getArea());
                    }
                })
                .negativeButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog iAppDialog, int which) {
                        iAppDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onReload() {
        // Unlike onResume, this restart does not check login first.
        mPresenter.start();
    }

    @OnClick(R2.id.btn_immediate_recharge)
    public void onViewClicked() {
        // When no user is logged in, the tap does nothing.
        if (SessionManager.getDefault().isLogin()) {
            RechargeHelper.toRecharge(getActivity(), this);
        }
    }

    /**
     * Login events are received but change nothing here. The method also gives EventBus the
     * subscriber method that register requires.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
    }


}
