/*
 * Exposes the name, discharge, depart and estimated-time text views of a shipment row, which
 * ButterKnife binds from the title, discharge, depart and estimate_time ids for an adapter to
 * fill. Its nested callback has the same signature as ProductHeadHolder.OnShipmentClickListener
 * but is a distinct type.
 */
package com.bramerel.ebec.home.index.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.basic.SimpleViewHolder;
import com.bramerel.ebec.home.R2;
import com.bramerel.model.ShipmentInfo;

public class ShipmentViewHolder extends SimpleViewHolder {

    @BindView(R2.id.title)
    TextView mNameView;

    @BindView(R2.id.discharge)
    TextView mDischargeView;

    @BindView(R2.id.depart)
    TextView mDepartView;

    @BindView(R2.id.estimate_time)
    TextView mEestimateTimeView;


    public ShipmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getNameView() {
        return mNameView;
    }

    public TextView getDischargeView() {
        return mDischargeView;
    }

    public TextView getDepartView() {
        return mDepartView;
    }

    public TextView getEestimateTimeView() {
        return mEestimateTimeView;
    }

    public interface OnShipmentClickListener {
        void onShipmentClick(ShipmentInfo info);
    }
}
