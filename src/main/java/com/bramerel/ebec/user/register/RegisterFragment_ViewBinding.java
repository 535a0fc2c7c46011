/*
 * Connects RegisterFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view in source, casts it to the field's type, and for
 * clickable views installs a debouncing listener that calls the matching fragment method. Views
 * that received a listener are kept in fields so unbind can detach them later. unbind then nulls
 * every fragment field and drops the target, and a second call throws.
 */
package com.bramerel.ebec.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private RegisterFragment target;

    /**
     * Each of these holds a view that was given a click listener, kept only so unbind can remove
     * it.
     */
    private View view2131689684;
    private View view2131689739;
    private View view2131689807;
    private View view2131689765;
    private View view2131689763;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field named in its message if the id is missing
        // or the view has the wrong type, so binding fails at once on a layout without these ids.
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneText'", EditText.class);
        target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordText'", EditText.class);
        target.mOrgNoText = Utils.findRequiredViewAsType(source, R.id.et_org_no, "field 'mOrgNoText'", EditText.class);
        target.mSmsCodeText = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mSmsCodeText'", EditText.class);
        // A view that is both a field and a click target is looked up once, cast for the field and
        // reused for the listener; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterButton' and method 'onRegClick'");
        target.mRegisterButton = Utils.castView(view, R.id.btn_register, "field 'mRegisterButton'", Button.class);
        view2131689684 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls onRegClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_edit_delete, "field 'mEditDeleteView' and method 'onEditDeleteClick'");
        target.mEditDeleteView = Utils.castView(view, R.id.img_edit_delete, "field 'mEditDeleteView'", ImageView.class);
        view2131689739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditDeleteClick();
            }
        });
        target.mEyes = Utils.findRequiredViewAsType(source, R.id.cb_eyes, "field 'mEyes'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'mSendSMSView' and method 'onSendSmsClick'");
        target.mSendSMSView = Utils.castView(view, R.id.btn_send_sms, "field 'mSendSMSView'", TextView.class);
        view2131689807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendSmsClick();
            }
        });
        target.mContractView = Utils.findRequiredViewAsType(source, R.id.tv_user_contract_tips, "field 'mContractView'", TextView.class);
        // tv_contract and btn_scan have no field, only a click handler, so only the view reference
        // for unbind is kept.
        view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onContractClick'");
        view2131689765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContractClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onScanClick'");
        view2131689763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment target = this.target;
        // Copying to a local and then clearing the field makes a second unbind fail fast instead
        // of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, RegisterFragment.dismissLoading sees mRegisterButton as null and
        // skips its work.
        target.mPhoneText = null;
        target.mPasswordText = null;
        target.mOrgNoText = null;
        target.mSmsCodeText = null;
        target.mRegisterButton = null;
        target.mEditDeleteView = null;
        target.mEyes = null;
        target.mSendSMSView = null;
        target.mContractView = null;

        // Removing the listeners stops these views from keeping the fragment reachable through the
        // anonymous listener classes.
        view2131689684.setOnClickListener(null);
        view2131689684 = null;
        view2131689739.setOnClickListener(null);
        view2131689739 = null;
        view2131689807.setOnClickListener(null);
        view2131689807 = null;
        view2131689765.setOnClickListener(null);
        view2131689765 = null;
        view2131689763.setOnClickListener(null);
        view2131689763 = null;
    }
}
