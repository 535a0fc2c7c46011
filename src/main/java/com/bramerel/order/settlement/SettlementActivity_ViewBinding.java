/*
 * Connects SettlementActivity's fields and click handlers to the views of its layout. Each
 * required view is found by id under the source view, which by default is the window's decor view,
 * and is cast to the field's type. The views for the two address areas and the pay button get
 * debouncing click listeners that forward to the matching activity method, and are kept in fields.
 * unbind uses those fields to clear the listeners, then nulls every bound field. Calling unbind a
 * second time throws.
 */
package com.bramerel.order.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.order.R;
import com.bramerel.widget.PriceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SettlementActivity_ViewBinding implements Unbinder {

    private SettlementActivity target;

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        // Searching from the decor view covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        this.target = target;

        // The description text names the field and method, and appears in the error thrown when
        // the view is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.ll_empty_address_layout, "field 'mEmptyAddressLayout' and method 'onEmptyAddressClick'");
        target.mEmptyAddressLayout = Utils.castView(view, R.id.ll_empty_address_layout, "field 'mEmptyAddressLayout'", TextView.class);
        // Kept so unbind can remove the listener later.
        emptyAddressLayoutView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmptyAddressClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_address_info, "field 'mAddressInfoLayout' and method 'onAddressInfoClick'");
        target.mAddressInfoLayout = Utils.castView(view, R.id.ll_address_info, "field 'mAddressInfoLayout'", LinearLayout.class);
        addressInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressInfoClick();
            }
        });

        // These views have no click handlers, so they are only assigned to the activity and not
        // kept here.
        target.mRecNameView = Utils.findRequiredViewAsType(source, R.id.tv_rec_name, "field 'mRecNameView'", TextView.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
        target.mAddressNameView = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mAddressNameView'", TextView.class);
        target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'mAddressLayout'", LinearLayout.class);
        target.mImgProductView = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'mImgProductView'", RoundedImageView.class);
        target.mProductTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mProductTitleView'", TextView.class);
        target.mLastPriceView = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'mLastPriceView'", PriceTextView.class);
        target.mQuantityView = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'mQuantityView'", TextView.class);
        target.mPriceUnitView = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mPriceUnitView'", TextView.class);
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
        target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceView'", TextView.class);
        target.mAmountView = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountView'", TextView.class);
        // The pay button has no field, only a click method, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettlementActivity target = this.target;
        // target is nulled before anything else, which makes any second call hit this check and
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references keeps the activity from holding views after unbinding.
        target.mEmptyAddressLayout = null;
        target.mAddressInfoLayout = null;
        target.mRecNameView = null;
        target.mPhoneView = null;
        target.mAddressNameView = null;
        target.mAddressLayout = null;
        target.mImgProductView = null;
        target.mProductTitleView = null;
        target.mLastPriceView = null;
        target.mQuantityView = null;
        target.mPriceUnitView = null;
        target.mPriceView = null;
        target.mBalanceView = null;
        target.mAmountView = null;


        // Removing the listeners stops these views from calling back into the activity.
        emptyAddressLayoutView.setOnClickListener(null);
        emptyAddressLayoutView = null;

        addressInfoLayoutView.setOnClickListener(null);
        addressInfoLayoutView = null;

        payView.setOnClickListener(null);
        payView = null;

    }

    /**
     * Set only in the constructor, and unbind depends on all three being non-null.
     */
    private View emptyAddressLayoutView;

    private View addressInfoLayoutView;

    private View payView;

}
