/*
 * Binds the views of a PickUpWineFragment layout to the fragment's fields and routes clicks to its
 * handler methods, then undoes both. The constructor finds each view under the given source view
 * and casts it to the field's type. For three clickable views it also keeps the view in a field
 * here and attaches a debounced listener that calls the fragment. unbind may run only once: it
 * nulls the fragment's fields and removes the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.bramerel.ebec.user.wine.remove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;
import com.bramerel.widget.BramerelNumberBar;

public class PickUpWineFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private PickUpWineFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View view2131689810;

  private View view2131689812;

  private View view2131689773;

  @UiThread
  public PickUpWineFragment_ViewBinding(final PickUpWineFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target for the empty-address view.
    view = Utils.findRequiredView(source, R.id.ll_empty_address_layout, "field 'mTvEmptyAddressLayout' and method 'onSelectAddressListener'");
    // castView checks that the found view is a TextView, so a layout with another view type under
    // this id fails at bind time rather than later.
    target.mTvEmptyAddressLayout = Utils.castView(view, R.id.ll_empty_address_layout, "field 'mTvEmptyAddressLayout'", TextView.class);
    view2131689810 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onSelectAddressListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddressListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_info, "field 'mLlAddressInfo' and method 'onAddressInfoClick'");
    target.mLlAddressInfo = Utils.castView(view, R.id.ll_address_info, "field 'mLlAddressInfo'", LinearLayout.class);
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressInfoClick();
      }
    });
    target.mTvRecName = Utils.findRequiredViewAsType(source, R.id.tv_rec_name, "field 'mTvRecName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mLlAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'mLlAddressLayout'", LinearLayout.class);
    target.mNb = Utils.findRequiredViewAsType(source, R.id.nb, "field 'mNb'", BramerelNumberBar.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The submit button has no field on the fragment; only its click is bound, and the view is
    // kept here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitListener'");
    view2131689773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpWineFragment target = this.target;
    // A second unbind fails here with a clear message instead of a NullPointerException on the
    // already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding stops referring to the fragment.
    this.target = null;

    target.mTvEmptyAddressLayout = null;
    target.mLlAddressInfo = null;
    target.mTvRecName = null;
    target.mTvPhone = null;
    target.mTvAddressName = null;
    target.mLlAddressLayout = null;
    target.mNb = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvCount = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer keep it reachable.
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
  }
}
