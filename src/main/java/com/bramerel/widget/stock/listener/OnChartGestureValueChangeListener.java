package com.bramerel.widget.stock.listener;

/**
 * The range of entries (indexes) a chart shows, told when it changes.
 */
public interface OnChartGestureValueChangeListener {
    void OnChartGestureValueChange(int min, int max);
}
