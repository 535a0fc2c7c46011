// Stand-in for com.rae.widget.RaePlaceHolderLayout (not a published library); used by basic WebViewFragment (and its
// RaeWebViewClient), product RankingListFragment, ebec AddressListActivity and TicketActivity.
package com.rae.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A placeholder over the content: a loading spinner or a message (empty, error). Hidden by
 * {@link #dismiss()}; a click on the message calls the retry listener.
 */
public class RaePlaceHolderLayout extends FrameLayout {
    private static final String EMPTY_TEXT = "暂无数据";

    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public RaePlaceHolderLayout(Context context) {
        this(context, null);
    }

    public RaePlaceHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.GRAY);
        mTextView.setText(EMPTY_TEXT);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showLoading();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setVisibility(GONE);
    }

    /** Shows the message (the empty text unless {@link #setText(String)} changed it). */
    public void onEmpty() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTextView.setVisibility(VISIBLE);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        mTextView.setOnClickListener(listener);
    }

    /** Follows the adapter: hidden while it has items, the empty message when a change leaves it empty. */
    public void subscribe(final RecyclerView.Adapter<?> adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getItemCount() > 0) {
                    dismiss();
                } else {
                    onEmpty();
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }
}
