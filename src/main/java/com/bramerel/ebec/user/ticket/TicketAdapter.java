/*
 * Keeps valid and invalid coupons in two lists and shows them as one list, valid first. Positions
 * past the valid count index into the invalid list. setInfos notifies no change, so the adapter
 * must be notified after it for the list to redraw.
 */
package com.bramerel.ebec.user.ticket;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramerel.ebec.user.R;
import com.bramerel.model.CouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The valid coupons, then the invalid ones greyed out.
 */
public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {

    private final List<CouponInfo> mValid = new ArrayList<>();
    private final List<CouponInfo> mInvalid = new ArrayList<>();

    /**
     * A null list counts as empty on either side. Both lists are copied in, so later changes to
     * the caller's lists are not seen.
     */
    public void setInfos(List<CouponInfo> valid, List<CouponInfo> invalid) {
        mValid.clear();
        mInvalid.clear();
        if (valid != null) {
            mValid.addAll(valid);
        }
        if (invalid != null) {
            mInvalid.addAll(invalid);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, with 3 valid and 2 invalid coupons, position 4 is not below 3, so the row
        // reads mInvalid.get(1) and is shown faded.
        boolean valid = position < mValid.size();
        CouponInfo info = valid ? mValid.get(position) : mInvalid.get(position - mValid.size());
        holder.mFaceValueView.setText(String.valueOf(info.getFaceValue()));
        holder.mStateView.setText(valid ? "可使用" : "已失效");
        // Alpha is set on both branches because holders are reused. Setting it only for invalid
        // rows would leave recycled valid rows faded.
        holder.itemView.setAlpha(valid ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return mValid.size() + mInvalid.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mFaceValueView;
        final TextView mStateView;

        ViewHolder(View itemView) {
            super(itemView);
            mFaceValueView = itemView.findViewById(R.id.tv_face_value);
            mStateView = itemView.findViewById(R.id.tv_coupon_state);
        }
    }
}
