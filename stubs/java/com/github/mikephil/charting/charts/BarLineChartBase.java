// Stand-in for MPAndroidChart 3.0.x (not served by Maven Central); used by module.stock BasicKLineFragment, product TradeActivity and the widget.stock charts built on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart on x/y axes. Every entry is shown: x from the lowest to the highest x (half a step of margin
 * each side), y over the values' range. It draws the grid and the left axis labels inside the chart,
 * x labels under it, then the data and a cross at the selected value.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDragEnabled = true;
    private final ChartTouchListener mChartTouchListener;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The right axis is turned off here and never drawn, whereas MPAndroidChart enables both y
        // axes by default.
        mAxisRight.setEnabled(false);
        mAxisPaint.setTextSize(dp(9));
        mHighlightPaint.setColor(Color.GRAY);
        mChartTouchListener = new ChartTouchListener(this);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * This takes no axis argument, unlike MPAndroidChart's getTransformer(AxisDependency), so one
     * transformer serves both axes here.
     */
    public Transformer getTransformer() {
        return mTransformer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        return mChartTouchListener.onTouch(this, event);
    }

    /** The value at the touched x (nearest step), from the first data set that has one, bar sets last. */
    public Highlight getHighlightByTouchPoint(float px, float py) {
        if (mData == null) {
            return null;
        }
        // This picks the entry at the rounded x value, while MPAndroidChart's highlighter also
        // weighs the touch's distance in y.
        float x = Math.round(mTransformer.pixelToValueX(px));
        Highlight barHighlight = null;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Entry e = set.getEntryForXValue(x);
            if (e == null || Float.isNaN(e.getY())) {
                continue;
            }
            if (!(set instanceof IBarDataSet)) {
                return new Highlight(x, e.getY(), i);
            }
            if (barHighlight == null) {
                barHighlight = new Highlight(x, e.getY(), i);
            }
        }
        return barHighlight;
    }

    /** Highest x on the x scale. */
    protected float getScaleXMax() {
        return mData.getXMax();
    }

    /** Lowest value on the y scale. */
    protected float getScaleYMin() {
        return mData.getYMin();
    }

    /** Highest value on the y scale. */
    protected float getScaleYMax() {
        return mData.getYMax();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float textHeight = mAxisPaint.getTextSize();
        mViewPortHandler.restrainViewPort(0, textHeight, 0, mXAxis.isEnabled() ? textHeight * 2 : 0);
        float yMin = getScaleYMin();
        float yMax = getScaleYMax();
        // The y scale is exactly the data's range, without the 10% space above and below that
        // MPAndroidChart's YAxis adds by default.
        if (Float.isNaN(yMin) || Float.isNaN(yMax)) {
            yMin = 0;
            yMax = 1;
        } else if (yMin == yMax) {
            yMin -= 1;
            yMax += 1;
        }
        float xMin = mData.getXMin() - 0.5f;
        float xMax = getScaleXMax() + 0.5f;
        mTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMin, yMax - yMin);

        if (mAxisLeft.isEnabled()) {
            int count = mAxisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                // Labels are spaced evenly from min to max, instead of at the rounded intervals
                // MPAndroidChart computes.
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float py = mTransformer.valueToPixelY(value);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mAxisPaint);
                }
                mAxisPaint.setColor(mAxisLeft.getTextColor());
                mAxisPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(value, mAxisLeft),
                        mViewPortHandler.contentLeft() + dp(2), py - dp(2), mAxisPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mAxisPaint.setColor(mXAxis.getTextColor());
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            int count = Math.min(mXAxis.getLabelCount(), (int) (xMax - xMin));
            for (int i = 0; i < count; i++) {
                float value = Math.round(mData.getXMin() + (mData.getXMax() - mData.getXMin()) * i / Math.max(1, count - 1));
                float px = Math.max(dp(24), Math.min(mTransformer.valueToPixelX(value), getWidth() - dp(24)));
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(value, mXAxis), px,
                        mViewPortHandler.contentBottom() + textHeight * 1.5f, mAxisPaint);
            }
        }

        drawData(canvas);

        if (mHighlight != null) {
            float[] pos = getMarkerPosition(mHighlight);
            canvas.drawLine(pos[0], mViewPortHandler.contentTop(), pos[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            canvas.drawLine(mViewPortHandler.contentLeft(), pos[1], mViewPortHandler.contentRight(), pos[1], mHighlightPaint);
        }
    }

    /** Draws the data sets with {@link #mTransformer}, which is prepared. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        return new float[]{mTransformer.valueToPixelX(highlight.getX()), mTransformer.valueToPixelY(highlight.getY())};
    }
}
