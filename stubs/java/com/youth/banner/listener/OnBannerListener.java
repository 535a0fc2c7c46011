// Stand-in for youth banner 1.x OnBannerListener (not served by Maven Central); used by ebec ZhiMaIndexFragment.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
