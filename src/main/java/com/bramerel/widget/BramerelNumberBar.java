/*
 * A compound quantity control: decrease and increase images sit around a BramerelEditText that
 * holds the number. Clicks delegate stepping to the edit text and then notify an optional
 * listener. The constructor inflates the layout, reads maxValue from the BramerelEditText
 * styleable, defaulting to 0, and sets the increase value to 10. setValue reaches a target only by
 * repeated stepping through that same edit text.
 */
package com.bramerel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Desc: 数量控制
 */
public class BramerelNumberBar extends LinearLayout implements View.OnClickListener {
    private BramerelEditText mNumberView;
    private OnNumberBarClickListener mListener;
    private ImageView mIvDeCrease,mIvInCrease;


    public void setOnListener(OnNumberBarClickListener mListener) {
        this.mListener = mListener;
    }

    public BramerelNumberBar(Context context) {
        this(context, null);
    }

    public BramerelNumberBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BramerelNumberBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_number_bar, this, true);
        mNumberView = findViewById(R.id.et_number);
        mIvInCrease = findViewById(R.id.img_increase);
        mIvInCrease.setOnClickListener(this);
        mIvDeCrease = findViewById(R.id.img_decrease);
        mIvDeCrease.setOnClickListener(this);
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.BramerelEditText);
        // Falls back to 0 when the attribute is absent from the XML.
        int   maxValue = typedArray.getInt(R.styleable.BramerelEditText_maxValue,0);
        mNumberView.setMaxValue(maxValue);
        mNumberView.setIncreaseValue(10);
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Both checks run on each click, and the listener is notified after the step, so it can
        // read the new value.
        if (v.getId() == R.id.img_decrease) {
            mNumberView.decrease();
        }
        if (v.getId() == R.id.img_increase) {
            mNumberView.increase();
        }

        if (mListener != null) {
            mListener.onNumberBarClickListener();
        }
    }

    /**
     * The listener is not called from here. If each step adds 10, going from 0 toward 25 visits
     * 10, 20 and 30 and stops at 30.
     */
    public void setValue(int value) {
        // Steps towards value; stops on it, on the first step past it, or at a bound.
        int current = mNumberView.getValue();
        while(value != current){
            if(current < value){
                mNumberView.increase();
            }else {
                mNumberView.decrease();
            }
            int next = mNumberView.getValue();
            // next == current means a step no longer moves the value, for example at a bound, and
            // ending here prevents an endless loop.
            if (next == current || (next < value) != (current < value)) break;
            current = next;
        }
    }

    public int getValue() {
        return mNumberView.getValue();
    }

    public BramerelEditText getNumberView() {
        return mNumberView;
    }

    /*
    *设置额度数量时数量改变方法是否可用
     * */
    public void setChooseNumEnable(boolean enabled) {
        // Only the two images change state, so the number view itself stays as it was.
        mIvDeCrease.setEnabled(enabled);
        mIvInCrease.setEnabled(enabled);
    }

    public interface OnNumberBarClickListener {
        void onNumberBarClickListener();
    }
}
