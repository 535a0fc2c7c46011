/*
 * Wires DetainWineFragment to its layout. It looks up four required views by id and assigns them
 * to the fragment's fields. Three of them get debounced click listeners that call the fragment's
 * click handlers. The clicked views are kept in fields so that unbind can detach their listeners
 * and clear the fragment's view references.
 */
package com.bramerel.product.trade.wine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.product.R;

public class DetainWineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private DetainWineFragment target;

  /**
   * These three fields hold the tv_detain, tv_detain_status and tv_no_wine views, kept only so
   * unbind can remove their click listeners.
   */
  private View view2131624224;

  private View view2131624226;

  private View view2131624227;

  @UiThread
  public DetainWineFragment_ViewBinding(final DetainWineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every bound view must exist in it.
    view = Utils.findRequiredView(source, R.id.tv_detain, "field 'mTvDetain' and method 'onDetainWineDescribeClick'");
    target.mTvDetain = Utils.castView(view, R.id.tv_detain, "field 'mTvDetain'", TextView.class);
    view2131624224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetainWineDescribeClick();
      }
    });
    // The checkbox gets no click listener here; the fragment sets its checked-change listener
    // itself.
    target.mCbOpen = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'mCbOpen'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_detain_status, "field 'mTvDetainStatus' and method 'onViewClicked'");
    target.mTvDetainStatus = Utils.castView(view, R.id.tv_detain_status, "field 'mTvDetainStatus'", TextView.class);
    view2131624226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can read its tag.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_wine, "field 'mTvNoWine' and method 'onNoWineClick'");
    target.mTvNoWine = Utils.castView(view, R.id.tv_no_wine, "field 'mTvNoWine'", TextView.class);
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoWineClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetainWineFragment target = this.target;
    // A second unbind is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetain = null;
    target.mCbOpen = null;
    target.mTvDetainStatus = null;
    target.mTvNoWine = null;

    view2131624224.setOnClickListener(null);
    view2131624224 = null;
    view2131624226.setOnClickListener(null);
    view2131624226 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;
  }
}
