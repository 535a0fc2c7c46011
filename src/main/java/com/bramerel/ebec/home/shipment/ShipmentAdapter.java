/*
 * Flattens a list of shipments into one RecyclerView row list: a header row per shipment followed
 * by one row per product it carries, with view type 0 for headers and 1 for products. Count, type
 * and binding all read the two parallel row lists, so they follow the last rebuild rather than the
 * shipment list itself. Clicks report the shipment, and on product rows the product as well.
 */
package com.bramerel.ebec.home.shipment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.index.holder.ShipmentProductViewHolder;
import com.bramerel.ebec.home.index.holder.ShipmentViewHolder;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ShipmentInfo;
import com.bramerel.module.GlideApp;
import com.blankj.utilcode.utils.TimeUtils;
import com.rae.swift.Rx;

import java.util.ArrayList;
import java.util.List;

/**
 * Shipments, each row followed by a row per product it carries. The rows are worked out from the
 * list by updateInfoPosition, which must run after the list changes.
 */
public class ShipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so outside changes to this list appear only after
     * updateInfoPosition runs and the adapter is notified.
     */
    private final List<ShipmentInfo> mDatas;
    private final OnAdapterListener mListener;
    // Row i shows mRowShipments[i], or its product mRowProducts[i] when that is not null.
    private final List<ShipmentInfo> mRowShipments = new ArrayList<>();
    private final List<ProductInfo> mRowProducts = new ArrayList<>();

    public ShipmentAdapter(List<ShipmentInfo> datas, OnAdapterListener listener) {
        mDatas = datas;
        mListener = listener;
        // Builds the rows up front so the first layout pass already has a count and a view type
        // for every position.
        updateInfoPosition();
    }

    /**
     * Rebuilds both row lists in step, so they always have the same length. Example: shipment A
     * with products p1 and p2, then B with none, gives rows A, A/p1, A/p2, B, and getItemCount
     * returns 4. Each shipment's getProducts must not be null or the loop throws.
     */
    public void updateInfoPosition() {
        mRowShipments.clear();
        mRowProducts.clear();
        for (ShipmentInfo shipment : mDatas) {
            mRowShipments.add(shipment);
            mRowProducts.add(null);
            for (ProductInfo product : shipment.getProducts()) {
                mRowShipments.add(shipment);
                mRowProducts.add(product);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null product marks a header row, so the two types here must match the branches in
        // onCreateViewHolder and onBindViewHolder.
        return mRowProducts.get(position) == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mRowShipments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ShipmentViewHolder(inflater.inflate(R.layout.item_shipment, parent, false));
        }
        return new ShipmentProductViewHolder(inflater.inflate(R.layout.item_shipment_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ShipmentInfo shipment = mRowShipments.get(position);
        final ProductInfo product = mRowProducts.get(position);
        // The casts below rely on getItemViewType having chosen the holder class from this same
        // null test.
        if (product == null) {
            ShipmentViewHolder holder = (ShipmentViewHolder) viewHolder;
            holder.getNameView().setText(shipment.getName());
            holder.getDepartView().setText(shipment.getDepartPort());
            holder.getDischargeView().setText(shipment.getDischargePort());
            // A missing estimate time shows as empty text instead of being unboxed for the
            // millisecond formatter.
            holder.getEestimateTimeView().setText(shipment.getEstimateTime() == null ? "" : TimeUtils.millis2String(shipment.getEstimateTime()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onShipmentInfoClickListener(shipment);
                }
            });
            return;
        }
        ShipmentProductViewHolder holder = (ShipmentProductViewHolder) viewHolder;
        holder.getTitleView().setText(product.getName());
        holder.getNumberView().setText(String.valueOf(product.getRemainCount()));
        holder.getPriceView().setText(String.format("¥%s/件", Rx.formatPrice(product.getLastPrice())));
        holder.getProductCodeView().setText(product.getProductCode());
        GlideApp.with(holder.getProductImageView()).load(product.getPicUrl()).into(holder.getProductImageView());
        holder.getBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onProductInfoClickListener(shipment, product);
            }
        });
    }

    public interface OnAdapterListener {
        void onShipmentInfoClickListener(ShipmentInfo shipmentInfo);

        void onProductInfoClickListener(ShipmentInfo shipmentInfo, ProductInfo productInfo);
    }
}
