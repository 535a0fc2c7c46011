/*
 * Shows cabinet wines: setInfos copies the given list and refreshes, setCanChangeCount decides
 * whether a row's number bar can be edited and how high it may go, and onBindViewHolder fills in
 * the image, name, price and bar, then routes bar taps and the select tap to the listener. A bar
 * tap reports the bar's current value, but the select tap reports the info's temp count, not the
 * bar. setCanChangeCount takes effect only on the next bind.
 */
package com.bramerel.product.trade.wine;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.module.GlideApp;
import com.bramerel.product.R;
import com.bramerel.widget.BramerelNumberBar;
import com.rae.swift.Rx;

import java.util.ArrayList;
import java.util.List;

/**
 * The wines that can be detained: each row shows the wine and its count (changeable from 1 up to the
 * bottles held when counts may change); tapping "选择" picks the wine with that count.
 */
public class SelectDetainWineAdapter extends RecyclerView.Adapter<SelectDetainWineAdapter.ViewHolder> {

    public interface OnDetainWineListener {
        void onSelectWineListener(View view, WineCabinetDetailInfo info, int count);

        void onDetainWineNumChangeListener(WineCabinetDetailInfo info, int num);
    }

    /**
     * Owned by the adapter: setInfos clears and refills it, so later changes to the caller's list
     * do not affect the rows.
     */
    private final List<WineCabinetDetailInfo> mInfos = new ArrayList<>();
    /**
     * Read only at bind time; a change shows only after the rows are bound again.
     */
    private boolean mCanChangeCount;
    private OnDetainWineListener mListener;

    public void setCanChangeCount(boolean canChangeCount) {
        mCanChangeCount = canChangeCount;
    }

    public void setInfos(List<WineCabinetDetailInfo> infos) {
        mInfos.clear();
        // A null list throws here; an empty list shows no rows.
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void setOnDetainWineListener(OnDetainWineListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_detain_wine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final WineCabinetDetailInfo info = mInfos.get(position);
        GlideApp.with(holder.itemView).load(info.getPic()).placeholder(R.color.background_divider).into(holder.mPicView);
        holder.mNameView.setText(info.getAssetName());
        holder.mPriceView.setText("¥" + Rx.formatPrice(info.getPrice()));
        // Cleared before the recycled bar is reconfigured, so the previous row's listener, which
        // captured another wine, cannot fire during setup.
        holder.mCountBar.setOnListener(null);
        holder.mCountBar.getNumberView().setIncreaseValue(1);
        holder.mCountBar.getNumberView().setMinValue(1);
        // Editable rows range from 1 up to the bottles held, and other rows from 1 up to the temp
        // count and are disabled. Example: assetNum 6 and tempCount 2 give a range of 1–6 when
        // editable, and otherwise 1–2 with the bar disabled.
        holder.mCountBar.getNumberView().setMaxValue(mCanChangeCount ? info.getAssetNum() : info.getTempCount());
        holder.mCountBar.getNumberView().setText(String.valueOf(info.getTempCount()));
        holder.mCountBar.getNumberView().setEnabled(mCanChangeCount);
        holder.mCountBar.setChooseNumEnable(mCanChangeCount);
        holder.mCountBar.setOnListener(new BramerelNumberBar.OnNumberBarClickListener() {
            @Override
            public void onNumberBarClickListener() {
                if (mListener != null) {
                    // Reads the bar's value at tap time rather than the count it was bound with.
                    mListener.onDetainWineNumChangeListener(info, holder.mCountBar.getValue());
                }
            }
        });
        holder.mSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the temp count as stored in the info, not the bar's current value.
                    mListener.onSelectWineListener(v, info, info.getTempCount());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mPicView;
        final TextView mNameView;
        final TextView mPriceView;
        final BramerelNumberBar mCountBar;
        final View mSelectView;

        ViewHolder(View itemView) {
            super(itemView);
            mPicView = itemView.findViewById(R.id.iv_wine_pic);
            mNameView = itemView.findViewById(R.id.tv_wine_name);
            mPriceView = itemView.findViewById(R.id.tv_wine_price);
            mCountBar = itemView.findViewById(R.id.nb_wine_count);
            mSelectView = itemView.findViewById(R.id.tv_wine_select);
        }
    }
}
