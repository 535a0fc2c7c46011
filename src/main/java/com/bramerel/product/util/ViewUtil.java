/*
 * Sets a view's size by changing its existing layout params and setting them back, which requests
 * a new layout; the view must already have params, or getLayoutParams returns null and these calls
 * throw.
 */
package com.bramerel.product.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's size through its layout params.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
