// Stand-in for utilcode 1.x ScreenUtils (not served by Maven Central); used by ebec home adapters/fragments and product TradeActivity.
package com.blankj.utilcode.utils;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Width of the screen in pixels, from the application's display metrics. */
    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
