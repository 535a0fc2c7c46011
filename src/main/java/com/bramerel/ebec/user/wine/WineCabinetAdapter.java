/*
 * Shows the wines in the cabinet in a RecyclerView. Taps on a row, its pick-up button or its sell
 * button go to one optional listener, together with the wine and its position. setInfos only swaps
 * the list, and getItemCount treats a null list as empty.
 */
package com.bramerel.ebec.user.wine;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.ebec.user.R;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.module.GlideApp;
import com.rae.swift.Rx;

import java.util.List;

/**
 * The wines held in the cabinet, each with its pick-up and sell buttons.
 */
public class WineCabinetAdapter extends RecyclerView.Adapter<WineCabinetAdapter.ViewHolder> {

    /**
     * Held by reference as the caller passed it; the adapter never copies it.
     */
    private List<WineCabinetDetailInfo> mInfos;
    private OnWineCabinetAdapterListener mListener;

    /**
     * May stay null; every click handler checks it before calling.
     */
    public void setListener(OnWineCabinetAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Does not notify the RecyclerView, so the rows change only after the caller sends a notify or
     * the rows are bound again.
     */
    public void setInfos(List<WineCabinetDetailInfo> infos) {
        mInfos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine_cabinet, parent, false));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // RecyclerView asks only for positions below getItemCount, so mInfos is non-null here.
        final WineCabinetDetailInfo info = mInfos.get(position);
        // The divider colour fills the image while the picture loads, and the Glide request is
        // tied to the image view.
        GlideApp.with(holder.mIvLogo).load(info.getPic()).placeholder(R.color.dividerColor).into(holder.mIvLogo);
        holder.mTvName.setText(info.getAssetName());
        // The price gets the yuan sign in front of the value that Rx.formatPrice returns.
        holder.mTvPrice.setText(String.format("￥%s", Rx.formatPrice(info.getPrice())));
        // Formatted in the default locale, which is why the lint warning is suppressed. For
        // example, 3 becomes "3件".
        holder.mTvCount.setText(String.format("%d件", info.getAssetNum()));
        // New listeners are set on every bind, so a recycled row reports its current wine and the
        // position it had when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemSelectListener(v, info, position);
            }
        });
        holder.mTvPickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onPickUpClickListener(v, info, position);
            }
        });
        holder.mTvSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onSellClickListener(v, info, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows before setInfos is called, or after a null list is passed.
        return mInfos == null ? 0 : mInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvLogo;
        final TextView mTvName, mTvPrice, mTvCount, mTvPickUp, mTvSell;

        ViewHolder(View itemView) {
            super(itemView);
            mIvLogo = itemView.findViewById(R.id.iv_logo);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvCount = itemView.findViewById(R.id.tv_count);
            mTvPickUp = itemView.findViewById(R.id.tv_pick_up);
            mTvSell = itemView.findViewById(R.id.tv_sell);
        }
    }

    public interface OnWineCabinetAdapterListener {
        void onItemSelectListener(View view, WineCabinetDetailInfo info, int position);

        void onPickUpClickListener(View view, WineCabinetDetailInfo info, int position);

        void onSellClickListener(View view, WineCabinetDetailInfo info, int position);
    }
}
