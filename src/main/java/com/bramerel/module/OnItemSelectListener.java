package com.bramerel.module;

import android.view.View;

/**
 * A list row was tapped.
 */
public interface OnItemSelectListener<T> {
    void onItemSelectListener(View view, T item, int position);
}
