/*
 * Binds RegisterEnterpriseActivity's views from its layout and wires four clickable views to its
 * handlers, each through a debouncing listener. The licence image and the licence button both call
 * onImageLicenseClick, while the licence row calls onButtonLicenseClick directly. The one-argument
 * constructor binds against the activity's decor view. unbind() clears the activity's fields and
 * detaches every listener, and it may run only once.
 */
package com.bramerel.ebec.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class RegisterEnterpriseActivity_ViewBinding implements Unbinder {
  private RegisterEnterpriseActivity target;

  private View imgLicenseView;

  private View btnRegisterView;

  private View btnLicenseView;

  private View llLicenseView;

  @UiThread
  public RegisterEnterpriseActivity_ViewBinding(RegisterEnterpriseActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterEnterpriseActivity_ViewBinding(final RegisterEnterpriseActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found once with findRequiredView and then
    // cast; a view of the wrong type is reported with the field's name.
    view = Utils.findRequiredView(source, R.id.img_license, "field 'mLicenseImage' and method 'onImageLicenseClick'");
    target.mLicenseImage = Utils.castView(view, R.id.img_license, "field 'mLicenseImage'", ImageView.class);
    imgLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLicenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegButton' and method 'onRegClick'");
    target.mRegButton = Utils.castView(view, R.id.btn_register, "field 'mRegButton'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegClick();
      }
    });
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameText'", EditText.class);
    target.mIdCardText = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mIdCardText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_license, "method 'onImageLicenseClick'");
    btnLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLicenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_license, "method 'onButtonLicenseClick'");
    llLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLicenseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterEnterpriseActivity target = this.target;
    // Throws on a second call because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLicenseImage = null;
    target.mRegButton = null;
    target.mNameText = null;
    target.mIdCardText = null;

    // Listeners are removed as well as the references, so the views no longer call into the
    // released activity.
    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLicenseView.setOnClickListener(null);
    btnLicenseView = null;
    llLicenseView.setOnClickListener(null);
    llLicenseView = null;
  }
}
