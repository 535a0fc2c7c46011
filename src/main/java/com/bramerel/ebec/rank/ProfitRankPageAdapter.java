/*
 * Shows one card per ranking section, with the title in one text view and the section's entries
 * joined into a numbered multi-line string in the other. The list and the click listener are set
 * from outside and may be null; an unset list gives zero rows.
 */
package com.bramerel.ebec.rank;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.ebec.home.R;
import com.bramerel.model.ProfitRankHomeItems;
import com.bramerel.model.Rank1Content;
import com.bramerel.module.OnItemSelectListener;

import java.util.List;

/**
 * Sections of the profit ranking: a title over the leading users and their profits, one line each.
 */
public class ProfitRankPageAdapter extends RecyclerView.Adapter<ProfitRankPageAdapter.ProfitRankViewHolder> {
    private OnItemSelectListener<ProfitRankHomeItems> mListener;
    /**
     * Held by reference, so replacing or editing it needs a notify call before the rows redraw.
     */
    private List<ProfitRankHomeItems> mInfos;

    void setListener(OnItemSelectListener<ProfitRankHomeItems> listener) {
        mListener = listener;
    }

    void setInfos(List<ProfitRankHomeItems> infos) {
        mInfos = infos;
    }

    @Override
    public ProfitRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_rank, parent, false);
        return new ProfitRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfitRankViewHolder holder, final int position) {
        final ProfitRankHomeItems item = mInfos.get(position);
        holder.mTvTitle.setText(item.getTitle());
        StringBuilder lines = new StringBuilder();
        List<Rank1Content> contents = item.getRankContent();
        // The null check sits in the loop condition, so a section without content shows an empty
        // body. Example: entries for users u1 with 500 and u2 with 320 give "1  u1  500", a
        // newline, then "2  u2  320".
        for (int i = 0; contents != null && i < contents.size(); i++) {
            lines.append(i == 0 ? "" : "\n").append(i + 1).append("  ")
                    .append(contents.get(i).getUser()).append("  ").append(contents.get(i).getAmount());
        }
        holder.mTvContent.setText(lines);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setListener do nothing; the position passed is the one
                // captured at bind time.
                if (mListener != null) {
                    mListener.onItemSelectListener(v, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfos != null ? mInfos.size() : 0;
    }

    static class ProfitRankViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvContent;

        ProfitRankViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
