/*
 * Feeds history game orders to a date-grouped sticky-header adapter. It inflates and binds only
 * the ITEM view type, reusing the current-orders view holder for each row. Row clicks go to a
 * listener set by the owning screen. The base class gets each record's date text from getDate.
 */
package com.bramerel.order.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.model.GameOrderInfo;
import com.bramerel.module.OnItemSelectListener;
import com.bramerel.order.R;
import com.bramerel.order.bill.sticky_header.StickyDateAdapter;
import com.bramerel.order.bill.viewtype.ViewType;
import com.blankj.utilcode.utils.TimeUtils;

public class GameHistoryOrderAdapter extends StickyDateAdapter<GameOrderInfo>{

    private OnItemSelectListener<GameOrderInfo> mOnItemSelectListener;

    void setOnItemSelectListener(OnItemSelectListener<GameOrderInfo> onItemSelectListener){
        mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == ViewType.ITEM.ordinal()){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_order,viewGroup,false);
            return new GameOrderAdapter.GameOrderViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof GameOrderAdapter.GameOrderViewHolder){
            GameOrderAdapter.GameOrderViewHolder holder = (GameOrderAdapter.GameOrderViewHolder) viewHolder;
            // position is used directly as an index into the inherited mRecordObjs list, so it
            // must be a record index within that list's bounds.
            final GameOrderInfo info = mRecordObjs.get(position);
            holder.setData(info);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; a tap before setOnItemSelectListener is called is
                    // ignored.
                    if(mOnItemSelectListener != null){
                        mOnItemSelectListener.onItemSelectListener(view,info,position);
                    }
                }
            });
        }
    }

    @Override
    protected String getDate(long mill) {
        // Two records on the same calendar day give the same yyyy-MM-dd string, for example 2 PM
        // and 9 PM of one day.
        return TimeUtils.millis2String(mill,"yyyy-MM-dd");
    }
}
