/*
 * Binds TradeConfirmFragment's nine display views and wires its cancel and ensure buttons, looking
 * each one up under a given root view with ButterKnife helpers. The constructor fails on the first
 * missing or mistyped view. unbind clears the fragment's fields and detaches both listeners, and a
 * second unbind throws.
 */
package com.bramerel.product.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.product.R;

public class TradeConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private TradeConfirmFragment target;

    /**
     * Kept only to detach listeners later; the fragment has no fields for the two buttons.
     */
    private View btnCancelView;
    private View btnEnsureView;

    @UiThread
    public TradeConfirmFragment_ViewBinding(final TradeConfirmFragment target, View source) {
        this.target = target;

        View view;
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mDialogTitle'", TextView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'mQuantity'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmount'", TextView.class);
        target.mFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mFee'", TextView.class);
        target.mUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mUp'", TextView.class);
        target.mDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mDown'", TextView.class);
        target.mTvUseTicket = Utils.findRequiredViewAsType(source, R.id.tv_use_ticket, "field 'mTvUseTicket'", TextView.class);
        // Typed as a plain View, so the container may be any view type.
        target.mLayoutDetainWine = Utils.findRequiredView(source, R.id.layout_detain_wine, "field 'mLayoutDetainWine'");
        target.mTvDetainWine = Utils.findRequiredViewAsType(source, R.id.tv_detain_wine, "field 'mTvDetainWine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onEnsureClick'");
        btnEnsureView = view;
        // Debounced, so repeat taps that arrive before the listener re-enables itself on the main
        // thread are dropped and one double tap cannot run onEnsureClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnsureClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeConfirmFragment target = this.target;
        // Copying target into a local lets this.target be nulled first while the fields below stay
        // reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogTitle = null;
        target.mQuantity = null;
        target.mAmount = null;
        target.mFee = null;
        target.mUp = null;
        target.mDown = null;
        target.mTvUseTicket = null;
        target.mLayoutDetainWine = null;
        target.mTvDetainWine = null;

        // Detaching matters because each listener captures the fragment and would keep it
        // reachable from its button.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnEnsureView.setOnClickListener(null);
        btnEnsureView = null;
    }
}
