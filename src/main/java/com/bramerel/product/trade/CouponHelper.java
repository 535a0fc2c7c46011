package com.bramerel.product.trade;

import android.content.Context;
import android.widget.Button;

import com.bramerel.model.CouponInfo;
import com.bramerel.product.R;
import com.rae.swift.Rx;

import java.util.List;

/**
 * Marks the quantity buttons that a coupon covers: a coupon covers an order whose quantity equals
 * its face value.
 */
public class CouponHelper {

    public void addCouponForButtons(Context context, List<CouponInfo> coupons, List<Button> buttons) {
        for (Button button : buttons) {
            boolean covered = false;
            int quantity = Rx.parseInt(button.getText());
            for (CouponInfo coupon : coupons) {
                covered |= coupon.getFaceValue() == quantity;
            }
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, covered ? R.drawable.ic_coupon_mark : 0, 0);
        }
    }
}
