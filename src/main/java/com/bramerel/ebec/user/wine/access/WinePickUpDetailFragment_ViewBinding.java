/*
 * Binds the views of a WinePickUpDetailFragment to its fields and wires its copy view's click
 * handler, then undoes both in unbind. The constructor looks up each view in the given source view
 * by resource id and stores the copy view so unbind can detach its listener. unbind clears the
 * target reference first, so only the first call succeeds and any later call throws.
 */
package com.bramerel.ebec.user.wine.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class WinePickUpDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets this to null, which also marks the binding
   * as cleared.
   */
  private WinePickUpDetailFragment target;

  /**
   * The copy view, kept so unbind can remove its click listener; the other views are reached only
   * through the target's fields.
   */
  private View view2131689782;

  @UiThread
  public WinePickUpDetailFragment_ViewBinding(final WinePickUpDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView,
    // and the quoted text names the field in that error.
    target.mTvOutputType = Utils.findRequiredViewAsType(source, R.id.tv_output_type, "field 'mTvOutputType'", TextView.class);
    target.mTvOutputDate = Utils.findRequiredViewAsType(source, R.id.tv_output_date, "field 'mTvOutputDate'", TextView.class);
    target.mTvTurnoverNum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_num, "field 'mTvTurnoverNum'", TextView.class);
    target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mTvReceiveName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'mTvSendStatus'", TextView.class);
    target.mTvDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_num, "field 'mTvDeliveryNum'", TextView.class);
    // Found as a plain View first because the same view serves both the field and the click
    // binding; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onCopyClickListener'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    view2131689782 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onCopyClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WinePickUpDetailFragment target = this.target;
    // Guards against a second unbind; the target is nulled right after, so only the first call
    // gets past here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOutputType = null;
    target.mTvOutputDate = null;
    target.mTvTurnoverNum = null;
    target.mTvReceiveName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvSendStatus = null;
    target.mTvDeliveryNum = null;
    target.mTvCopy = null;

    // Removing the listener releases the anonymous class's hold on the fragment, which it captured
    // as a final parameter.
    view2131689782.setOnClickListener(null);
    view2131689782 = null;
  }
}
