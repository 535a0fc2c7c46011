/*
 * Shows a confirmation dialog summarising a pending trade and records whether the user confirmed
 * it. The TradeParams arrive through the "param" argument, are read back in onCreate, and are
 * rendered in onViewCreated once ButterKnife has bound the views. The ensure button sets mIsEnsure
 * before dismissing, so a caller reads isEnsure after the dialog closes. show with params lets one
 * instance be reused for a new trade.
 */
package com.bramerel.product.trade;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramerel.basic.BramerelBasicDialogFragment;
import com.bramerel.model.TradeParams;
import com.bramerel.model.TradeType;
import com.bramerel.product.R;
import com.bramerel.widget.dialog.BramerelAlertDialog;
import com.rae.swift.Rx;

/**
 * 委托单信息
 */

public class TradeConfirmFragment extends BramerelBasicDialogFragment {


    @BindView(R.id.tv_dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.tv_quantity)
    TextView mQuantity;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.tv_fee)
    TextView mFee;
    @BindView(R.id.tv_up)
    TextView mUp;
    @BindView(R.id.tv_down)
    TextView mDown;
    @BindView(R.id.tv_use_ticket)
    TextView mTvUseTicket;
    @BindView(R.id.layout_detain_wine)
    View mLayoutDetainWine;
    @BindView(R.id.tv_detain_wine)
    TextView mTvDetainWine;
    // 交易参数
    private TradeParams mTradeParams;
    // 确认状态
    protected boolean mIsEnsure;

    Unbinder unbinder;

    /**
     * Instances must come from here: onCreate and show both call getArguments(), which is null on
     * an instance built with the bare constructor.
     */
    public static TradeConfirmFragment newInstance(TradeParams param) {

        Bundle args = new Bundle();
        args.putParcelable("param", param);
        TradeConfirmFragment fragment = new TradeConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same "param" key that newInstance and show write.
        mTradeParams = getArguments().getParcelable("param");
    }

    @Override
    protected void onBindView(View view) {
        // Keeps the Unbinder so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.widget_dialog_trade_confirm;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BramerelAlertDialog(getContext());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any type other than BUY gets the sell title.
        mDialogTitle.setText((mTradeParams.type == TradeType.BUY) ? getString(R.string.title_trade_buy) : getString(R.string.title_trade_sell));
        mQuantity.setText(getString(R.string.format_trade_quantity, mTradeParams.quantity));
        // 使用优惠券时，金额和手续费显示为0
        mAmount.setText(getString(R.string.format_trade_rmb, mTradeParams.couponInfo == null ? Rx.formatPrice(mTradeParams.amount) : Rx.formatPrice(0.0)));
        mFee.setText(getString(R.string.format_trade_rmb, mTradeParams.couponInfo == null ? Rx.formatPrice(mTradeParams.fee) : Rx.formatPrice(0.0)));
        // The percent values use Java's default string form plus a percent sign, with no rounding
        // or formatting.
        mUp.setText(mTradeParams.upPercent + "%");
        mDown.setText(mTradeParams.downPercent + "%");
        // The coupon line shows only when couponInfo is set, matching the zeroed amount and fee
        // above.
        mTvUseTicket.setVisibility(mTradeParams.couponInfo == null ? View.GONE : View.VISIBLE);
        if (mTradeParams.couponInfo != null) {
            mTvUseTicket.setText(String.format(getString(R.string.submit_ticket_count), mTradeParams.couponInfo.getFaceValue()));
        }
        // A null or empty challengeType hides the row. Any other value shows it, and
        // detainWineInfo must then be non-null.
        if (TextUtils.isEmpty(mTradeParams.challengeType)) {
            mLayoutDetainWine.setVisibility(View.GONE);
        } else {
            mLayoutDetainWine.setVisibility(View.VISIBLE);
            // The value is unit price times count, formatted once; for example, 3 items at 12.5
            // each formats 37.5.
            mTvDetainWine.setText(String.format("%d件，价值%s", mTradeParams.detainWineNum, Rx.formatPrice(mTradeParams.detainWineInfo.getPrice() * mTradeParams.detainWineNum)));
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_ensure)
    public void onEnsureClick() {
        // Set before dismiss, so a caller that checks isEnsure after dismissal sees the
        // confirmation.
        mIsEnsure = true;
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires onBindView to have run; clears the bound views so none is used after the view
        // is gone.
        unbinder.unbind();
    }

    public boolean isEnsure() {
        return mIsEnsure;
    }

    public void show(FragmentManager manager, TradeParams params) {
        // The new params also go into the arguments, because onCreate reloads mTradeParams from
        // them and would otherwise restore the previous trade. mIsEnsure is reset so an earlier
        // confirmation does not carry over.
        mTradeParams = params;
        getArguments().putParcelable("param", mTradeParams);
        mIsEnsure = false;
        super.show(manager, "tradeConfirm");
    }
}
