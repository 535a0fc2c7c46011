/*
 * Checkout screen for one order, reached by route, that shows the product and amounts, lets the
 * user choose an address and pays through the presenter. The order comes from the "orderInfo"
 * intent extra and is drawn before presenter.start(). The presenter then calls back with the
 * address, balance and payment outcome. Pressing pay shows a loading dialog. onPaySuccess,
 * onPayFailed, onNotMoney and onTradeTimeout each dismiss it. A new address can be picked on
 * another screen and comes back through onActivityResultOK.
 */
package com.bramerel.order.settlement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.model.AddressInfo;
import com.bramerel.model.BalanceInfo;
import com.bramerel.model.OrderInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.DateUtils;
import com.bramerel.module.GlideApp;
import com.bramerel.module.RechargeHelper;
import com.bramerel.order.R;
import com.bramerel.order.R2;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.PriceTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rae.swift.Rx;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

@Route(path = "/settlement/home")
public class SettlementActivity extends BasicActivity implements SettlementContract.View {

    private SettlementContract.Presenter mPresenter;

    @BindView(R2.id.ll_empty_address_layout)
    TextView mEmptyAddressLayout;

    @BindView(R2.id.ll_address_info)
    LinearLayout mAddressInfoLayout;

    @BindView(R2.id.tv_rec_name)
    TextView mRecNameView;

    @BindView(R2.id.tv_phone)
    TextView mPhoneView;

    @BindView(R2.id.tv_address_name)
    TextView mAddressNameView;

    @BindView(R2.id.ll_address_layout)
    LinearLayout mAddressLayout;

    @BindView(R2.id.img_product)
    RoundedImageView mImgProductView;

    @BindView(R2.id.tv_title)
    TextView mProductTitleView;

    @BindView(R2.id.tv_last_price)
    PriceTextView mLastPriceView;

    @BindView(R2.id.tv_quantity)
    TextView mQuantityView;

    @BindView(R2.id.tv_price_unit)
    TextView mPriceUnitView;

    @BindView(R2.id.tv_price)
    TextView mPriceView;

    @BindView(R2.id.tv_balance)
    TextView mBalanceView;

    @BindView(R2.id.tv_amount)
    TextView mAmountView;

    OrderInfo mOrderInfo;

    /**
     * Stays null until the presenter delivers a default address or the user picks one. While null,
     * getAddressId returns null.
     */
    private AddressInfo mAddressInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_settlement);

        // May be null, in which case the order details are not drawn, though the presenter still
        // starts.
        mOrderInfo = getIntent().getParcelableExtra("orderInfo");

        mPresenter = inject(SettlementContract.Presenter.class);

        if (mOrderInfo != null) {
            onLoadOrderInfo(mOrderInfo);
        }
        mPresenter.start();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @Override
    public void onEmptyAddress() {
        mEmptyAddressLayout.setVisibility(android.view.View.VISIBLE);
        mAddressLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onLoadDefaultAddress(AddressInfo addressInfo) {
        mAddressInfo = addressInfo;
        mRecNameView.setText(addressInfo.getReceiver());
        mPhoneView.setText(addressInfo.getMobile());
        mAddressNameView.setText(addressInfo.getFullAddress());
        mEmptyAddressLayout.setVisibility(android.view.View.GONE);
        mAddressLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    @Override
    public void onLoadOrderInfo(OrderInfo orderInfo) {
        mProductTitleView.setText(orderInfo.getName());
        mLastPriceView.setPrice(orderInfo.getLast());
        mQuantityView.setText(getString(R.string.format_remain_count, orderInfo.getCount()));
        mPriceView.setText(Rx.formatPrice(orderInfo.getBuyMoney()));

        GlideApp.with(this)
            .load(orderInfo.getProductpic())
            .into(mImgProductView);

        // Total value is buy price times count, or last price times count when buydirection is 1.
        // For example, last 25 and count 3 give 75, and with buy money 15 the amount due is 60.
        double allAmount = mOrderInfo.getBuyprice() * mOrderInfo.getCount();
        if (orderInfo.getBuydirection() == 1) {
            allAmount = mOrderInfo.getLast() * mOrderInfo.getCount();
        }
        double amount = allAmount - mOrderInfo.getBuyMoney();
        // The total goes to the unit-price view, while the remaining difference goes through
        // onLoadAmount.
        mPriceUnitView.setText(Rx.formatPrice(allAmount));
        onLoadAmount(amount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onLoadAmount(double amount) {
        mAmountView.setText(Rx.formatPrice(amount));
    }

    @Override
    public void onLoadBalanceFailed(String msg) {
        mBalanceView.setText("加载余额错误");
    }

    @Override
    public void onLoadBalanceInfo(BalanceInfo balanceInfo) {
        mBalanceView.setText(Rx.formatPrice(balanceInfo.getBalance()));
    }

    @OnClick(R2.id.ll_address_info)
    public void onAddressInfoClick() {
        AppRouter.routeToEditAddress(this, mAddressInfo, false);
    }

    @OnClick(R2.id.ll_empty_address_layout)
    public void onEmptyAddressClick() {
        AppRouter.routeToOrderAddress(this, true);
    }

    @OnClick(R2.id.btn_pay)
    public void onPayClick() {
        AppUI.loading(this, "正在处理..");
        mPresenter.pay();
    }

    @Override
    public void onPaySuccess() {
        AppUI.dismiss();

        // Buy money is overwritten with the presenter's amount before the order is handed to the
        // status screen, together with the current time and a status text.
        mOrderInfo.setBuyMoney(mPresenter.getAmount());
        AppRouter.routeToSettlementStatus(this, mOrderInfo, DateUtils.formatDate(System.currentTimeMillis()), "待发货");

        // RESULT_OK tells the calling screen that payment went through before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayFailed(String msg) {
        AppUI.dismiss();
        new DialogBuilder(this).negativeButtonHidden().setMessage(msg).show();
    }

    @Override
    public String getAddressId() {
        return mAddressInfo == null ? null : mAddressInfo.getId();
    }

    @Override
    public void onNotMoney() {
        AppUI.dismiss();
        new DialogBuilder(getContext())
            .setMessage("账户可用余额不足，前往充值？")
            .positiveButtonClickListener(new IAppDialogClickListener() {
                @Override
                public void onClick(IAppDialog dialog, int which) {
                    dialog.dismiss();
                    // The positive button closes the dialog and opens recharging.
                    RechargeHelper.toRecharge(SettlementActivity.this, SettlementActivity.this);
                }
            })
            .show();
    }

    @Override
    public void onTradeTimeout() {
        AppUI.dismiss();
        // The dialog cannot be cancelled and has no negative button. Any dismissal opens the order
        // center and finishes this screen.
        new DialogBuilder(getContext())
            .setMessage("补款取货响应超时，请勿重复操作，是否现在前往订单中心？")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .negativeButtonHidden()
            .positiveButtonText("立即前往")
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppRouter.routeToOrderCenter(SettlementActivity.this);
                    finish();
                    AppUI.dismiss();
                }
            }).show();
    }

    @Override
    protected void onActivityResultOK(int requestCode, Intent data) {
        super.onActivityResultOK(requestCode, data);
        // Only the address pick with data carries a new address, under "data". It replaces the
        // current one and switches the layout to the address view.
        if (requestCode == AppRouter.REQ_SELECT_ADDRESS && data != null) {
            mAddressInfo = data.getParcelableExtra("data");
            onLoadDefaultAddress(mAddressInfo);
        }
    }

}
