package com.bramerel.module.stock;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;

/**
 * Gestures on a stock chart, with the chart they happened on, for the screen hosting it.
 */
public interface OnChartGestureListener2 {
    void onChartGestureStart(BarLineChartBase chart, MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartGestureEnd(BarLineChartBase chart, MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(BarLineChartBase chart, MotionEvent me);
}
