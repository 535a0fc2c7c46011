/*
 * Shows one wine turnover record passed in the "info" intent extra. onCreate reads the record and
 * fills the header views with image, name, price and count. onPostResume then commits a detail
 * fragment chosen by the record's type and order type, and onAttachedToWindow sets the toolbar
 * title from the type. All three read the same mInfo, so every later step depends on onCreate
 * having run first.
 */
package com.bramerel.ebec.user.wine.access;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.GlideApp;
import com.bramerel.widget.Toolbar;
import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.rae.swift.Rx;

@Route(path = "/user/wine/access/detail")
public class WineAccessDetailActivity extends BasicActivity {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * Record from the intent, or null when the "info" extra is absent; it is never replaced
     * afterwards.
     */
    private WineTurnoverInfo mInfo;

    /**
     * Stays null until a type and order type pair matches. Because onPostResume tests for null, an
     * unmatched record is checked again on each resume and still finds nothing.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_access_detail);
        // Binding must come after setContentView so the bound ids exist, and before initView,
        // which writes to those views.
        ButterKnife.bind(this);
        mInfo = getIntent().getParcelableExtra("info");
        initView();
    }

    @SuppressLint("DefaultLocale")
    private void initView() {
        if (mInfo != null) {
            // The 5 dp corner radius is converted to pixels for the current density, and the
            // divider colour shows until the image arrives.
            GlideApp.with(mIvLogo)
                    .load(mInfo.getPic())
                    .transform(new RoundedCorners(SizeUtils.dp2px(5)))
                    .placeholder(R.color.dividerColor)
                    .into(mIvLogo);
            mTvName.setText(mInfo.getAssetName());
            // The price goes through Rx.formatPrice and gets the escaped sign as a prefix.
            mTvPrice.setText(String.format("\uffe5%s", Rx.formatPrice(mInfo.getPrice())));
            // The %d count is formatted with the default locale, which is what the DefaultLocale
            // suppression on initView covers.
            mTvCount.setText(String.format("共计%d件", mInfo.getNum()));
        }
    }

    /**
     * Runs on every resume, but the null check makes the fragment be chosen and committed once per
     * activity instance that has an info. IN shows the deposit view, and OUT picks a view by order
     * type.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Without the "info" extra there is nothing to choose from, so the container stays empty.
        if (mFragment == null && mInfo != null) {
            // The checks use constant.equals(value), so a null type or order type matches no
            // branch.
            if ("IN".equals(mInfo.getType())) {
                mFragment = WineInputDetailFragment.newInstance(mInfo);
            }
            if ("OUT".equals(mInfo.getType())) {
                // An OUT record whose order type is none of these three values leaves mFragment
                // null, so nothing is committed.
                if ("ASSET_OUT_STORAGE".equals(mInfo.getOrderType())) {
                    mFragment = WinePickUpDetailFragment.newInstance(mInfo);
                }
                if ("ASSET_OPEN_BET".equals(mInfo.getOrderType())) {
                    mFragment = WinePayDetailFragment.newInstance(mInfo);
                }
                if ("ASSET_SELL".equals(mInfo.getOrderType())) {
                    mFragment = WineCashedDetailFragment.newInstance(mInfo);
                }
            }
            if (mFragment != null) {
                // replace swaps out whatever the container holds rather than stacking a second
                // fragment on top.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, mFragment)
                        .commit();
            }
        }
    }

    @Override
    public IPresenter getBasicPresenter() {
        // The activity makes no requests of its own; the OUT detail fragments inject their own
        // presenters.
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without the "info" extra the title stays as it is.
        if (mInfo == null) {
            return;
        }
        // The cast throws ClassCastException if the inherited toolbar is not this Toolbar class.
        final Toolbar toolbar = (Toolbar) mToolbar;
        // Posting defers setTitle to a later pass of the toolbar's message queue, after this
        // attach callback has returned.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // Any type other than "IN", including "OUT" or null, gets the second title.
                toolbar.setTitle("IN".equals(mInfo.getType())
                        ? "存入详情" : "取出详情");
            }
        });
    }
}
