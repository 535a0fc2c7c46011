package com.bramerel.ebec.home;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the main screen: the menu's title and icons.
 */
public class TabEntity implements CustomTabEntity {

    private final MenuType mMenu;

    public TabEntity(MenuType menu) {
        mMenu = menu;
    }

    @Override
    public String getTabTitle() {
        return mMenu.getTitle();
    }

    @Override
    public int getTabSelectedIcon() {
        return mMenu.getSelectResource();
    }

    @Override
    public int getTabUnselectedIcon() {
        return mMenu.getUnSelectResource();
    }
}
