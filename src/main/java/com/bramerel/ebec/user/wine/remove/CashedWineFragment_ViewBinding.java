/*
 * Binds the sell form's number bar, fee, count, price, name, logo and mTvGuaPaiPrice views into
 * the fragment's fields. It also routes taps on the submit view to onSellClick. unbind() nulls the
 * fields and detaches the listener, and it works only once.
 */
package com.bramerel.ebec.user.wine.remove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;
import com.bramerel.widget.BramerelNumberBar;

public class CashedWineFragment_ViewBinding implements Unbinder {
  private CashedWineFragment target;

  private View viewSubmit;

  /**
   * Takes a root view explicitly; the caller passes the fragment's inflated layout, since a
   * fragment has no window of its own.
   */
  @UiThread
  public CashedWineFragment_ViewBinding(final CashedWineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is another class, and names the field in
    // the error.
    target.mNb = Utils.findRequiredViewAsType(source, R.id.nb, "field 'mNb'", BramerelNumberBar.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvGuaPaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_gua_pai_price, "field 'mTvGuaPaiPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSellClick'");
    // Kept so that unbind() can detach the submit listener.
    viewSubmit = view;
    // Debounced, so quick repeated taps on submit call onSellClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashedWineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind() throws.
    this.target = null;

    target.mNb = null;
    target.mTvFee = null;
    target.mTvCount = null;
    target.mTvPrice = null;
    target.mTvName = null;
    target.mIvLogo = null;
    target.mTvGuaPaiPrice = null;

    // Clearing the listener stops the submit view from holding the fragment.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
