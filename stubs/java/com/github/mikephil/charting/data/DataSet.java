// Stand-in for MPAndroidChart 3.0.x (not served by Maven Central); used by module.stock BasicKLineFragment, product TradeActivity and the widget.stock charts built on it.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries drawn in one colour. */
public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    protected final List<E> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);

    public DataSet(List<E> values, String label) {
        mValues = values == null ? new ArrayList<E>() : values;
        mLabel = label;
    }

    public List<E> getValues() {
        return mValues;
    }

    public void addEntry(E entry) {
        mValues.add(entry);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /**
     * Needs an exactly equal x, else null; the library's DataSet finds the entry with the closest
     * x.
     */
    @Override
    public E getEntryForXValue(float x) {
        for (E e : mValues) {
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }

    /**
     * Rescanned on every call, so direct edits to the list show at once; the library caches the
     * bounds until it is told the data changed.
     */
    @Override
    public float getXMin() {
        float min = Float.NaN;
        for (E e : mValues) {
            min = Float.isNaN(min) ? e.getX() : Math.min(min, e.getX());
        }
        return min;
    }

    @Override
    public float getXMax() {
        float max = Float.NaN;
        for (E e : mValues) {
            max = Float.isNaN(max) ? e.getX() : Math.max(max, e.getX());
        }
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.NaN;
        for (E e : mValues) {
            float v = low(e);
            if (!Float.isNaN(v)) {
                min = Float.isNaN(min) ? v : Math.min(min, v);
            }
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = Float.NaN;
        for (E e : mValues) {
            float v = high(e);
            if (!Float.isNaN(v)) {
                max = Float.isNaN(max) ? v : Math.max(max, v);
            }
        }
        return max;
    }

    /** The lowest value the entry draws at. */
    protected float low(E e) {
        return e.getY();
    }

    /** The highest value the entry draws at. */
    protected float high(E e) {
        return e.getY();
    }
}
