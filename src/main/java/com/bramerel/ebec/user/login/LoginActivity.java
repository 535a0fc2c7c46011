package com.bramerel.ebec.user.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;

/**
 * Hosts the login screen and leads to personal (tab 0) or enterprise (tab 1) registration. The
 * "justReturn" extra is read by {@link LoginFragment}.
 */
@Route(path = "/user/login")
public class LoginActivity extends BasicActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, LoginFragment.newInstance()).commitNow();
        }
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.routeToRegister(LoginActivity.this, 0);
            }
        });
        findViewById(R.id.tv_register_enterprise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.routeToRegister(LoginActivity.this, 1);
            }
        });
    }

    /** A personal registration signs the user in: back here, that counts as a login. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isLogin()) {
            ((LoginFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onLoginSuccess();
        }
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }
}
