/*
 * Changes one dimension of a view's existing layout params and then reapplies them, so the view is
 * laid out again.
 */
package com.bramerel.ebec.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout width or height in pixels.
 */
public class ViewUtil {

    public static void setViewWidth(View view, int width) {
        // Throws if the view has no layout params yet, for example before it is added to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
