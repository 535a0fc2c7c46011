/*
 * Shows one open order passed in as a parcel and lets the user act on it. onCreate reads the order
 * and the trade API. onBindView fills the fixed fields, then price and limits. refresh, fed by the
 * parent's quotation subscription, stores the new last price in mInfo and redraws price and
 * income. Each change request goes through submit, which shows a loading dialog, registers the
 * request under TAG so onDestroy can dispose it, and runs a success callback that updates mInfo
 * and the views. Stop limits are held in mInfo as fractions and sent as whole percents.
 */
package com.bramerel.order.detail;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.TimeUtils;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.ITradeApi;
import com.bramerel.model.OrderInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.event.UnsubscribeOrderEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.GlideApp;
import com.bramerel.order.R;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;
import com.bramerel.sdk.RxObservable;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.BramerelNumberBar;
import com.bramerel.widget.PriceTextView;
import com.rae.swift.Rx;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * An open order: live price and income, the order's terms, stop-profit and stop-loss (each
 * adjustable in steps of the number bar), pick-up (settlement, request 104) and unsubscribe.
 */
public class DefaultFragment extends OrderDetailFragment {

    /**
     * Bundle key for the parcelled order, shared by newInstance and onCreate.
     */
    private static final String ARG_ORDER = "orderInfo";
    /**
     * Key under which submit registers its requests; onDestroy disposes everything registered
     * under it.
     */
    private static final String TAG = "DefaultFragment";

    ImageView mIvProduct;
    TextView mTvProductName;
    TextView mTvLatestPrice;
    TextView mBtnPrice;
    PriceTextView mTvIncomeTotal;
    TextView mTvIncomePrecent;
    TextView mTvOrderType;
    TextView mTvOrderNum;
    TextView mTvOrderDate;
    TextView mTvOrderPrice;
    TextView mTvOrderCount;
    TextView mTvOrderAmount;
    TextView mTvDeposit;
    TextView mTvServiceFee;
    TextView mTvRise;
    TextView mTvDecline;
    FrameLayout mLayoutRiseDefault;
    RelativeLayout mLayoutRiseAdjust;
    FrameLayout mLayoutDeclineDefault;
    RelativeLayout mLayoutDeclineAdjust;
    TextView mTvProductCode;
    BramerelNumberBar mNbRise;
    BramerelNumberBar mNbDecline;

    /**
     * The order shown. refresh and the submit callbacks change it in place, so later redraws use
     * the new last price and limits.
     */
    private OrderInfo mInfo;
    private ITradeApi mTradeApi;

    public static DefaultFragment newInstance(OrderInfo info) {
        DefaultFragment fragment = new DefaultFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER, info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the argument set by newInstance; without it mInfo is null and onBindView fails.
        mInfo = getArguments().getParcelable(ARG_ORDER);
        mTradeApi = ApiFactory.getInstance().getTradeApi();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_order_default;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        GlideApp.with(this).load(mInfo.getProductpic()).placeholder(R.color.dividerColor).into(mIvProduct);
        mTvProductName.setText(mInfo.getName());
        mTvProductCode.setText(mInfo.getProductCode());
        // Direction 2 gets the current-price label; any other value gets the settle-price label.
        mTvOrderType.setText(mInfo.getBuydirection() == 2 ? R.string.current_price_order : R.string.settle_price_order);
        mTvOrderNum.setText(mInfo.getOrdernum());
        mTvOrderDate.setText(TimeUtils.millis2String(mInfo.getAddtime()));
        mTvOrderPrice.setText(Rx.formatPrice(mInfo.getBuyprice()));
        mTvOrderCount.setText(String.format(getString(R.string.order_dtail_figure_count), mInfo.getCount()));
        // Order amount is buy price times count, the same cost that showPrice divides by.
        mTvOrderAmount.setText(Rx.formatPrice(mInfo.getBuyprice() * mInfo.getCount()));
        mTvDeposit.setText(Rx.formatPrice(mInfo.getBuyMoney()));
        mTvServiceFee.setText(Rx.formatPrice(mInfo.getFee()));
        showPrice();
        showLimits();
    }

    @Override
    public void onDestroy() {
        RxObservable.dispose(TAG);
        super.onDestroy();
    }

    @Override
    public void refresh(SparseArray<QuotationInfo> quotations) {
        // Quotations are keyed by the numeric product id, so the order's string id is parsed
        // first.
        QuotationInfo quotation = quotations.get(Rx.parseInt(mInfo.getProductid()));
        // Before the views are bound a quotation is skipped entirely and is not stored in mInfo
        // either.
        if (quotation != null && mTvLatestPrice != null) {
            mInfo.setLast(quotation.getMarketPrice());
            showPrice();
        }
    }

