/*
 * Lays a progress bar and a tip text over the chart children and drives them from two flags.
 * Loading is shown and hidden directly. The tip depends on mEmpty and mTrade together and is
 * recomputed whenever either one changes.
 */
package com.bramerel.module.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a stock chart and shows over it a loading indicator, "暂无数据" when there is no data, or
 * "休市中" while the market is closed.
 */
public class StockLayout extends FrameLayout {

    private final ProgressBar mLoadingView;
    private final TextView mTipsView;
    private boolean mEmpty;
    /**
     * Starts true, so until setIsTrade is called only an empty state shows a tip.
     */
    private boolean mTrade = true;

    public StockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTipsView = new TextView(context);
        mTipsView.setVisibility(GONE);
        addView(mTipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children inflated from XML are added after the constructor's two views and would draw
        // above them; bringing both to the front keeps the overlays on top.
        mLoadingView.bringToFront();
        mTipsView.bringToFront();
    }

    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }

    public void dismissLoading() {
        mLoadingView.setVisibility(GONE);
    }

    public void setEmpty(boolean empty) {
        mEmpty = empty;
        updateTips();
    }

    public void setIsTrade(boolean isTrade) {
        mTrade = isTrade;
        updateTips();
    }

    private void updateTips() {
        mTipsView.setText(mTrade ? "暂无数据" : "休市中");
        // A closed market shows its tip even when data exists. Example: mEmpty false and mTrade
        // false make the closed text visible.
        mTipsView.setVisibility(mEmpty || !mTrade ? VISIBLE : GONE);
    }
}
