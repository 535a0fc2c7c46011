// Stand-in for MPAndroidChart 3.0.x (not served by Maven Central); used by module.stock BasicKLineFragment, product TradeActivity and the widget.stock charts built on it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<E extends Entry> {
    int getEntryCount();

    E getEntryForIndex(int index);

    /** The entry whose x equals the given x, or null. */
    E getEntryForXValue(float x);

    String getLabel();

    int getColor();

    float getXMin();

    float getXMax();

    /** Lowest and highest value drawn (NaN values are skipped); NaN when there is none. */
    float getYMin();

    float getYMax();
}
