// Stand-in for FlycoTabLayout's OnTabSelectListener (library not served by Maven Central); used by ebec.home.HomeActivity.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
