/*
 * Hosts either the pick-up fragment or the listing-for-sale fragment for a wine, chosen by the
 * intent's "type" extra, and passes it the "id" extra. The chosen fragment is placed in
 * fragment_container. Results from activities started here are forwarded to that fragment, and the
 * toolbar title follows the same type test.
 */
package com.bramerel.ebec.user.wine.remove;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.BasicFragment;
import com.bramerel.widget.Toolbar;

@Route(path = "/user/wine/remove")
public class RemoveWineActivity extends BasicActivity {
    private String mId;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_wine);
        // Null when the extra is absent; it is passed to the fragment as is.
        mId = getIntent().getStringExtra("id");
        // A missing "type" extra opens the pick-up screen.
        mType = getIntent().getIntExtra("type", WineCabinetDetailInfo.TYPE_PICK_UP);
        initView();
    }

    private void initView() {
        BasicFragment fragment;
        // Only TYPE_PICK_UP selects pick-up; every other value opens the cashed-wine fragment.
        if (mType == WineCabinetDetailInfo.TYPE_PICK_UP) {
            fragment = PickUpWineFragment.newInstance(mId, "");
        } else {
            fragment = CashedWineFragment.newInstance(mId, "");
        }

        // commitAllowingStateLoss lets the swap proceed even after state has been saved, instead
        // of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResultOK(int requestCode, Intent data) {
        // The address list is started from this activity, so its pick is handed to the fragment.
        getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(requestCode, RESULT_OK, data);
    }

    @Override
    public IPresenter getBasicPresenter() {
        // This activity has no presenter of its own.
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast requires mToolbar to be the bramerel Toolbar widget, otherwise it throws
        // ClassCastException.
        final Toolbar toolbar = (Toolbar) mToolbar;
        // Posting runs setTitle on a later pass of the toolbar's message queue rather than during
        // the attach callback.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // Pick-up title for TYPE_PICK_UP and the listing-for-sale title for any other
                // type, matching the fragment choice in initView.
                toolbar.setTitle(mType == WineCabinetDetailInfo.TYPE_PICK_UP ? "提货" : "挂牌出售");
            }
        });
    }
}