    private void showPrice() {
        // Example: buy price 50 and count 4 give cost 200, and a profit difference of 10 then
        // shows 5%. A zero cost shows 0% instead of dividing by zero.
        double cost = mInfo.getBuyprice() * mInfo.getCount();
        mTvLatestPrice.setText(Rx.formatPrice(mInfo.getLast()));
        mTvIncomeTotal.setPrice(mInfo.getPrifitDifferent());
        mTvIncomePrecent.setText(Rx.formatPrice(cost == 0 ? 0 : mInfo.getPrifitDifferent() * 100 / cost) + "%");
    }

    private void showLimits() {
        mTvRise.setText(percent(mInfo.getToplimit()));
        mTvDecline.setText(percent(mInfo.getBottomlimit()));
    }

    private static String percent(double limit) {
        // Limits are fractions, and 0 shows the no-limit text. Example: 0.15 rounds to 15%.
        return limit == 0 ? "无" : Math.round(limit * 100) + "%";
    }

    public void onPriceTrendClick() {
        AppRouter.routeToTrade(getContext(), mInfo.getProductid());
    }

    public void onPickUp() {
        // Request code 104 lets the hosting activity recognise the settlement result when it
        // returns.
        ARouter.getInstance().build("/settlement/home").withParcelable("orderInfo", mInfo).navigation(mActivity, 104);
    }

    public void onUnsubscribe() {
        new DialogBuilder(getContext()).setMessage(R.string.dialog_title_unsubscribe)
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        // On success, posts the cancelled order id on the EventBus, then finishes
                        // the activity.
                        submit(mTradeApi.cancel(mInfo.getOrderid(), mInfo.getArea()), new Runnable() {
                            @Override
                            public void run() {
                                UnsubscribeOrderEvent event = new UnsubscribeOrderEvent();
                                event.orderId = mInfo.getOrderid();
                                EventBus.getDefault().post(event);
                                mActivity.finish();
                            }
                        });
                    }
                })
                .show();
    }

    public void onRiseAdjustClick() {
        adjust(mLayoutRiseDefault, mLayoutRiseAdjust, true);
        // The number bar works in whole percents: a top limit of 0.2 starts it at 20.
        mNbRise.setValue((int) Math.round(mInfo.getToplimit() * 100));
    }

    public void onRiseCancleClick() {
        adjust(mLayoutRiseDefault, mLayoutRiseAdjust, false);
    }

    public void onDeclineAdjustClick() {
        adjust(mLayoutDeclineDefault, mLayoutDeclineAdjust, true);
        mNbDecline.setValue((int) Math.round(mInfo.getBottomlimit() * 100));
    }

    public void onDeclineCancleClick() {
        adjust(mLayoutDeclineDefault, mLayoutDeclineAdjust, false);
    }

    public void onRiseAdjustSubmit() {
        final int value = mNbRise.getValue();
        // The value is sent as a whole percent. On success it is stored back as a fraction (20
        // becomes 0.2), so showLimits displays it the same way as the loaded limit, and the adjust
        // panel closes.
        submit(mTradeApi.setOrderTopLitmitUpdate(mInfo.getOrderid(), value), new Runnable() {
            @Override
            public void run() {
                mInfo.setToplimit(value / 100.0);
                showLimits();
                onRiseCancleClick();
            }
        });
    }

    public void onDeclineAdjustSubmit() {
        final int value = mNbDecline.getValue();
        // Same flow as the rise submit, applied to the bottom limit.
        submit(mTradeApi.setOrderBottomLitmitUpdate(mInfo.getOrderid(), value), new Runnable() {
            @Override
            public void run() {
                mInfo.setBottomlimit(value / 100.0);
                showLimits();
                onDeclineCancleClick();
            }
        });
    }

    private static void adjust(View defaultLayout, View adjustLayout, boolean adjusting) {
        // Of each pair, the default layout and the adjust layout are shown one at a time.
        defaultLayout.setVisibility(adjusting ? View.GONE : View.VISIBLE);
        adjustLayout.setVisibility(adjusting ? View.VISIBLE : View.GONE);
    }

    /** Sends the request under a loading dialog; success runs onSuccess, failure shows the message. */
    private void submit(Observable<Empty> request, final Runnable onSuccess) {
        // The dialog opened here is dismissed in accept; onError instead passes the message to
        // AppUI.failed.
        AppUI.loading(getContext());
        // Registered under TAG so that onDestroy disposes a request that is still in flight.
        RxObservable.create(request, TAG).subscribe(new ApiDefaultObserver<Empty>() {
            @Override
            protected void onError(String message) {
                AppUI.failed(getContext(), message);
            }

            @Override
            protected void accept(Empty value) {
                AppUI.dismiss();
                onSuccess.run();
            }
        });
    }
}
