package com.bramerel.widget.stock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.MarkerView;

/**
 * A chart marker drawn on an indicator background. HORIZONTAL puts it at the chart's left edge, on
 * the selected value's line, where it labels the value's price.
 */
public class RaeMarkerView extends MarkerView {

    public enum MarkerViewPosition {
        HORIZONTAL
    }

    private final MarkerViewPosition mPosition;

    public RaeMarkerView(Context context, int layoutResource, MarkerViewPosition position) {
        super(context, layoutResource);
        mPosition = position;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, mPosition == MarkerViewPosition.HORIZONTAL ? 0 : posX, posY);
    }
}
