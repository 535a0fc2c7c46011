/*
 * Screen routed at /setting/about that shows the app's name and its version name prefixed with
 * "v". For example, version 1.0 appears as "v1.0". It has no presenter.
 */
package com.bramerel.ebec.user.about;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R;
import com.bramerel.module.BasicActivity;
import com.blankj.utilcode.utils.AppUtils;

@Route(path = "/setting/about")
public class AboutActivity extends BasicActivity {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView and before the views are used, because ButterKnife fills
        // the bound fields here.
        ButterKnife.bind(this);
        mTvName.setText(AppUtils.getAppName(this));
        mTvVersion.setText(String.format("v%s", AppUtils.getAppVersionName(this)));
    }

    @Override
    public IPresenter getBasicPresenter() {
        // This screen has no presenter to return.
        return null;
    }
}
