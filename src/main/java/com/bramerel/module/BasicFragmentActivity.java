package com.bramerel.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.bramerel.basic.IPresenter;

/**
 * Base of the screens that host one fragment: shows getLayoutId and puts the fragment from
 * onCreateFragment into the layout's {@code fragment_container}; title changes go to the toolbar and
 * the results of the screens it starts go to the fragment.
 */
public abstract class BasicFragmentActivity extends BasicActivity {

    protected Fragment mFragment;

    public abstract int getLayoutId();

    protected abstract Fragment onCreateFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mFragment = onCreateFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbar instanceof android.support.v7.widget.Toolbar) {
            ((android.support.v7.widget.Toolbar) mToolbar).setTitle(title);
        }
    }
}
