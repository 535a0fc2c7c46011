package com.bramerel.module.stock.basic;

import com.bramerel.module.BasicFragment;

/**
 * A product's stock charts.
 */
public abstract class BasicStockFragment extends BasicFragment {

    /** The minute (time-share) chart, which is told the previous close. */
    public interface MinuteChart {
        void setClosePrice(double closePrice);
    }

    /** The minute chart, or null when this view has none. */
    public abstract MinuteChart getMinuteFragment();
}
