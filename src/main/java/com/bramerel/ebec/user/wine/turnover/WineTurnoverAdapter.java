/*
 * Lists wine turnover records, each with a name, count, remark and time. Row taps go to an
 * optional OnItemSelectListener, along with the record and its position. setInfos swaps the list
 * and redraws every row; a null list shows nothing.
 */
package com.bramerel.ebec.user.wine.turnover;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.ebec.user.R;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.OnItemSelectListener;

import java.util.List;

/**
 * Wine records: what moved, how many, when and why.
 */
public class WineTurnoverAdapter extends RecyclerView.Adapter<WineTurnoverAdapter.ViewHolder> {

    /**
     * Held by reference; null means no rows.
     */
    private List<WineTurnoverInfo> mInfos;
    private OnItemSelectListener<WineTurnoverInfo> mListener;

    /**
     * May be null; the row click handler checks it before calling.
     */
    public void setListener(OnItemSelectListener<WineTurnoverInfo> listener) {
        mListener = listener;
    }

    public void setInfos(List<WineTurnoverInfo> infos) {
        mInfos = infos;
        // A full refresh rebinds every row, with no move or change animations.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_turnover, parent, false));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Called only for positions below getItemCount, so mInfos is non-null here.
        final WineTurnoverInfo info = mInfos.get(position);
        holder.mTvName.setText(info.getAssetName());
        // Count with its unit, formatted in the default locale; for example, 12 becomes "12件".
        holder.mTvCount.setText(String.format("%d件", info.getNum()));
        holder.mTvRemark.setText(info.getRemark());
        // The time is shown as the record's string, with no further formatting.
        holder.mTvTime.setText(info.getTime());
        // A new listener is set on each bind, so a recycled row reports its current record and the
        // position it had when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemSelectListener(v, info, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvName, mTvCount, mTvRemark, mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCount = itemView.findViewById(R.id.tv_count);
            mTvRemark = itemView.findViewById(R.id.tv_remark);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
