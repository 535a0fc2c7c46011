/*
 * Connects the four view fields of RankingAdapter.ViewHolder to views found by id in the item
 * layout, and clears them again. ButterKnife.bind in the ViewHolder constructor finds this class
 * by its name and calls the constructor; unbind may run only once per instance.
 */
package com.bramerel.ebec.home.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

public class RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingAdapter.ViewHolder target;

  @UiThread
  public RankingAdapter$ViewHolder_ViewBinding(RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name is put into that error message.
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking3, "field 'ivRanking'", ImageView.class);
    target.tvRankingName = Utils.findRequiredViewAsType(source, R.id.tv_ranking3_name, "field 'tvRankingName'", TextView.class);
    target.tvRankingAmount = Utils.findRequiredViewAsType(source, R.id.tv_ranking3_amount, "field 'tvRankingAmount'", TextView.class);
    target.layoutRanking = Utils.findRequiredViewAsType(source, R.id.layout_ranking3, "field 'layoutRanking'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRanking = null;
    target.tvRankingName = null;
    target.tvRankingAmount = null;
    target.layoutRanking = null;
  }
}
