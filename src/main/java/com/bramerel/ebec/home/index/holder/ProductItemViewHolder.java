/*
 * Exposes the image, title, price and outer frame views of a product cell, which ButterKnife binds
 * in the constructor, so an adapter can fill and wire them through the getters.
 */
package com.bramerel.ebec.home.index.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.basic.SimpleViewHolder;
import com.bramerel.ebec.home.R2;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ShipmentInfo;

public class ProductItemViewHolder extends SimpleViewHolder {

    @BindView(R2.id.image)
    ImageView mProductImage;

    @BindView(R2.id.title)
    TextView mTitleView;

    @BindView(R2.id.tv_price)
    TextView tvPrice;


    @BindView(R2.id.fl_product_all)
    FrameLayout mFlProductAll;


    public ProductItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public ImageView getProductImageView() {
        return mProductImage;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getPriceView() {
        return tvPrice;
    }

    public FrameLayout getFlProductAll() {
        return mFlProductAll;
    }

    /**
     * This has the same signature as ShipmentProductViewHolder.OnProductClickListener but is a
     * separate type, so an implementation of one does not satisfy the other.
     */
    public interface OnProductClickListener {
        void onProductTradeClick(ShipmentInfo shipment, ProductInfo product);
    }
}
