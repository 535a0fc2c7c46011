/*
 * Exposes the icon and text views of a product section header, which ButterKnife binds from
 * iv_area and tv_loss. It also declares a callback type for shipment clicks that this holder
 * itself never invokes.
 */
package com.bramerel.ebec.home.index.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.basic.SimpleViewHolder;
import com.bramerel.ebec.home.R2;
import com.bramerel.model.ShipmentInfo;

public class ProductHeadHolder extends SimpleViewHolder {

    @BindView(R2.id.iv_area)
    ImageView mIvName;

    @BindView(R2.id.tv_loss)
    TextView mTvName;

    public ProductHeadHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ImageView getIvName() {
        return mIvName;
    }

    public TextView getTvName() {
        return mTvName;
    }

    public interface OnShipmentClickListener {
        void onShipmentClick(ShipmentInfo info);
    }
}
