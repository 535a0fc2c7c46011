/*
 * Connects the five TextView fields of WineCashedDetailFragment to views found by id under a root
 * view, and disconnects them again. The constructor sets every field, and unbind nulls them all
 * and forgets the target.
 */
package com.bramerel.ebec.user.wine.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class WineCashedDetailFragment_ViewBinding implements Unbinder {

    private WineCashedDetailFragment target;

    @UiThread
    public WineCashedDetailFragment_ViewBinding(WineCashedDetailFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is missing or is not a
        // TextView.
        target.mTvOutputType = Utils.findRequiredViewAsType(source, R.id.tv_output_type, "field 'mTvOutputType'", TextView.class);
        target.mTvOutputDate = Utils.findRequiredViewAsType(source, R.id.tv_output_date, "field 'mTvOutputDate'", TextView.class);
        target.mTvTurnoverNum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_num, "field 'mTvTurnoverNum'", TextView.class);
        target.mTvGuaPaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_gua_pai_price, "field 'mTvGuaPaiPrice'", TextView.class);
        // Here the field name and the view id differ: mTvGuaPaiAmount reads from tv_fee.
        target.mTvGuaPaiAmount = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvGuaPaiAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WineCashedDetailFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is read into a local first so its fields can still be cleared after the
        // reference is dropped.
        this.target = null;

        target.mTvOutputType = null;
        target.mTvOutputDate = null;
        target.mTvTurnoverNum = null;
        target.mTvGuaPaiPrice = null;
        target.mTvGuaPaiAmount = null;
    }
}
