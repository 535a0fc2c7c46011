/*
 * Shows a ranking list in which each row carries a user, an amount and, for the first three rows
 * only, a medal icon. setRankings installs the list and triggers a full redraw. getItemCount
 * treats a missing list as empty. onBindViewHolder fills each row through views that ButterKnife
 * binds in the ViewHolder constructor.
 */
package com.bramerel.ebec.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.model.Rank1Content;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Rank1Content> rank1Content;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final Rank1Content info = rank1Content.get(i);
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.tvRankingName.setText(info.getUser());
        viewHolder.tvRankingAmount.setText(info.getAmount());
        // Positions 0, 1 and 2 get ic_rank1, ic_rank2 and ic_rank3. Every later row passes 0,
        // which leaves that row without an icon even when it is a recycled row that showed one
        // before.
        int resId = 0;
        if (i == 0) {
            resId = R.mipmap.ic_rank1;
        } else if (i == 1) {
            resId = R.mipmap.ic_rank2;
        } else if (i == 2) {
            resId = R.mipmap.ic_rank3;
        }
        viewHolder.ivRanking.setImageResource(resId);
    }

    @Override
    public int getItemCount() {
        return rank1Content == null ? 0 : rank1Content.size();
    }

    void setRankings(List<Rank1Content> rank1Content) {
        // A null list is ignored. A list equal to the current one by List.equals skips the
        // refresh, and element equality rests on Rank1Content.equals.
        if (rank1Content != null && !rank1Content.equals(this.rank1Content)) {
            this.rank1Content = rank1Content;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.layout_ranking3)
        RelativeLayout layoutRanking;
        @BindView(R2.id.iv_ranking3)
        ImageView ivRanking;
        @BindView(R2.id.tv_ranking3_name)
        TextView tvRankingName;
        @BindView(R2.id.tv_ranking3_amount)
        TextView tvRankingAmount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
