// Stand-in for utilcode 1.x SizeUtils (not served by Maven Central); used by ebec wine screens (WineAccessDetailActivity, CashedWineFragment, PickUpWineFragment).
package com.blankj.utilcode.utils;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
