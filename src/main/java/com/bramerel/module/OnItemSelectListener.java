package com.bramerel.module;

import android.view.View;

/**
 * Called when a list row is tapped, with the row's view, its item and its position.
 */
public interface OnItemSelectListener<T> {

    void onItemSelectListener(View v, T item, int position);
}
