// Stand-in for MPAndroidChart 3.0.x (not served by Maven Central); used by module.stock BasicKLineFragment, product TradeActivity and the widget.stock charts built on it.
package com.github.mikephil.charting.components;

/** A vertical axis; the left one's labels are drawn inside the chart at its left edge. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mDependency;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mDependency;
    }
}
