/*
 * Shows a fixed summary of one order from the OrderInfo given to newInstance. The info travels in
 * the fragment's arguments under ARG_PARAM1, is read back in onCreate, and fills the bound views
 * in onBindView. refresh ignores quotation updates, so the values stay as bound.
 */
package com.bramerel.order.detail;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramerel.model.OrderInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.module.GlideApp;
import com.bramerel.order.R;
import com.bramerel.widget.PriceTextView;
import com.blankj.utilcode.utils.TimeUtils;
import com.rae.swift.Rx;

public class RecordFragment extends OrderDetailFragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays null if the fragment has no arguments; onBindView then leaves every view unfilled.
     */
    private OrderInfo mInfo;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_code)
    TextView mTvProductCode;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_income_total)
    PriceTextView mTvIncomeTotal;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_order_unsubscribe_amount)
    TextView mTvOrderUnsubscribeAmount;
    @BindView(R.id.tv_order_unsubscribe_date)
    TextView mTvOrderUnsubscribeDate;
    @BindView(R.id.tv_order_fee)
    TextView mTvOrderFee;
    @BindView(R.id.tv_order_service)
    TextView mTvOrderService;
    @BindView(R.id.tv_order_income)
    PriceTextView mTvOrderIncome;
    @BindView(R.id.tv_rise)
    TextView mTvRise;
    @BindView(R.id.tv_decline)
    TextView mTvDecline;

    public static RecordFragment newInstance(OrderInfo info) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        // Stored in the arguments bundle, so the info is available again after the fragment is
        // recreated.
        args.putSerializable(ARG_PARAM1, info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInfo = (OrderInfo) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_record;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Both checks must pass: getString and the image load need an attached fragment, and every
        // line below reads mInfo.
        if (isAdded() && mInfo != null) {
            GlideApp.with(this).load(mInfo.getProductpic()).placeholder(R.color.dividerColor).into(mIvProduct);
            mTvProductName.setText(mInfo.getName());
            // A buy direction of exactly 2 shows the current-price label; any other value,
            // including unknown ones, shows the settle-price label.
            mTvType.setText(mInfo.getBuydirection() == 2 ? R.string.current_price_order : R.string.settle_price_order);
            mTvProductCode.setText(mInfo.getProductCode());
            // The count is inserted into the order_dtail_figure_count format string.
            mTvCount.setText(String.format(getString(R.string.order_dtail_figure_count), mInfo.getCount()));
            mTvIncomeTotal.setPrice(mInfo.getPlamount());
            mTvOrderAmount.setText(Rx.formatPrice(mInfo.getBuyprice()));
            mTvOrderUnsubscribeAmount.setText(Rx.formatPrice(mInfo.getSellprice()));
            mTvOrderNum.setText(mInfo.getOrdernum());
            // Both dates are epoch milliseconds turned into text by TimeUtils.millis2String with
            // its default pattern.
            mTvOrderDate.setText(TimeUtils.millis2String(mInfo.getAddtime()));
            mTvOrderUnsubscribeDate.setText(TimeUtils.millis2String(mInfo.getSelltime()));
            mTvOrderFee.setText(Rx.formatPrice(mInfo.getBuyMoney()));
            mTvOrderService.setText(Rx.formatPrice(mInfo.getFee()));
            mTvOrderIncome.setPrice(mInfo.getActualAmount());
            // The limit is shown as a percentage rounded to two decimals, so 0.1 shows "10.0%" and
            // 0.07 shows "7.0%". Only an exact 0.0 shows "无".
            mTvRise.setText(mInfo.getToplimit() == 0.0 ? "无" : String.format("%s%%", Math.round(mInfo.getToplimit() * 10000) / 100.0));
            // Same rule as the rise limit: 0.055 gives Math.round(550.0…) = 550, then 550 / 100.0
            // = 5.5, shown as "5.5%".
            mTvDecline.setText(mInfo.getBottomlimit() == 0.0 ? "无" : String.format("%s%%", Math.round(mInfo.getBottomlimit() * 10000) / 100.0));
        }
    }

    /**
     * Left empty, so live quotations never change this screen.
     */
    @Override
    public void refresh(SparseArray<QuotationInfo> quotations) {

    }
}
