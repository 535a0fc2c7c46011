// Stand-in for MPAndroidChart 3.0.x (not served by Maven Central); used by module.stock BasicKLineFragment, product TradeActivity and the widget.stock charts built on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Bars, candles and lines in one chart. Candles and lines share the y scale; bars (volumes) have their
 * own scale and fill at most the bottom quarter.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected float getScaleYMin() {
        return bound(true);
    }

    @Override
    protected float getScaleYMax() {
        return bound(false);
    }

    /** Bound of the candle and line values; the bars' when there are no others. */
    private float bound(boolean min) {
        // Bars are left out of the y range whenever there are candles or lines, whereas
        // MPAndroidChart's CombinedChart fits all of its data on the axis.
        float result = Float.NaN;
        for (ChartData<?> d : new ChartData<?>[]{getCandleData(), getLineData()}) {
            if (d != null) {
                float v = min ? d.getYMin() : d.getYMax();
                if (!Float.isNaN(v)) {
                    result = Float.isNaN(result) ? v : (min ? Math.min(result, v) : Math.max(result, v));
                }
            }
        }
        if (Float.isNaN(result) && getBarData() != null) {
            result = min ? Math.min(0, getBarData().getYMin()) : getBarData().getYMax();
        }
        return result;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float step = mTransformer.valueToPixelX(1) - mTransformer.valueToPixelX(0);
        // This ignores BarData's bar width, which is 0.85 by default in MPAndroidChart, so bars
        // and candle bodies span 0.7 of an x step here.
        float halfWidth = Math.max(1f, step * 0.35f);
        boolean onlyBars = getCandleData() == null && getLineData() == null;
        BarData barData = getBarData();
        if (barData != null && !Float.isNaN(barData.getYMax()) && barData.getYMax() > 0) {
            // Bars get their own scale, topped by the largest bar value, instead of sharing the y
            // axis as they do in MPAndroidChart.
            float height = mViewPortHandler.contentHeight() * (onlyBars ? 1f : 0.25f);
            mDataPaint.setStyle(Paint.Style.FILL);
            for (IBarDataSet set : barData.getDataSets()) {
                mDataPaint.setColor(set.getColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (Float.isNaN(e.getY())) {
                        continue;
                    }
                    float px = mTransformer.valueToPixelX(e.getX());
                    float top = mViewPortHandler.contentBottom() - height * e.getY() / barData.getYMax();
                    canvas.drawRect(px - halfWidth, top, px + halfWidth, mViewPortHandler.contentBottom(), mDataPaint);
                }
            }
        }
        CandleData candleData = getCandleData();
        if (candleData != null) {
            for (ICandleDataSet set : candleData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    CandleEntry e = set.getEntryForIndex(i);
                    // An equal open and close counts as rising here, while MPAndroidChart uses the
                    // data set's neutral color for that case.
                    boolean rising = e.getClose() >= e.getOpen();
                    mDataPaint.setColor(rising ? set.getIncreasingColor() : set.getDecreasingColor());
                    mDataPaint.setStrokeWidth(1f);
                    float px = mTransformer.valueToPixelX(e.getX());
                    canvas.drawLine(px, mTransformer.valueToPixelY(e.getHigh()), px, mTransformer.valueToPixelY(e.getLow()), mDataPaint);
                    float top = mTransformer.valueToPixelY(Math.max(e.getOpen(), e.getClose()));
                    float bottom = mTransformer.valueToPixelY(Math.min(e.getOpen(), e.getClose()));
                    // Bodies are always filled here, while MPAndroidChart draws rising bodies as
                    // outlines by default.
                    mDataPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(px - halfWidth, top, px + halfWidth, Math.max(bottom, top + 1), mDataPaint);
                }
            }
        }
        LineData lineData = getLineData();
        if (lineData != null) {
            // Lines are plain straight segments, without the circles and value labels that
            // MPAndroidChart draws by default.
            mDataPaint.setStyle(Paint.Style.STROKE);
            for (ILineDataSet set : lineData.getDataSets()) {
                mDataPaint.setColor(set.getColor());
                mDataPaint.setStrokeWidth(set.getLineWidth());
                Path path = new Path();
                boolean started = false;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (Float.isNaN(e.getY())) {
                        started = false;
                        continue;
                    }
                    float px = mTransformer.valueToPixelX(e.getX());
                    float py = mTransformer.valueToPixelY(e.getY());
                    if (started) {
                        path.lineTo(px, py);
                    } else {
                        path.moveTo(px, py);
                        started = true;
                    }
                }
                canvas.drawPath(path, mDataPaint);
            }
            mDataPaint.setStyle(Paint.Style.FILL);
        }
    }
}
