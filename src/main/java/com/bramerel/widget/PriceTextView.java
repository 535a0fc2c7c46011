/*
 * Displays a price by passing the double through Rx.formatPrice and setting the returned text on
 * the view. It keeps no other state.
 */
package com.bramerel.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rae.swift.Rx;

/**
 * Shows an amount with two decimals.
 */
public class PriceTextView extends AppCompatTextView {

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(double price) {
        setText(Rx.formatPrice(price));
    }
}
