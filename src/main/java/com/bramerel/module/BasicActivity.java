/*
 * Gives screens a presenter factory, a shared toolbar set-up, a sign-out flow and session checks.
 * inject finds and builds the presenter by naming convention and reflection, so a renamed contract
 * or implementation fails at run time. setContentView has to run before bound views and mToolbar
 * exist.
 */
package com.bramerel.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.model.UserInfo;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.Empty;
import com.bramerel.sdk.RxObservable;
import com.bramerel.ui.AppUI;
import com.rae.swift.session.SessionManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Action;

import java.lang.reflect.Constructor;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: binds ButterKnife after setContentView, picks up the layout's toolbar
 * (id {@code toolbar}), hands RESULT_OK results to onActivityResultOK and destroys the presenter.
 */
public abstract class BasicActivity extends AppCompatActivity implements UserStatus {

    /**
     * Null until setContentView, and null when the layout lacks the id; it may be a non-Toolbar
     * view, so uses check the type.
     */
    protected View mToolbar;

    public abstract IPresenter getBasicPresenter();

    /**
     * Creates the presenter named by the contract convention: {@code pkg.XContract.Presenter} is
     * implemented by {@code pkg.XPresenterImpl(Context, XContract.View)}.
     */
    @SuppressWarnings("unchecked")
    public static <T> T inject(Class<T> presenterClass, Context context, Object view) {
        // getEnclosingClass is null for a top-level interface, so presenterClass has to be nested
        // in a contract class or this line throws NullPointerException outside the try.
        String contract = presenterClass.getEnclosingClass().getName();
        // Drops the last eight characters whatever they are: com.x.LoginContract gives
        // com.x.LoginPresenterImpl, while a name shorter than eight characters makes substring
        // throw.
        String implName = contract.substring(0, contract.length() - "Contract".length()) + "PresenterImpl";
        try {
            // Only public constructors are scanned, in an unspecified order; the first with two
            // parameters whose second accepts view is used.
            for (Constructor<?> constructor : Class.forName(implName).getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                // The first parameter is not checked; if it cannot take a Context, newInstance
                // throws and the catch below wraps it.
                if (types.length == 2 && types[1].isInstance(view)) {
                    return (T) constructor.newInstance(context, view);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + implName, e);
        }
        throw new IllegalStateException(implName + " has no (Context, View) constructor for " + view.getClass());
    }

    public <T> T inject(Class<T> presenterClass) {
        return inject(presenterClass, this, this);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        // Looked up after binding; without a toolbar id in the layout this is null and the set-up
        // below is skipped.
        mToolbar = findViewById(com.bramerel.module.R.id.toolbar);
        if (mToolbar instanceof android.support.v7.widget.Toolbar) {
            android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) mToolbar;
            toolbar.setTitle(getTitle());
            toolbar.setNavigationIcon(com.bramerel.module.R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void setNavigationIcon(int resId) {
        if (mToolbar instanceof android.support.v7.widget.Toolbar) {
            ((android.support.v7.widget.Toolbar) mToolbar).setNavigationIcon(resId);
        }
    }

    /**
     * Signs out at the gateway, then (whatever its answer) forgets the session, tells the screens
     * with LoginEvent(false) and returns to the home screen.
     */
    public void logout() {
        AppUI.loading(this);
        RxObservable.create(ApiFactory.getInstance().getUserApi().signOut(), "logout")
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        AppUI.dismiss();
                        // Runs in doFinally, which fires after success, error or disposal, so a
                        // failed signOut call still ends signed out locally.
                        SessionManager.getDefault().clear();
                        // Posted after the session is cleared, so receivers that read the session
                        // see the signed-out state.
                        EventBus.getDefault().post(new LoginEvent(false));
                        AppRouter.routeToMain(BasicActivity.this);
                    }
                })
                .subscribe(new ApiDefaultObserver<Empty>() {
                    @Override
                    protected void onError(String message) {
                    }

                    @Override
                    protected void accept(Empty value) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled and other codes are dropped; subclasses see only successful results through
        // onActivityResultOK.
        if (resultCode == RESULT_OK) {
            onActivityResultOK(requestCode, data);
        }
    }

    protected void onActivityResultOK(int requestCode, Intent data) {
    }

    @Override
    public boolean isLogin() {
        return SessionManager.getDefault().isLogin();
    }

    @Override
    public boolean isRealName() {
        UserInfo userInfo = SessionManager.getDefault().getUser();
        // True when signed in with a cached user record; no field of the record is read.
        return isLogin() && userInfo != null;
    }

    @Override
    protected void onDestroy() {
        IPresenter presenter = getBasicPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
