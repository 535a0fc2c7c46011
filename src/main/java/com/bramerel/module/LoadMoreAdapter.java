/*
 * Puts a footer row after the wrapped adapter's rows while showLoadMore is in effect, and turns
 * binding that footer into a page request. Positions below the wrapped adapter's count go straight
 * to it, so its own view types and positions are unchanged. The one extra position, equal to that
 * count, is the footer. mLoading blocks a second onLoadMore call when the footer is rebound, until
 * showLoadMore or hideLoadMoreView resets it; both of those also set the footer flag and redraw
 * the whole list.
 */
package com.bramerel.module;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wraps a list adapter and adds a footer row while more pages may follow; the footer coming into
 * view asks the listener for the next page, once until the footer is shown or hidden again.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned only for the footer position; the wrapped adapter's types pass through unchanged,
     * so none of them may be -1.
     */
    private static final int TYPE_LOAD_MORE = -1;

    private final Activity mActivity;
    private final RecyclerView.Adapter mAdapter;
    private OnLoadListener mOnLoadListener;
    private boolean mShowLoadMore;
    private boolean mLoading;

    public LoadMoreAdapter(Activity activity, RecyclerView.Adapter adapter) {
        mActivity = activity;
        mAdapter = adapter;
        // Only onChanged is overridden, so a notifyDataSetChanged on the wrapped adapter redraws
        // this list, footer included.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    public void showLoadMore() {
        mShowLoadMore = true;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void hideLoadMoreView() {
        mShowLoadMore = false;
        mLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 wrapped rows, position 10 is the footer, and it is reached only when
        // getItemCount has added it.
        return position == mAdapter.getItemCount() ? TYPE_LOAD_MORE : mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_LOAD_MORE) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(mActivity);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setText("正在加载…");
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_LOAD_MORE) {
            mAdapter.onBindViewHolder(holder, position);
        } else if (!mLoading && mOnLoadListener != null) {
            mLoading = true;
            mOnLoadListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (mShowLoadMore ? 1 : 0);
    }

    public interface OnLoadListener {
        void onLoadMore();

        void onRetry();
    }
}
