/*
 * Binds the trade screen's views into TradeActivity's fields and routes four clickable views to
 * its handlers, using ButterKnife's lookup helpers. The constructor does every lookup at once and
 * fails on the first view that is missing or has the wrong type. It keeps each clicked view in a
 * private field. unbind reverses this by clearing the activity's view fields and detaching the
 * four listeners, and it may run only once per binding.
 */
package com.bramerel.product.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.product.R;

public class TradeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null and uses that null to detect a second unbind.
     */
    private TradeActivity target;

    /**
     * These four views are kept only so unbind can remove their listeners; the product detail and
     * price temp views have no matching field on the activity.
     */
    private View btnBuyView;
    private View btnPriceTempIconView;
    private View btnProductDetailView;
    private View btnPriceTempView;

    @UiThread
    public TradeActivity_ViewBinding(TradeActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // window; call this after the content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeActivity_ViewBinding(final TradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // absent, so a layout change that drops this view fails here instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onBuyClick'");
        // The cast only requires a TextView, so a Button or any other TextView subclass under
        // btn_buy also passes.
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", TextView.class);
        btnBuyView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a
        // later main-thread pass, so a fast double tap calls onBuyClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyClick();
            }
        });
        target.mTvStopTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_trade_time, "field 'mTvStopTradeTime'", TextView.class);
        target.mTvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
        target.mLayoutPriceTemp = Utils.findRequiredViewAsType(source, R.id.layout_price_temp, "field 'mLayoutPriceTemp'", LinearLayout.class);
        // The field number and the id suffix differ for each price button, so match by id when
        // editing the layout.
        target.mBtnPrice1 = Utils.findRequiredViewAsType(source, R.id.btn_price10, "field 'mBtnPrice1'", Button.class);
        target.mBtnPrice2 = Utils.findRequiredViewAsType(source, R.id.btn_price50, "field 'mBtnPrice2'", Button.class);
        target.mBtnPrice3 = Utils.findRequiredViewAsType(source, R.id.btn_price100, "field 'mBtnPrice3'", Button.class);
        target.mBtnPrice4 = Utils.findRequiredViewAsType(source, R.id.btn_price200, "field 'mBtnPrice4'", Button.class);
        target.mBtnPrice5 = Utils.findRequiredViewAsType(source, R.id.btn_price500, "field 'mBtnPrice5'", Button.class);
        // Despite the btn_ id prefix, this view must be an EditText or the cast fails.
        target.mEtPriceCustomer = Utils.findRequiredViewAsType(source, R.id.btn_price_customer, "field 'mEtPriceCustomer'", EditText.class);
        target.mProductView = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'mProductView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
        target.mNumberView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberView'", TextView.class);
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
        target.mOpenView = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mOpenView'", TextView.class);
        target.mCloseView = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mCloseView'", TextView.class);
        target.mHighView = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'mHighView'", TextView.class);
        target.mLowView = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'mLowView'", TextView.class);
        // Bound as a plain View, so any view type may sit under this id; the same holds for
        // mHeaderView and mLayoutWine.
        target.mBottomLayout = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mBottomLayout'");
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'mFragmentContainer'", FrameLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
        // This arrow and the btn_price_temp view bound below both call onViewClicked, so that
        // handler cannot tell which of the two was tapped.
        view = Utils.findRequiredView(source, R.id.btn_price_temp_icon, "field 'mArrowView' and method 'onViewClicked'");
        target.mArrowView = Utils.castView(view, R.id.btn_price_temp_icon, "field 'mArrowView'", ImageView.class);
        btnPriceTempIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", FrameLayout.class);
        target.mHeaderView = Utils.findRequiredView(source, R.id.header_view, "field 'mHeaderView'");
        target.mHeaderLogo = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeaderLogo'", ImageView.class);
        target.mTvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvBuyPrice'", TextView.class);
        target.mLayoutWine = Utils.findRequiredView(source, R.id.layout_fragment_pay_wine, "field 'mLayoutWine'");
        target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
        // Bound for its click only; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_product_detail, "method 'onProductDetailClick'");
        btnProductDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProductDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_price_temp, "method 'onViewClicked'");
        btnPriceTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeActivity target = this.target;
        // A second unbind throws here because target is already null. Copying target into a local
        // first lets the field be cleared while the lines below still reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields releases the view tree; any activity code that reads them after
        // unbind gets null.
        target.mBtnBuy = null;
        target.mTvStopTradeTime = null;
        target.mTvPriceTitle = null;
        target.mLayoutPriceTemp = null;
        target.mBtnPrice1 = null;
        target.mBtnPrice2 = null;
        target.mBtnPrice3 = null;
        target.mBtnPrice4 = null;
        target.mBtnPrice5 = null;
        target.mEtPriceCustomer = null;
        target.mProductView = null;
        target.mTitleView = null;
        target.mNumberView = null;
        target.mPriceView = null;
        target.mOpenView = null;
        target.mCloseView = null;
        target.mHighView = null;
        target.mLowView = null;
        target.mBottomLayout = null;
        target.mFragmentContainer = null;
        target.mScrollView = null;
        target.mArrowView = null;
        target.mLayoutHeader = null;
        target.mHeaderView = null;
        target.mHeaderLogo = null;
        target.mTvBuyPrice = null;
        target.mLayoutWine = null;
        target.mTvProductCode = null;

        // Each anonymous listener captures the activity, so a listener left attached would keep
        // the activity reachable from its view.
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        btnPriceTempIconView.setOnClickListener(null);
        btnPriceTempIconView = null;
        btnProductDetailView.setOnClickListener(null);
        btnProductDetailView = null;
        btnPriceTempView.setOnClickListener(null);
        btnPriceTempView = null;
    }
}
