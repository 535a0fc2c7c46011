// Stand-in for FlycoTabLayout's CustomTabEntity (library not served by Maven Central); used by ebec.home.HomeActivity and its TabEntity.
package com.flyco.tablayout.listener;

/** One tab of a {@link com.flyco.tablayout.CommonTabLayout}: a title and two icon resources. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
