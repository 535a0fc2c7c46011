/*
 * A combined chart that draws one candle per entry plus three moving-average lines built from the
 * candles' closes. setCandleData does the main work. It replaces the day labels read by the x-axis
 * formatter, builds the candle and line sets with the current theme's colors, and then notifies
 * the range listener. The constructor installs the library's single selection listener, which
 * relays to every listener collected in mSelectedListeners. Set the theme before the data, because
 * colors are read only when data is set.
 */
package com.bramerel.widget.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.bramerel.module.stock.theme.KLineChartTheme;
import com.bramerel.widget.stock.listener.OnChartGestureValueChangeListener;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Day candles with their MA5, MA10 and MA20 lines (the data sets of the line data, in that order),
 * days under the chart. It keeps room for at least the minimum number of candles, and tells its range
 * listener which candles it shows whenever new candles are set.
 */
public class KLineChart extends CombinedChart {

    /**
     * The window lengths for the three moving averages. The index m here also selects the theme's
     * maColors[m], so that array needs at least three colors.
     */
    private static final int[] MA_DAYS = {5, 10, 20};

    private final List<OnChartValueSelectedListener> mSelectedListeners = new ArrayList<>();
    /**
     * The x-axis formatter reads this list, so setCandleData must refill it before setData redraws
     * the chart.
     */
    private final List<String> mDays = new ArrayList<>();
    private OnChartGestureValueChangeListener mValueChangeListener;
    private KLineChartTheme mTheme = new KLineChartTheme();
    /**
     * Defaults to zero and is read only by getScaleXMax.
     */
    private int mMinXCount;

    public KLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The chart holds one selection listener. This one passes each callback on to every
        // listener added through addOnChartValueSelectedListener, in the order they were added,
        // and calling setOnChartValueSelectedListener again would replace it.
        setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                for (OnChartValueSelectedListener listener : mSelectedListeners) {
                    listener.onValueSelected(e, h);
                }
            }

            @Override
            public void onNothingSelected() {
                for (OnChartValueSelectedListener listener : mSelectedListeners) {
                    listener.onNothingSelected();
                }
            }
        });
        getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates x to a day index, so 3.7 gives day 3. Any index outside mDays
                // gives an empty label.
                int index = (int) value;
                return index >= 0 && index < mDays.size() ? mDays.get(index) : "";
            }
        });
    }

    public void setMinXCount(int count) {
        mMinXCount = count;
    }

    public void setTheme(KLineChartTheme theme) {
        mTheme = theme;
        // Only the left axis and the x-axis get the theme's text and grid colors here. Candle and
        // MA colors take effect at the next setCandleData, not on data already shown.
        for (AxisBase axis : new AxisBase[]{getAxisLeft(), getXAxis()}) {
            axis.setTextColor(theme.textColor);
            axis.setGridColor(theme.gridColor);
        }
        invalidate();
    }

    public void addOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectedListeners.add(listener);
    }

    public void setOnChartGestureValueChangeListener(OnChartGestureValueChangeListener listener) {
        mValueChangeListener = listener;
    }

    /** The value as the left axis labels it. */
    public String getAxisLeftLabel(float value) {
        // The value goes through the left axis's current formatter, so the result matches the
        // labels drawn on that axis.
        return getAxisLeft().getValueFormatter().getFormattedValue(value, getAxisLeft());
    }

    public void setNoDataTextSize(int sp) {
        // The size is given in sp and converted to pixels with the display metrics, then set on
        // the chart's info paint, which draws the no-data text.
        mInfoPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    /** Shows the candles (x = index, one per day) and the moving averages of their closes. */
    public void setCandleData(List<String> days, List<CandleEntry> entries) {
        mDays.clear();
        mDays.addAll(days);
        // Each entry keeps its own x. days[i] labels x = i, so entry i needs x = i for its day
        // label to match.
        CandleDataSet candles = new CandleDataSet(entries, "K");
        candles.setIncreasingColor(mTheme.increasingColor);
        candles.setDecreasingColor(mTheme.decreasingColor);
        List<ILineDataSet> lines = new ArrayList<>();
        for (int m = 0; m < MA_DAYS.length; m++) {
            List<Entry> values = new ArrayList<>();
            // sum is a running window: each step adds the new close and, once the window is full,
            // drops the close that has left it, so it never holds more than MA_DAYS[m] closes.
            float sum = 0;
            for (int i = 0; i < entries.size(); i++) {
                sum += entries.get(i).getClose();
                if (i >= MA_DAYS[m]) {
                    sum -= entries.get(i - MA_DAYS[m]).getClose();
                }
                // The first MA_DAYS[m] − 1 points are NaN. For MA5 with closes 1, 2, 3, 4, 5, 6,
                // index 4 gives 15 / 5 = 3, and index 5 gives (15 + 6 − 1) / 5 = 4.
                values.add(new Entry(i, i >= MA_DAYS[m] - 1 ? sum / MA_DAYS[m] : Float.NaN));
            }
            LineDataSet line = new LineDataSet(values, "MA" + MA_DAYS[m]);
            line.setColor(mTheme.maColors[m]);
            lines.add(line);
        }
        CombinedData data = new CombinedData();
        data.setData(new CandleData(candles));
        data.setData(new LineData(lines));
        setData(data);
        // This reports the whole range from 0 to size − 1 after each new data set, so 30 candles
        // report (0, 29). Empty entries report nothing.
        if (mValueChangeListener != null && !entries.isEmpty()) {
            mValueChangeListener.OnChartGestureValueChange(0, entries.size() - 1);
        }
    }

    @Override
    protected float getScaleXMax() {
        // The library's value is raised to at least mMinXCount − 1. With mMinXCount 60 and a super
        // value of 20, this returns 59; when super's value is already larger, it stands.
        return Math.max(super.getScaleXMax(), mMinXCount - 1);
    }
}
