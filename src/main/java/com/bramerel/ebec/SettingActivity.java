/*
 * Settings screen that shows logout only when logged in and relabels the fund-password item on
 * each resume from the current user. Its click handlers route to the about, feedback, login and
 * password pages. Clearing the image cache runs Glide's memory clear on the main thread and its
 * disk clear on an io thread, and the loading dialog is dismissed on either outcome. Other
 * handlers check for upgrades, offer a build download, show session details in a dialog with
 * selectable text, and confirm before logging out.
 */
package com.bramerel.ebec;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.home.BuildConfig;
import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.GlideApp;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.SdkConfig;
import com.bramerel.ui.AppUI;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rae.swift.RaeSharedPreferences;
import com.rae.swift.session.SessionManager;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置页面
 */
@Route(path = "/home/setting")
public class SettingActivity extends BasicActivity {
    @BindView(R2.id.btn_logout)
    Button mLogout;

    /**
     * Never shown by this class; onCreate hides it.
     */
    @BindView(R2.id.ll_dev)
    View mDevView;

    @BindView(R2.id.tv_reset_fund_pwd)
    TextView mTvSetFundPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after setContentView, so they must be bound by the time
        // it returns.
        setContentView(R.layout.activity_setting);
        mDevView.setVisibility(View.GONE);
        // Login state is read once here, not on each resume.
        mLogout.setVisibility(SessionManager.getDefault().isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the label follows a password set on another screen; no user
        // counts as not set.
        UserInfo user = SessionManager.getDefault().getUser();
        if (user != null && user.hasSetFundPwd()) {
            mTvSetFundPwd.setText("重置资金密码");
        } else {
            mTvSetFundPwd.setText("设置资金密码");
        }
    }

    /**
     * No presenter is used for this screen.
     */
    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }

    //帮助中心
    @OnClick(R2.id.tv_help_center)
    public void onHelpCenterClick() {
    }

    @OnClick(R2.id.tv_about_me)
    public void onAboutMeClick() {
        String helpCenter = "";
        if (TextUtils.isEmpty(helpCenter)) {
            AppRouter.routeToAboutMe(this);
        } else {
            AppRouter.routeToWeb(this, "http://gateway.example/");
        }
    }

    @OnClick(R2.id.tv_clear_cache)
    public void onClearCacheClick() {
        // Memory is cleared here on the main thread, which Glide requires. Observable.just fetches
        // the Glide instance at once on this thread, and only the map step runs on io, where
        // clearDiskCache must run.
        AppUI.loading(this, "正在清除缓存");
        GlideApp.get(this).clearMemory();
        Observable.just(GlideApp.get(this))
                .subscribeOn(Schedulers.io())
                .map(new Function<Glide, Glide>() {
                    @Override
                    public Glide apply(@NonNull Glide glide) throws Exception {
                        glide.clearDiskCache();
                        return glide;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        AppUI.dismiss();
                    }
                })
                .subscribe(new ApiDefaultObserver<Glide>() {
                    @Override
                    protected void onError(String message) {
                        AppUI.failed(getContext(), message);
                    }

                    @Override
                    protected void accept(Glide glide) {
                        AppUI.success(getContext(), "清除成功");
                    }
                });
    }

    @OnClick(R2.id.tv_feedback)
    public void onFeedbackClick() {
        AppRouter.routeToFeedback(this);
    }

    /**
     * 检查更新
     */
    @OnClick(R2.id.tv_check_update)
    public void onCheckUpdate() {
        // Starts the Bugly upgrade check; no result is handled here.
        Beta.checkUpgrade();
    }

    @OnClick(R2.id.tv_version_update)
    public void onVersionUpdateClick() {
        String urlTemplate = "http://203.0.113.10:8088/job/ebec/lastSuccessfulBuild/artifact/app/build/outputs/apk/app-@buildType.apk";
        // The @buildType placeholder is replaced by the build type; for example, release gives an
        // apk named app-release.apk.
        String downloadUrl = urlTemplate.replace("@buildType", BuildConfig.BUILD_TYPE);
        String message = "构建版本:" + BuildConfig.BUILD_TYPE + "\n" +
                "代码版本：" + "\n" +
                "下载地址：" + downloadUrl;

        new DialogBuilder(this)
                .setMessage(message)
                .positiveButtonText("立即更新")
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Opens the download link with an ACTION_VIEW intent once the dialog is
                        // closed.
                        i.setData(Uri.parse(downloadUrl));
                        startActivity(i);

                    }
                })
                .show();
    }

    @OnClick(R2.id.tv_user_info)
    public void onUserInfoClick() {
        // Does nothing when logged out.
        if (SessionManager.getDefault().isLogin()) {
            StringBuilder sb = new StringBuilder();
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            UserInfo userInfo = SessionManager.getDefault().getUser();
            TokenInfo tokenInfo = SessionManager.getDefault().getUserToken();
            sb.append(tokenInfo.toString());
            sb.append("\n");
            sb.append("AppKey=").append(ApiConstant.APP_U_KEY_VALUE).append("; ").append("\n");
            sb.append("AppSecret=").append(new RaeSharedPreferences(this).create(SdkConfig.class).getAppSecret()).append("; ").append("\n");
            sb.append("DividerId=").append(Build.ID).append("\n");
            sb.append(gson.toJson(userInfo));
            // The returned dialog is cast to Dialog to reach its tv_title view and make it
            // selectable, which requires DialogBuilder.show to return a Dialog.
            IAppDialog dialog = new DialogBuilder(this)
                    .setMessage(sb.toString())
                    .show();
            ((TextView) ((Dialog) dialog).findViewById(R.id.tv_title)).setTextIsSelectable(true);
        }

    }

    @OnClick(R2.id.btn_logout)
    public void onLogoutClick() {
        // logout() runs only when the positive button is pressed, after the dialog is dismissed.
        new DialogBuilder(this)
                .setMessage("是否退出登录？")
                .positiveButtonText("退出")
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        logout();
                    }
                })
                .show();
    }

    @OnClick(R2.id.tv_reset_fund_pwd)
    public void onResetPwdClickListener() {
        // Same user check as onResume: no user goes to login, a set password goes to reset, and
        // otherwise to set.
        UserInfo user = SessionManager.getDefault().getUser();
        if (user == null) {
            AppRouter.routeToLogin(this);
        } else if (user.hasSetFundPwd()) {
            AppRouter.routeToResPayPwd(this);
        } else {
            AppRouter.routeToSetPayPwd(this);
        }
    }
}
