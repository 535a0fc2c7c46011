package com.bramerel.module;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A fragment that loads its data the first time it is shown to the user (its view created and
 * its user-visible hint true).
 */
public abstract class LazyLoadFragment extends BasicFragment {

    protected boolean isInitData;
    private boolean mViewCreated;

    public abstract void lazyLoad();

    /** After onViewCreated, so a subclass has found its views before it loads. */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewCreated = true;
        if (getUserVisibleHint() && !isInitData) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mViewCreated && !isInitData) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
    }
}
