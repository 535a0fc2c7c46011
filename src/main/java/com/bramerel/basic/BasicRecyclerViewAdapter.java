package com.bramerel.basic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * A list adapter over one data list; a tap on a row reports the row's item to the click listener.
 * Subclasses create the holders and fill them in {@link #onBindViewHolder(RecyclerView.ViewHolder, int, Object)}.
 */
public abstract class BasicRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    private List<T> mDataList;
    private OnItemClickListener<T> mOnItemClickListener;

    public void setDataList(List<T> dataList) {
        mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final T item = mDataList.get(position);
        onBindViewHolder(holder, position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
