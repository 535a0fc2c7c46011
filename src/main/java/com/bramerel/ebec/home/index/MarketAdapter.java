/*
 * Binds a list of market quotes into fixed-width cells that each show a product name and a price
 * coloured by the sign of its change. setDatas replaces the list and redraws everything,
 * onCreateViewHolder inflates a cell, and onBindViewHolder fills it, sizes it and wires its click
 * to the listener given through setOnItemClickListener. getItemCount reports zero until data
 * arrives, so no binding happens before then.
 */
package com.bramerel.ebec.home.index;

import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.ebec.home.R;
import com.bramerel.model.ResMarketInfo;
import com.bramerel.module.OnItemSelectListener;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.Utils;

import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemSelectListener<ResMarketInfo> mListener;
    private List<ResMarketInfo> mDatas;


    void setOnItemClickListener(OnItemSelectListener<ResMarketInfo> listener) {
        this.mListener = listener;
    }

    /**
     * A null list is ignored and the previous one stays; the list is kept by reference, so later
     * changes to it show only after another notify call.
     */
    void setDatas(List<ResMarketInfo> datas) {
        if (datas != null) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_home, parent, false);
        return new MarketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MarketViewHolder holders = (MarketViewHolder) holder;
        final ResMarketInfo info = mDatas.get(position);
        final double scope = info.getScope();
        // A positive scope picks buyColor, a negative one sellColor, and zero picks textPrimary;
        // NaN also lands in the last branch because both comparisons are false.
        int id;
        if (scope > 0) {
            id = com.bramerel.product.R.color.buyColor;
        } else if (scope < 0) {
            id = com.bramerel.product.R.color.sellColor;
        } else {
            id = com.bramerel.product.R.color.textPrimary;
        }
        Resources resources = Utils.getContext().getResources();
        holders.mTvPrice.setTextColor(ResourcesCompat.getColor(resources, id, null));
        holders.mTvTitle.setText(info.getProductName());
        holders.mTvPrice.setText(info.getPrice());
        // About three cells fill 88.5% of the screen width: a 1080-pixel screen gives 1080 × 0.885
        // / 3 = 318.6, truncated to 318.
        int itemWidth = (int) (ScreenUtils.getScreenWidth() * 0.885f / 3);
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) holders.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        holders.itemView.setLayoutParams(layoutParams);
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; with none set, a click does nothing.
                if (mListener != null) {
                    mListener.onItemSelectListener(holders.itemView, info, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvPrice;

        public MarketViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_name);
            mTvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
