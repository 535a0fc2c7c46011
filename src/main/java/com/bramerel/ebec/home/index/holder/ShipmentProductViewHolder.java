/*
 * Exposes the views of a shipment product cell (image, title, number, price, product code and an
 * order button), which ButterKnife binds in the constructor so an adapter can fill them through
 * the getters.
 */
package com.bramerel.ebec.home.index.holder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.basic.SimpleViewHolder;
import com.bramerel.ebec.home.R2;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ShipmentInfo;

public class ShipmentProductViewHolder extends SimpleViewHolder {

    @BindView(R2.id.image)
    ImageView mProductImage;

    @BindView(R2.id.title)
    TextView mTitleView;

    @BindView(R2.id.number)
    TextView mNumberView;

    @BindView(R2.id.tv_price)
    TextView tvPrice;

    @BindView(R2.id.btn_order)
    CardView btnOrder;

    @BindView(R2.id.tv_product_code)
    TextView tvProductCode;

    public ShipmentProductViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public ImageView getProductImageView() {
        return mProductImage;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getNumberView() {
        return mNumberView;
    }

    public TextView getPriceView() {
        return tvPrice;
    }

    /**
     * Returns the CardView typed as View, so callers can handle clicks and visibility but need a
     * cast for card-specific calls.
     */
    public View getBtn() {
        return btnOrder;
    }

    public TextView getProductCodeView() {
        return tvProductCode;
    }

    /**
     * Takes the shipment together with the product, so one handler call receives both.
     */
    public interface OnProductClickListener {
        void onProductTradeClick(ShipmentInfo shipment, ProductInfo product);
    }
}
