/*
 * Shows a full-screen, untitled guide of three images in a ViewPager. Each image gets its own
 * inflated view, held in mViewList. The adapter hands those same views to the pager and loads the
 * matching mResources image into each one as it is instantiated. Only the last page is clickable:
 * tapping it records the GUIDE flag in an SPUtils store named by the app's version name, routes to
 * the main screen and closes the guide.
 */
package com.bramerel.ebec.guide;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.crossboarder.R;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.GlideApp;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/guide/index")
public class GuideActivity extends BasicActivity implements View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    List<View> mViewList;
    int[] mResources;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        initView();
    }

    private void initView() {
        // mResources and mViewList are parallel: pager position i shows mResources[i] inside
        // mViewList.get(i).
        mResources = new int[]{R.mipmap.bg_launcher1, R.mipmap.bg_launcher2, R.mipmap.bg_launcher3};

        mViewList = new ArrayList<>();
        for (int i = 0; i < mResources.length; i++) {
            // Passing the pager as parent with attachToRoot false gives the view the pager's
            // layout params without adding it, and the adapter adds it later.
            View view = LayoutInflater.from(this).inflate(R.layout.item_guide_image, mViewPager, false);
            mViewList.add(view);
            // With three images, only index 2, the last page, gets the click listener.
            if (i == mResources.length - 1) {
                view.setOnClickListener(this);
            }
        }


        mViewPager.setAdapter(new ViewPagerAdapter());
    }

    @Override
    public void onClick(View v) {
        new SPUtils(AppUtils.getAppVersionName(this)).putBoolean("GUIDE", true);
        AppRouter.routeToMain(this);
        finish();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }


    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The cast requires the root of item_guide_image to be an ImageView. Views are reused
            // from the list, so the image is loaded again each time a page is instantiated again.
            ImageView view = (ImageView) mViewList.get(position);
            GlideApp.with(view).load(mResources[position]).fitCenter().into(view);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in mViewList for the next instantiateItem.
            container.removeView(mViewList.get(position));
        }
    }


}
