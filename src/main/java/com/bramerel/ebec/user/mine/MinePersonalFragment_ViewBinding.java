/*
 * Binds the personal-profile views of MinePersonalFragment on top of what the parent binding sets
 * up, and sends five button clicks to the fragment's handlers. The constructor calls super first.
 * It then looks up each required view by id, assigns the two text views and the brokerage view,
 * and attaches a debouncing click listener to every button. unbind() reverses this: it clears the
 * fragment fields and detaches each listener, and only then calls super.unbind(), so the parent's
 * bindings are released after this class's own.
 */
package com.bramerel.ebec.user.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.user.R;

public class MinePersonalFragment_ViewBinding extends MineFragment_ViewBinding {
  /**
   * Kept so unbind() can clear the fragment's fields; setting it to null marks the binding as
   * released.
   */
  private MinePersonalFragment target;

  /**
   * Button views are kept in fields so their listeners can be removed in unbind() without looking
   * the views up again.
   */
  private View btnMyBrokerageView;

  private View btnWithdrawView;

  private View btnRechargeView;

  private View btnShareView;

  private View btnHelpView;

  @UiThread
  public MinePersonalFragment_ViewBinding(final MinePersonalFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileView'", TextView.class);
    target.mBalanceView = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceView'", TextView.class);
    View view;
    // The brokerage button needs both a field and a click handler, so it is found once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_my_brokerage, "field 'mTvMyBrokerage' and method 'onMyBrokerageClick'");
    target.mTvMyBrokerage = Utils.castView(view, R.id.btn_my_brokerage, "field 'mTvMyBrokerage'", TextView.class);
    btnMyBrokerageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyBrokerageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onWithdrawClick'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onRechargeClick'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onHelperClick'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelperClick();
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalFragment target = this.target;
    // A second call to unbind() fails here instead of clearing fields of a fragment it no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileView = null;
    target.mBalanceView = null;
    target.mTvMyBrokerage = null;

    btnMyBrokerageView.setOnClickListener(null);
    btnMyBrokerageView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;

    super.unbind();
  }
}
