/*
 * Shows a full-screen splash with a rounded logo animation, fetches the app key while
 * ApiConstant.APP_U_KEY_VALUE is null, then leaves for the guide or main screen. Two events race:
 * the animation ending and the key request answering. The animation end sets mIsAnimFinish and
 * calls routeToMain; a response calls it only once the animation is done. routeToMain does nothing
 * while the key is null, so the event that comes later and finds the key set moves on. A failed
 * request shows a dialog that ends the process.
 */
package com.bramerel.ebec.welcome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.ebec.sdk.ApiConstant;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.EbecCrashException;
import com.bramerel.module.AppRouter;
import com.bramerel.module.GlideApp;
import com.bramerel.order.R;
import com.bramerel.sdk.Empty;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;
import com.tencent.bugly.crashreport.CrashReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Kept so onDestroy can cancel a request still running.
     */
    private Call<Empty> mAppKeyCall;
    /**
     * logo
     */
    @BindView(R.id.iv_logo)
    ImageView mIv;
    /**
     * app name
     */
    @BindView(com.bramerel.ui.R.id.tv_name)
    TextView mTvName;

    /**
     * Set by the animation listener and read in the response callback, both on the UI thread.
     */
    @SuppressWarnings("all")
    public boolean mIsAnimFinish; //动画是否播放完毕

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can only be requested before the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.bramerel.crossboarder.R.layout.activity_welcome);
        ButterKnife.bind(this);
        GlideApp.with(mIv)
                .load(com.bramerel.ebec.user.R.mipmap.ic_home)
                .fitCenter()
                .transform(new RoundedCorners(SizeUtils.dp2px(5))) //5dp圆角处理
                .into(mIv);
        // Posted so the animation starts after onCreate returns and the logo view is attached.
        mIv.post(new Runnable() {
            @Override
            public void run() {
                startAnimiate();//动画播放
            }
        });
        // With a key already present no request is made, and the animation end alone triggers
        // routing.
        if (ApiConstant.APP_U_KEY_VALUE == null) {
            mAppKeyCall = ApiFactory.getInstance().getTokenApi().getAppKey();
            mAppKeyCall.enqueue(new Callback<Empty>() {
                @Override
                public void onResponse(Call<Empty> call, Response<Empty> response) {
                    if (mIsAnimFinish) { //动画播放完毕
                        routeToMain();
                    }
                }

                @Override
                public void onFailure(Call<Empty> call, Throwable t) {
                    // Cancelled in onDestroy: the screen is gone and nothing failed.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (t != null) {
                        t.printStackTrace();
                        CrashReport.postCatchedException(new EbecCrashException("启动页获取APPKEY异常！", t));
                    }
                    new DialogBuilder(WelcomeActivity.this)
                            .setMessage("获取AppKey错误，请退出后重新打开应用。")
                            .positiveButtonText("退出程序")
                            .positiveButtonClickListener(new IAppDialogClickListener() {
                                @Override
                                public void onClick(IAppDialog dialog, int id) {
                                    dialog.dismiss();
                                    //退出APP
                                    WelcomeActivity.this.finish();
                                    // finish alone closes only this screen; System.exit(0) also
                                    // ends the process.
                                    System.exit(0);
                                }
                            })
                            .show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes onFailure run with a cancelled call, which it ignores.
        if (mAppKeyCall != null && !mAppKeyCall.isCanceled()) {
            mAppKeyCall.cancel();
        }
    }

    /**
     * 播放出场动画
     */
    private void startAnimiate() {
        AnimatorSet as = new AnimatorSet();
        // Fade in over 1000 ms, then a full Y-axis turn in 90-degree steps over 2000 ms; played
        // one after the other, the set ends about 3000 ms after start.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIv, "Alpha", 0f, 1.0f); //透明度动画
        alpha.setDuration(1000);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(mIv, "RotationY", 0, 90f, 180f, 270f, 360f); //翻转动画
        rotation.setDuration(2000);
        as.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnimFinish = true;
                routeToMain();
            }
        });
        as.playSequentially(alpha, rotation);
        as.start();
    }

    private void routeToMain() {
        // Without a key nothing happens here and the splash stays until a later call.
        if (ApiConstant.APP_U_KEY_VALUE != null) {
            boolean isShowGuide = true;//是否显示过引导页
            String versionName = AppUtils.getAppVersionName(this);//版本信息
            LogUtils.e("versionName:" + versionName);
            //当版本号有意义时，根据版本号判断是否显示引导页
            if (!TextUtils.isEmpty(versionName)) {
                // Preferences live in a file named after the version name, so each new version
                // reads its own GUIDE value. Example: no stored GUIDE gives false and the guide
                // opens; an empty version name skips the lookup and goes straight to main.
                SPUtils util = new SPUtils(versionName);
                isShowGuide = util.getBoolean("GUIDE", false); //默认false，第一次显示
            }
            if (isShowGuide) {
                AppRouter.routeToMain(this);
            } else { //显示引导页
                AppRouter.routeToGuide(this);
            }
            // Both branches close the splash so back does not return to it.
            finish();
        }
    }
}
