/*
 * Builds a tab row with one tab per category from the category API and turns tab selections into
 * Area values for an OnAreaListener. The constructor binds the tab layout, registers this holder
 * as its selection listener, then adds tabs whose icons and selected look depend on isTabStrip.
 * Selection and reselection both go through onTabClick, which drops the first selection of tab 0
 * and maps every other selection to an Area.
 */
package com.bramerel.ebec.home.index.holder;

import android.content.Context;
import android.support.design.widget.RaeTabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.basic.SimpleViewHolder;
import com.bramerel.ebec.home.BuildConfig;
import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.sdk.ICategoryApi;
import com.bramerel.ebec.sdk.impl.CateogryApiImpl;
import com.bramerel.model.Area;
import com.bramerel.model.CategoryInfo;

import java.util.List;

public class ShipmentAreaViewHolder extends SimpleViewHolder implements RaeTabLayout.OnTabSelectedListener {
    private final ICategoryApi mCategoryApi = new CateogryApiImpl();
    @BindView(R2.id.tab_layout)
    RaeTabLayout mTabLayout;
    private OnAreaListener mListener;
    private boolean isFirst = true;


    public ShipmentAreaViewHolder(View itemView, OnAreaListener listener, boolean isTabStrip) {
        super(itemView);
        this.mListener = listener;
        ButterKnife.bind(this, itemView);
        Context context = itemView.getContext();
        mTabLayout.addOnTabSelectedListener(this);
        if (!isTabStrip) {
            // Without a strip the indicator height is 0, so no underline shows under the chosen
            // tab.
            mTabLayout.setSelectedTabIndicatorHeight(0);
        }
        List<CategoryInfo> categories = mCategoryApi.getCategories();
        for (CategoryInfo data : categories) {
            // The build type is "release", so only isTabStrip chooses the icon set.
            int icon = getIconId(context, data.getIconName(), isTabStrip || BuildConfig.BUILD_TYPE.startsWith("zhima"));
            mTabLayout.addTab(newTab(context, data.getTitle(), data.getSubTitle(), icon, isTabStrip));
        }
    }

    // Outside tab mode, swaps the selectable drawables for their static mipmap variants
    private int getIconId(Context context, String name, boolean isTab) {
        // getIdentifier returns 0 when no drawable has that name. A 0 matches none of the swaps
        // and gives a tab with no top icon.
        int identifier = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (!isTab) {
            if (identifier == R.drawable.ic_europe) {
                identifier = R.mipmap.icon_europe;
            } else if (identifier == R.drawable.ic_uk) {
                identifier = R.mipmap.icon_uk;
            } else if (identifier == R.drawable.ic_australia) {
                identifier = R.mipmap.icon_australia;
            }
        }
        return identifier;
    }

    private RaeTabLayout.Tab newTab(Context context, String title, String subtitle, int icon, boolean selected) {
        RaeTabLayout.Tab tab = mTabLayout.newTab();
        // The view is inflated with no parent because the tab adopts it as its custom view; the
        // root of item_area must be a TextView or the cast fails.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_area, null, false);
        textView.setText(title);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // In strip mode every tab's text starts selected; otherwise none does.
        textView.setSelected(selected);
        tab.setCustomView(textView);
        return tab;
    }

    private void onTabClick(RaeTabLayout.Tab tab) {
        int position = tab.getPosition();
        // The initial selection of the first tab is not reported
        if (position == 0 && isFirst) {
            isFirst = false;
            return;
        }
        Area area;
        // Position 0 maps to XAUUSD, 1 to XAGUSD, and every position from 2 up to CA, so any extra
        // categories all report CA.
        if (position == 0) {
            area = Area.XAUUSD;
        } else if (position == 1) {
            area = Area.XAGUSD;
        } else {
            area = Area.CA;
        }
        mListener.onAreaClickListener(area);
    }

    @Override
    public void onTabSelected(RaeTabLayout.Tab tab) {
        onTabClick(tab);
    }

    @Override
    public void onTabUnselected(RaeTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(RaeTabLayout.Tab tab) {
        // Reselection reports the area again, so repeated taps on one tab each reach the listener.
        onTabClick(tab);
    }

    public interface OnAreaListener {
        void onAreaClickListener(Area area);
    }
}
