/*
 * Shows wine deposit and withdrawal records as two tabs over a ViewPager. initView fills two
 * parallel lists, titles and fragments, in the same order: deposits ("IN") first, withdrawals
 * ("OUT") second. The inner adapter reads both lists by position, so they must keep the same
 * length and order. The tab layout is then linked to the pager so tabs and pages move together.
 */
package com.bramerel.ebec.user.wine.turnover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.crossboarder.R;
import com.bramerel.module.BasicActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/wine/turnover")
public class WineTurnoverActivity extends BasicActivity {
    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    @BindView(R.id.tab_layout)
    RaeTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bramerel.ebec.user.R.layout.activity_wine_turnover);

        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();

        initView();
    }

    private void initView() {
        // Clearing keeps both lists from growing if initView runs again.
        mFragmentList.clear();
        mTitles.clear();
        mTitles.add("存入记录");
        mTitles.add("取出记录");

        // The first argument becomes the fragment's type, which its presenter sends with every
        // page request.
        mFragmentList.add(WineTurnoverFragment.newInstance("IN", ""));
        mFragmentList.add(WineTurnoverFragment.newInstance("OUT", ""));

        for (String title : mTitles){
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        // The adapter must be set before setupWithViewPager so the pager already has pages to link
        // to.
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }

    /**
     * Inner class that reads the activity's two lists, so position 0 maps to deposits and position
     * 1 to withdrawals in both getItem and getPageTitle.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance built in initView rather than creating a new fragment.
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
