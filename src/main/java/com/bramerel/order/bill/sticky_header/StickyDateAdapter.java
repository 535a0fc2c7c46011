package com.bramerel.order.bill.sticky_header;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.model.DateInfo;
import com.bramerel.order.R;
import com.bramerel.order.bill.viewtype.ViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * A list grouped by day: a date row (getDate of the record's time) goes before the first record of
 * each day, in the order the records come. Subclasses make and bind the record rows; the position
 * they get is the record's index in mRecordObjs.
 */
public abstract class StickyDateAdapter<T extends DateInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mRecordObjs = new ArrayList<>();

    /** For each row: the record's index, or -1 - index of the record that the date row heads. */
    private final List<Integer> mRows = new ArrayList<>();

    public abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    protected abstract String getDate(long mill);

    public void setInfos(List<T> infos) {
        mRecordObjs = infos == null ? new ArrayList<T>() : infos;
        mRows.clear();
        String lastDate = null;
        for (int i = 0; i < mRecordObjs.size(); i++) {
            String date = getDate(mRecordObjs.get(i).getDate());
            if (!date.equals(lastDate)) {
                mRows.add(-1 - i);
                lastDate = date;
            }
            mRows.add(i);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (mRows.get(position) < 0 ? ViewType.HEADER : ViewType.ITEM).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_date, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return getItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int row = mRows.get(position);
        if (row < 0) {
            ((TextView) holder.itemView).setText(getDate(mRecordObjs.get(-1 - row).getDate()));
        } else {
            onBindItemViewHolder(holder, row);
        }
    }
}
