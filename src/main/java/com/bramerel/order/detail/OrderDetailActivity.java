/*
 * Opens an order's detail screen at route "/order/detail", reading an OrderInfo from the
 * "orderInfo" extra and a display type from the "type" extra. Without an OrderInfo it shows a
 * failure toast and closes. On a fresh start it adds DefaultFragment or RecordFragment to
 * fragment_container. An OK result for request code 104 also closes the screen.
 */
package com.bramerel.order.detail;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.model.OrderInfo;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.order.R;
import com.bramerel.ui.AppUI;

@Route(path = "/order/detail")
public class OrderDetailActivity extends BasicActivity {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_RECORD = 1;

    private OrderInfo mInfo;
    private int mType;
    /**
     * Set only on a fresh start; stays null when the screen is recreated from saved state.
     */
    private OrderDetailFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        mInfo = getIntent().getParcelableExtra("orderInfo");
        // An absent extra reads as TYPE_DEFAULT.
        mType = getIntent().getIntExtra("type", TYPE_DEFAULT);

        if (mInfo == null) {
            ToastUtils.failed(this, "订单信息不存在");
            finish();
        } else if (savedInstanceState == null) {
            // A recreated screen keeps the fragment it restores. Any type other than TYPE_DEFAULT,
            // including an unknown value, shows RecordFragment.
            if (mType == TYPE_DEFAULT) {
                mFragment = DefaultFragment.newInstance(mInfo);
            } else {
                mFragment = RecordFragment.newInstance(mInfo);
            }
            // The transaction commits even if state was already saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, mFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }

    @Override
    protected void onActivityResultOK(int requestCode, Intent data) {
        super.onActivityResultOK(requestCode, data);
        // Any other request code gets only the base handling.
        if (requestCode == 104) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AppUI.dismiss();
        super.onDestroy();
    }
}
