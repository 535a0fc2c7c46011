/*
 * Connects MineFragment's layout to its click handlers. The constructor looks up nine required
 * views and gives each one a debounced listener that forwards to the matching fragment method,
 * keeping each view in a field. unbind clears the target, detaches every listener and drops the
 * view references, so the views stop calling back into the fragment once its view is torn down.
 */
package com.bramerel.ebec.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses null to detect a repeated call.
	 */
	private MineFragment target;

	private View view2131689745;
	private View view2131689751;
	private View view2131689752;
	private View view2131689743;
	private View view2131689742;
	private View view2131689744;
	private View view2131689746;
	private View view2131689748;
	private View view2131689747;

	@UiThread
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing. Every layout bound through this class
		// needs all nine views, including subclass layouts whose bindings call this constructor.
		view = Utils.findRequiredView(source, R.id.btn_my_tickets, "method 'onClickTickets'");
		view2131689745 = view;
		// The debouncing listener drops rapid repeat taps, which keeps a quick double tap from
		// opening two screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickTickets();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onWithdrawClick'");
		view2131689751 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onWithdrawClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onRechargeClick'");
		view2131689752 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRechargeClick();
			}
		});
		// The login tips text and the avatar are two views bound to the same onLoginClick, so a
		// subclass override changes both.
		view = Utils.findRequiredView(source, R.id.tv_login_tips, "method 'onLoginClick'");
		view2131689743 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLoginClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.img_avatar, "method 'onLoginClick'");
		view2131689742 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLoginClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_bill, "method 'onBillClick'");
		view2131689744 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBillClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_address, "method 'onAddressClick'");
		view2131689746 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddressClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onSettingClick'");
		view2131689748 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSettingClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_about_exchange, "method 'onAboutExchangeClick'");
		view2131689747 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAboutExchangeClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MineFragment target = this.target;
		// Calling unbind twice fails here, since the first call left target null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Removing each listener also drops that anonymous listener's hold on the fragment, not
		// just this field's reference.
		view2131689745.setOnClickListener(null);
		view2131689745 = null;
		view2131689751.setOnClickListener(null);
		view2131689751 = null;
		view2131689752.setOnClickListener(null);
		view2131689752 = null;
		view2131689743.setOnClickListener(null);
		view2131689743 = null;
		view2131689742.setOnClickListener(null);
		view2131689742 = null;
		view2131689744.setOnClickListener(null);
		view2131689744 = null;
		view2131689746.setOnClickListener(null);
		view2131689746 = null;
		view2131689748.setOnClickListener(null);
		view2131689748 = null;
		view2131689747.setOnClickListener(null);
		view2131689747 = null;
	}
}
