package com.bramerel.model;

/**
 * A shipment area tab: drawable name of its icon, title and subtitle.
 */
public class CategoryInfo {
    private String iconName;
    private String title;
    private String subTitle;

    public CategoryInfo(String iconName, String title, String subTitle) {
        this.iconName = iconName;
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getIconName() {
        return iconName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
