// Stand-in for the RaeTabLayout of the rae widget library (not a published library; it lives in the support design package);
// used by ebec ZhiMaIndexFragment (+_ViewBinding), ShipmentAreaViewHolder, RankingFragment, RegisterActivity,
// WineTurnoverActivity and MyOrderFragment.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The support library's TabLayout; the callers use only its inherited API (Tab, OnTabSelectedListener, setupWithViewPager...). */
public class RaeTabLayout extends TabLayout {
    public RaeTabLayout(Context context) {
        super(context);
    }

    public RaeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RaeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
