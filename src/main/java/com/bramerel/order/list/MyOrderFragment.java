/*
 * Shows two order pages in a ViewPager linked to a tab layout, and switches between them on bus
 * events. onCreate registers with the EventBus and creates the title and fragment lists.
 * onBindView fills both lists in matching order, so position 0 is the ordinary order page and
 * position 1 the game page. The adapter reads those lists by position. Visibility hints given to
 * this fragment are passed on to the page currently shown. The bus registration in onCreate is
 * undone in onDestroy.
 */
package com.bramerel.order.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bramerel.model.event.OrderListTypeEvent;
import com.bramerel.module.BasicFragment;
import com.bramerel.order.R;
import com.bramerel.order.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragment extends BasicFragment {

    @BindView(R2.id.rae_tablayout)
    RaeTabLayout mTablayout;

    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    private List<Fragment> mFragmentList;

    private List<String> mTitles;

    public static MyOrderFragment newInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Created here because onBindView clears and fills these lists and the adapter reads them,
        // so they must exist before either runs.
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OrderListTypeEvent event){
        String type = event.orderType;
        // Null or empty types are ignored, as are events that arrive while no pager is bound.
        // "DEFAULT" selects page 0 and any other type selects page 1.
        if(!TextUtils.isEmpty(type) && mViewPager != null){
            mViewPager.setCurrentItem(type.equals("DEFAULT")? 0:1);
        }
    }

    @Override
    protected void onBindView(View contentView) {
        super.onBindView(contentView);
        // Clearing before refilling keeps titles and fragments the same length and in step if the
        // view is bound again.
        mFragmentList.clear();
        mTitles.clear();
        mTitles.add("普通订单");
        mTitles.add("新玩法");
        // The order must match mTitles, because the adapter uses the same position to pick both
        // the fragment and its title.
        mFragmentList.add(IndexOrderFragment.newInstance());
        mFragmentList.add(GameOrderCurrentFragment.newInstance());
        for (String title : mTitles) {
            mTablayout.addTab(mTablayout.newTab().setText(title));
        }
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        mTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before this fragment is added or its pager exists. The child gets it
        // only when the current page's fragment is itself added and visible.
        if (isAdded() && isResumed() && mFragmentList != null && mViewPager != null) {
            Fragment fragment = mFragmentList.get(mViewPager.getCurrentItem());
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_my_order;
    }

    /**
     * Reads the outer lists at call time. The page count comes from mFragmentList, so mTitles
     * needs at least as many entries.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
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
