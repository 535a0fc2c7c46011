package com.bramerel.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.model.UserInfo;
import com.rae.swift.session.SessionManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds ButterKnife, then calls onBindView
 * before onViewCreated.
 */
public abstract class BasicFragment extends Fragment implements UserStatus {

    protected Activity mActivity;
    private Unbinder mUnbinder;

    public abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(savedInstanceState), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        onBindView(view);
        return view;
    }

    protected void onBindView(View view) {
    }

    public <T> T inject(Class<T> presenterClass) {
        return BasicActivity.inject(presenterClass, getContext(), this);
    }

    /** Called to load the page again, e.g. after a login; pages that can reload override it. */
    public void onReload() {
    }

    /** Analytics event; the analytics service is not part of this build, so nothing is sent. */
    public void onUmengEvent(String eventId) {
    }

    @Override
    public boolean isLogin() {
        return SessionManager.getDefault().isLogin();
    }

    @Override
    public boolean isRealName() {
        UserInfo userInfo = SessionManager.getDefault().getUser();
        return isLogin() && userInfo != null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
