/*
 * A FrameLayout subclass with only the XML-inflation constructor, adding no layout or drawing
 * behavior.
 */
package com.bramerel.widget.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame holding stock charts.
 */
public class RaeChartContainer extends FrameLayout {

    public RaeChartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
