/*
 * Holds the home page banner, which the constructor sizes to a fixed ratio of the screen width. It
 * also keeps the banner list last passed to setInfo so callers can read it back.
 */
package com.bramerel.ebec.home.index.holder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.basic.SimpleViewHolder;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.util.ViewUtil;
import com.bramerel.model.BannerInfo;
import com.blankj.utilcode.utils.ScreenUtils;
import com.youth.banner.Banner;

import java.util.List;

public class HomeHeaderViewHolder extends SimpleViewHolder {
    @BindView(R2.id.banner)
    Banner banner;

    private List<BannerInfo> mInfo;

    public HomeHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The width is divided by 3.125: a 1080-pixel-wide screen gives a banner 345 pixels tall
        // (345.6 truncated).
        int height = (int) (ScreenUtils.getScreenWidth() / 3.125);
        ViewUtil.setViewHeight(banner, height);
    }

    public List<BannerInfo> getInfo() {
        return mInfo;
    }

    public void setInfo(List<BannerInfo> info) {
        this.mInfo = info;
    }

    public Banner getBanner() {
        return banner;
    }
}
