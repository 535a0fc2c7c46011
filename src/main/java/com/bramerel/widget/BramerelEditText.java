package com.bramerel.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A number field kept between a minimum and a maximum, stepped up and down by the increase value.
 */
public class BramerelEditText extends AppCompatEditText {

    private int mMinValue;
    private int mMaxValue;
    private int mIncreaseValue = 1;

    public BramerelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(String.valueOf(0));
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        setValue(getValue());
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        setValue(getValue());
    }

    public void setIncreaseValue(int increaseValue) {
        mIncreaseValue = increaseValue;
    }

    public void increase() {
        setValue(getValue() + mIncreaseValue);
    }

    public void decrease() {
        setValue(getValue() - mIncreaseValue);
    }

    /** The number shown; a field left empty or unreadable counts as the minimum. */
    public int getValue() {
        try {
            return Integer.parseInt(getText().toString().trim());
        } catch (NumberFormatException e) {
            return mMinValue;
        }
    }

    private void setValue(int value) {
        // The minimum wins over a maximum set below it.
        setText(String.valueOf(Math.max(mMinValue, Math.min(mMaxValue, value))));
    }
}
