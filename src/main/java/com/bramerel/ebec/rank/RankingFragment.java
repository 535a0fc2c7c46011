/*
 * Hosts two tabs, the order ranking and the profit ranking, in a ViewPager linked to a tab layout.
 * onBindView refills the title list and the fragment list in matching order: index 0 is
 * RankingListFragment and index 1 is ProfitRankFragment for both tabs and pages. The inner adapter
 * reads those shared lists by position. Between onCreate and onDestroy the fragment is registered
 * on EventBus. There, a SwitchFragmentEvent with position 1 selects the page that matches the
 * class named in the event.
 */
package com.bramerel.ebec.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.model.event.SwitchFragmentEvent;
import com.bramerel.module.BasicFragment;
import com.bramerel.product.quotation.RankingListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 排行榜Fragment
 */

public class RankingFragment extends BasicFragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.tablayout)
    RaeTabLayout mTablayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Pages and titles share indexes. Both lists are created once in onCreate and refilled on
     * every onBindView.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitles;

    public RankingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RankingFragment.
     */
    public static RankingFragment newInstance() {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, "");
        args.putString(ARG_PARAM2, "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, and the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SwitchFragmentEvent event) {
        if (event.position == 1 && mViewPager != null) {
            // Any name other than RankingListFragment's maps to page 1, the profit tab. For
            // example, ProfitRankFragment's name gives 1, and so does an unknown name. Passing
            // false switches pages without the scroll animation.
            int position = RankingListFragment.class.getName().equals(event.other) ? 0 : 1;
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // onCreate does not run again when only the view is recreated, so clearing here keeps both
        // lists at exactly two entries instead of doubling them.
        mFragmentList.clear();
        mTitles.clear();

        // Titles are added in the same order as the fragments below so tab i labels page i.
        mTitles.add("订购榜");
        mTitles.add("盈利榜");

        mFragmentList.add(RankingListFragment.newInstance());
        mFragmentList.add(ProfitRankFragment.newInstance());

        for (String title : mTitles) {
            mTablayout.addTab(mTablayout.newTab().setText(title));
        }

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));

        mTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_ranking;
    }

    class FragmentAdapter extends FragmentPagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one. FragmentPagerAdapter asks for
            // a position only when its manager holds no fragment for it yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the same index as getItem, so the title list must never be shorter than the
            // fragment list.
            return mTitles.get(position);
        }
    }
}
