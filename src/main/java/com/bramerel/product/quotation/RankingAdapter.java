/*
 * Turns each ranking entry into a row: onCreateViewHolder inflates one row layout used for every
 * position, and onBindViewHolder receives the entry along with its position and fills in the rank,
 * name, price with a yuan sign, and the change as a signed percentage.
 */
package com.bramerel.product.quotation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.basic.BasicRecyclerViewAdapter;
import com.bramerel.model.Rank2ContentProductInfo;
import com.bramerel.product.R;
import com.rae.swift.Rx;

/**
 * Rows of the order ranking: rank, product name, latest price and its change from the close.
 */
public class RankingAdapter extends BasicRecyclerViewAdapter<Rank2ContentProductInfo> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_ranking, parent, false);
        return new RankingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Rank2ContentProductInfo info) {
        RankingViewHolder holder = (RankingViewHolder) viewHolder;
        holder.mTvIndex.setText(String.valueOf(info.getIndex()));
        holder.mTvName.setText(info.getName());
        holder.mTvPrice.setText(String.format("¥%s", Rx.formatPrice(info.getLastPrice())));
        // The value is multiplied by 100 and %+ forces a sign, so 0.0123 shows as "+1.23%" and
        // −0.05 as "-5.00%"; %% is a literal percent sign.
        holder.mTvScope.setText(String.format("%+.2f%%", info.getScopePercent() * 100));
    }

    static class RankingViewHolder extends RecyclerView.ViewHolder {
        /**
         * All four views are looked up once, when the holder is created, so binding a recycled row
         * does no lookups.
         */
        TextView mTvIndex, mTvName, mTvPrice, mTvScope;

        RankingViewHolder(View itemView) {
            super(itemView);
            mTvIndex = itemView.findViewById(R.id.tv_index);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvScope = itemView.findViewById(R.id.tv_scope);
        }
    }
}
