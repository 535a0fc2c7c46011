/*
 * Lists the bottom-tab entries in display order. Each has a title and selected and unselected icon
 * resources. EMPTY has a blank title and reuses the ranking icons. setTitle changes the single
 * shared enum constant, so a new title is seen everywhere that constant is used for the rest of
 * the process.
 */
package com.bramerel.ebec.home;

public enum MenuType {

    HOME("首页", R.mipmap.icon_home_select, R.mipmap.icon_home_unselect),

    RANKING("排行榜", R.mipmap.icon_range_select, R.mipmap.icon_range_unselect),

    EMPTY("", R.mipmap.icon_range_select, R.mipmap.icon_range_unselect),

    ORDER("订单", R.mipmap.icon_order_select, R.mipmap.icon_order_unselect),

    ME("我的", R.mipmap.icon_me_select, R.mipmap.icon_me_unselect);

    private String title;
    private int selectResource;
    private int unSelectResource;


    /**
     * The icon parameter becomes the selected-state resource.
     */
    MenuType(String title, int icon, int unSelectResource) {
        this.title = title;
        this.selectResource = icon;
        this.unSelectResource = unSelectResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectResource() {
        return selectResource;
    }

    public int getUnSelectResource() {
        return unSelectResource;
    }
}
