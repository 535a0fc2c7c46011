package com.bramerel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The screens' title bar (id {@code toolbar} in their layouts).
 */
public class Toolbar extends android.support.v7.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
