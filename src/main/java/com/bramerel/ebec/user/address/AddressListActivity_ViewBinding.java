/*
 * Binds the address list screen's placeholder, refresh layout, list and add button to the
 * activity's fields. Taps on the add button go to jumpToEditAddress through a debouncing click
 * listener. The button view is also kept in this binding, so unbind can remove its listener after
 * it clears the fields. Calling unbind a second time throws.
 */
package com.bramerel.ebec.user.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;
import com.bramerel.widget.CommonRefreshLayout;
import com.rae.widget.RaePlaceHolderLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewAddAddress;

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mHolderLayout = Utils.findRequiredViewAsType(source, R.id.holder_layout, "field 'mHolderLayout'", RaePlaceHolderLayout.class);
    target.mRaeFragmentLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRaeFragmentLayout'", CommonRefreshLayout.class);
    target.mAddressListView = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'mAddressListView'", ListView.class);
    // The same view is both the mAddressButton field and the click source, so it is found once and
    // then cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'mAddressButton' and method 'jumpToEditAddress'");
    target.mAddressButton = Utils.castView(view, R.id.btn_add_address, "field 'mAddressButton'", Button.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToEditAddress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHolderLayout = null;
    target.mRaeFragmentLayout = null;
    target.mAddressListView = null;
    target.mAddressButton = null;

    // Dropping the listener matters because the anonymous listener holds the activity. Without
    // this, a late tap could still call into a target whose fields are now null.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
