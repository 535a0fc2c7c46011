/*
 * Assigns each of ShipmentInfoFragment's fourteen view fields from the inflated layout by id, and
 * routes clicks on the close view to onViewClicked through a debounced listener. ButterKnife.bind
 * in the fragment's onCreateView constructs this object and hands it back as the Unbinder. unbind
 * nulls the same fourteen fields and detaches the click listener. It can run once, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.bramerel.ebec.home.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

public class ShipmentInfoFragment_ViewBinding implements Unbinder {
  private ShipmentInfoFragment target;

  private View viewTvClose;

  /**
   * The source is the view inflated in onCreateView. All lookups search beneath it.
   */
  @UiThread
  public ShipmentInfoFragment_ViewBinding(final ShipmentInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is absent or the view is not of the expected class.
    target.mTvShipTitle = Utils.findRequiredViewAsType(source, R.id.tv_ship_title, "field 'mTvShipTitle'", TextView.class);
    target.mTvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'mTvSender'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    target.mTvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'mTvNotification'", TextView.class);
    target.mTvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'mTvShipName'", TextView.class);
    target.mTvReceivePlace = Utils.findRequiredViewAsType(source, R.id.tv_receive_place, "field 'mTvReceivePlace'", TextView.class);
    target.mTvPortOfLoading = Utils.findRequiredViewAsType(source, R.id.tv_port_of_loading, "field 'mTvPortOfLoading'", TextView.class);
    target.mTvPortOfDischarge = Utils.findRequiredViewAsType(source, R.id.tv_port_of_discharge, "field 'mTvPortOfDischarge'", TextView.class);
    target.mTvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'mTvTarget'", TextView.class);
    target.mTvTransportTarget = Utils.findRequiredViewAsType(source, R.id.tv_transport_target, "field 'mTvTransportTarget'", TextView.class);
    target.mTvTransportTime = Utils.findRequiredViewAsType(source, R.id.tv_transport_time, "field 'mTvTransportTime'", TextView.class);
    target.mTvTransportTargetWay = Utils.findRequiredViewAsType(source, R.id.tv_transport_target_way, "field 'mTvTransportTargetWay'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    // The close view has no field on the fragment. It is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    // Held only so unbind can remove the listener later.
    viewTvClose = view;
    // The debouncing base class ignores extra clicks until the current one has been handled, so
    // rapid taps on close call dismiss once.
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
    ShipmentInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, so any later unbind hits the check
    // above.
    this.target = null;

    // Clearing the fields keeps the fragment from holding destroyed views after onDestroyView.
    target.mTvShipTitle = null;
    target.mTvSender = null;
    target.mTvReceiver = null;
    target.mTvNotification = null;
    target.mTvShipName = null;
    target.mTvReceivePlace = null;
    target.mTvPortOfLoading = null;
    target.mTvPortOfDischarge = null;
    target.mTvTarget = null;
    target.mTvTransportTarget = null;
    target.mTvTransportTime = null;
    target.mTvTransportTargetWay = null;
    target.mScrollview = null;
    target.mLayoutContainer = null;

    // Detaching the listener drops its reference to the fragment, so the close view no longer
    // reaches it.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
