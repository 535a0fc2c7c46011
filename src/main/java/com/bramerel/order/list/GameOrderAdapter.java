/*
 * Shows a list of game orders, each row inflated from one layout and filled by its holder with the
 * name, the asset price times the count, and the creation time. setGameOrders swaps the backing
 * list, turning null into an empty list, and sends no change notice itself, so callers notify the
 * adapter afterwards. Tap handling is set on each bind and reports the row's order and position to
 * the listener when one is set.
 */
package com.bramerel.order.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.bramerel.model.GameOrderInfo;
import com.bramerel.module.OnItemSelectListener;
import com.bramerel.order.R;
import com.rae.swift.Rx;

import java.util.ArrayList;
import java.util.List;

/**
 * Current game orders, one row each; a tap goes to the listener.
 */
public class GameOrderAdapter extends RecyclerView.Adapter<GameOrderAdapter.GameOrderViewHolder> {

    private List<GameOrderInfo> mGameOrders = new ArrayList<>();
    private OnItemSelectListener<GameOrderInfo> mOnItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener<GameOrderInfo> listener) {
        mOnItemSelectListener = listener;
    }

    public void setGameOrders(List<GameOrderInfo> gameOrders) {
        // The given list is kept as is, not copied. Null becomes an empty list, so getItemCount
        // still works.
        mGameOrders = gameOrders == null ? new ArrayList<GameOrderInfo>() : gameOrders;
    }

    @Override
    public GameOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_order, parent, false));
    }

    @Override
    public void onBindViewHolder(GameOrderViewHolder holder, final int position) {
        final GameOrderInfo info = mGameOrders.get(position);
        holder.setData(info);
        // A new click listener is set on each bind, so a recycled row reports the order it shows
        // now. The position is the one at bind time and stays the same if rows move without a
        // rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelectListener(view, info, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGameOrders.size();
    }

    public static class GameOrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mAsset;
        private final TextView mTime;

        public GameOrderViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_game_name);
            mAsset = itemView.findViewById(R.id.tv_game_asset);
            mTime = itemView.findViewById(R.id.tv_game_time);
        }

        public void setData(GameOrderInfo info) {
            mName.setText(info.getGameName());
            // Example: a count of 3 shows the price as Rx.formatPrice returns it, then a
            // multiplication sign and 3.
            mAsset.setText(Rx.formatPrice(info.getAssetPrice()) + " × " + info.getAssetNum());
            // The creation time is in milliseconds and is shown in the utility's default date
            // pattern.
            mTime.setText(TimeUtils.millis2String(info.getCreateTime()));
        }
    }
}
