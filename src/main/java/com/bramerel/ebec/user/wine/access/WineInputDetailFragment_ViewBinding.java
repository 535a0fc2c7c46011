/*
 * Connects the three TextView fields of WineInputDetailFragment to views found by id under a root
 * view, and unbind sets them back to null.
 */
package com.bramerel.ebec.user.wine.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class WineInputDetailFragment_ViewBinding implements Unbinder {

    private WineInputDetailFragment target;

    @UiThread
    public WineInputDetailFragment_ViewBinding(WineInputDetailFragment target, View source) {
        this.target = target;

        // Each lookup raises an error that names the quoted field if the id is missing or is not a
        // TextView.
        target.mTvOutputType = Utils.findRequiredViewAsType(source, R.id.tv_output_type, "field 'mTvOutputType'", TextView.class);
        target.mTvOutputDate = Utils.findRequiredViewAsType(source, R.id.tv_output_date, "field 'mTvOutputDate'", TextView.class);
        target.mTvTurnoverNum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_num, "field 'mTvTurnoverNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WineInputDetailFragment target = this.target;
        // A second unbind fails because the first one has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the target reachable so its fields can still be cleared below.
        this.target = null;

        target.mTvOutputType = null;
        target.mTvOutputDate = null;
        target.mTvTurnoverNum = null;
    }
}
