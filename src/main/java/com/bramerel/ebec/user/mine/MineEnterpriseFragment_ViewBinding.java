/*
 * Wires the enterprise screen's extra views. The parent binding runs first so all base buttons are
 * bound, then the mobile field is looked up and three buttons get debounced listeners that forward
 * to the fragment's handlers. unbind reverses this and lets the parent clear its own bindings
 * last.
 */
package com.bramerel.ebec.user.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class MineEnterpriseFragment_ViewBinding extends MineFragment_ViewBinding {
	private MineEnterpriseFragment target;

	private View view2131689754;
	private View view2131689757;
	private View view2131689755;

	@UiThread
	public MineEnterpriseFragment_ViewBinding(final MineEnterpriseFragment target, View source) {
		// Must run before the lookups below so the base views and listeners exist too; a required
		// view missing from the layout throws there.
		super(target, source);

		this.target = target;

		View view;
		// The field is assigned straight onto the fragment, so mMobileView is usable once this
		// constructor returns and is null again after unbind.
		target.mMobileView = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_help_center, "method 'onHelpCenterClick'");
		view2131689754 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onHelpCenterClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutClick'");
		view2131689757 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLogoutClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_about_me, "method 'onAboutMeClick'");
		view2131689755 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAboutMeClick();
			}
		});
	}

	@Override
	public void unbind() {
		MineEnterpriseFragment target = this.target;
		// A second unbind call fails here because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMobileView = null;

		view2131689754.setOnClickListener(null);
		view2131689754 = null;
		view2131689757.setOnClickListener(null);
		view2131689757 = null;
		view2131689755.setOnClickListener(null);
		view2131689755 = null;

		// Parent cleanup comes last, after this class's own field and listeners are cleared.
		super.unbind();
	}
}
