/*
 * One banner entry with a title, a picture URL and a jump URL, all read-only.
 */
package com.bramerel.model;

public class BannerInfo {
    private String title;
    private String picUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
