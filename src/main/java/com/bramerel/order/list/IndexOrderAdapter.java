/*
 * Feeds a RecyclerView from a list of orders: getItemCount and getItemViewType choose between a
 * single placeholder row and one row per order, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills an order row and routes its row tap and unsubscribe tap to the
 * listener with the order and its position. setOrderList only swaps the list and does not notify
 * the RecyclerView, so the caller must request a refresh after calling it.
 */
package com.bramerel.order.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.model.OrderInfo;
import com.bramerel.order.R;
import com.bramerel.order.emptyview.EmptyViewHolder;
import com.bramerel.widget.PriceTextView;
import com.rae.swift.Rx;

import java.util.ArrayList;
import java.util.List;

/**
 * Current orders, one row each with its floating income and an unsubscribe button; one empty row
 * when there are none.
 */
public class IndexOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemSelectListener {
        void onItemSelectListener(View view, OrderInfo orderInfo, int position);

        void onUnsubscribeBtnClickListener(View view, OrderInfo orderInfo, int position);
    }

    /**
     * Set once by the constructor; the click handlers call it without a null check, so it must be
     * non-null before any row is tapped.
     */
    private final OnItemSelectListener mListener;
    /**
     * Never null, because setOrderList substitutes an empty list for null; a list passed in is
     * kept by reference, so later changes to it appear on the next bind.
     */
    private List<OrderInfo> mOrderList = new ArrayList<>();

    public IndexOrderAdapter(OnItemSelectListener listener) {
        mListener = listener;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        mOrderList = orderList == null ? new ArrayList<OrderInfo>() : orderList;
    }

    @Override
    public int getItemCount() {
        // At least one row: 0 orders gives 1, the placeholder; 3 orders gives 3.
        return Math.max(1, mOrderList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: 0 (placeholder) when there are no orders, otherwise 1
        // (order row), so one list never mixes both.
        return mOrderList.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new EmptyViewHolder(inflater.inflate(R.layout.item_empty_view, parent, false));
        }
        return new OrderViewHolder(inflater.inflate(R.layout.item_index_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The placeholder has no order behind it; binding must stop here, since mOrderList.get on
        // an empty list would throw.
        if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).getEmptyTextView().setText(R.string.empty_order);
            return;
        }
        final OrderInfo info = mOrderList.get(position);
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        holder.mName.setText(info.getName());
        // A buydirection of 2 shows the current-price label; any other value shows the
        // settle-price label.
        holder.mType.setText(info.getBuydirection() == 2 ? R.string.current_price_order : R.string.settle_price_order);
        // The string resource is a format pattern into which the order count is substituted.
        holder.mCount.setText(String.format(holder.itemView.getContext().getString(R.string.order_dtail_figure_count), info.getCount()));
        holder.mPrice.setText(Rx.formatPrice(info.getBuyprice()));
        holder.mLast.setText(Rx.formatPrice(info.getLast()));
        holder.mIncome.setPrice(info.getPrifitDifferent());
        // The listener receives the order and position as they were when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemSelectListener(v, info, position);
            }
        });
        holder.mUnsubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onUnsubscribeBtnClickListener(v, info, position);
            }
        });
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final TextView mType;
        final TextView mCount;
        final TextView mPrice;
        final TextView mLast;
        final PriceTextView mIncome;
        final View mUnsubscribe;

        OrderViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_product_name);
            mType = itemView.findViewById(R.id.tv_order_type);
            mCount = itemView.findViewById(R.id.tv_order_count);
            mPrice = itemView.findViewById(R.id.tv_order_price);
            mLast = itemView.findViewById(R.id.tv_latest_price_value);
            mIncome = itemView.findViewById(R.id.tv_order_income);
            mUnsubscribe = itemView.findViewById(R.id.btn_unsubscribe);
        }
    }
}
