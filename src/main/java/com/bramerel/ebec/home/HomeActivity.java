/*
 * Main tabbed screen: a CommonTabLayout drives a FragmentContainer pager fed from mFragmentList.
 * onCreate registers with EventBus, sends the IMEI (requesting the phone-state permission first if
 * needed) and asks the presenter for promotion info. Tabs and pages are built only when the
 * presenter answers through onLoadPromotionsInfos, onLoadPromotionsFailed or
 * onLoadEmptyPromotions, with an extra tab and page only when promotion info exists. The order and
 * mine pages follow login state and user type, and switchFragment replaces them after login
 * results and after login or token-expiry events. Leaving with Back takes two presses within two
 * seconds.
 */
package com.bramerel.ebec.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.empty.EmptyFragment;
import com.bramerel.ebec.home.index.HomeIndexFragment;
import com.bramerel.ebec.home.zhima.ZhiMaIndexFragment;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.TokenInfo;
import com.bramerel.ebec.user.mine.MineEnterpriseFragment;
import com.bramerel.ebec.user.mine.MineFragment;
import com.bramerel.ebec.user.mine.MinePersonalFragment;
import com.bramerel.ebec.user.status.NotAllowFragment;
import com.bramerel.ebec.widget.FragmentContainer;
import com.bramerel.model.PromotionsInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.model.event.OrderListTypeEvent;
import com.bramerel.model.event.RefreshTokenSuccessEvent;
import com.bramerel.model.event.SwitchFragmentEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.GlideApp;
import com.bramerel.module.ToastUtils;
import com.bramerel.order.list.MyOrderFragment;
import com.bramerel.ebec.rank.RankingFragment;
import com.bramerel.quotation.event.IQuotationConnectEvent;
import com.bramerel.quotation.event.QuotationConnectEvent;
import com.bramerel.sdk.Empty;
import com.bramerel.sdk.TokenEvent;
import com.bramerel.ui.AppUI;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.PhoneUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rae.swift.session.SessionManager;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = "/ebec/home")
public class HomeActivity extends BasicActivity
        implements OnTabSelectListener, IQuotationConnectEvent, HomeContract.View {

    @BindView(R2.id.tablayout)
    CommonTabLayout mTabLayout;

    @BindView(R2.id.container)
    FragmentContainer mContainer;

    @BindView(R2.id.iv_promotions)
    ImageView mIvPromotions;

    /**
     * Fragments are kept across initView calls. createFragments only fills the ones still null, so
     * a rebuild reuses them, and only switchFragment replaces the order and mine pages.
     */
    Fragment mIndexFragment, mRankFragment;
    private Fragment mOrderFragment, mMineFragment, mEmptyFragment;
    /**
     * Indexed in step with mTabEntities: onTabSelect, revertFragment and onActivityResultOK use
     * one position for both lists, so the optional empty page and the EMPTY tab are left out
     * together.
     */
    private List<Fragment> mFragmentList;
    private ArrayList<CustomTabEntity> mTabEntities;

    HomeContract.Presenter mPresenter;
    /**
     * Set only by a successful promotions load; onPromotionsClick reads its H5 URL.
     */
    PromotionsInfo mPromotionsInfo;
    /**
     * The tab the user last selected. It is kept so that a rebuilt tab set can return to it by
     * title, because adding or removing the EMPTY tab shifts positions.
     */
    private CustomTabEntity mCurrentTab;
    // 用于判断用户是否2次点击退出
    private boolean isTwiceClick;
    /**
     * 权限请求码
     */
    public static final int PERMISSION_REQUEST_CODE_PHONE = 666;
    public static final int PERMISSION_REQUEST_CODE_STORAGE = 777;

    // 退出操作控制
    private Disposable mFinishDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        // Paired with the unregister in onDestroy; until then every @Subscribe method here
        // receives events.
        EventBus.getDefault().register(this);
        mPresenter = inject(HomeContract.Presenter.class);

        // If the permission is already granted the IMEI is sent at once; otherwise
        // onRequestPermissionsResult sends it when the user grants it.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            sendImei();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_REQUEST_CODE_PHONE);
        }

        //运营推广信息
        mPresenter.getPromotionsInfos();
    }

    /**
     * Best effort: a thrown exception is only logged, a null or empty IMEI skips the request, and
     * the call's outcome is only logged.
     */
    private void sendImei() {
        String imei = null;
        try {
            imei = PhoneUtils.getIMEI();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        if (!TextUtils.isEmpty(imei)) {
            Call<Empty> call = ApiFactory.getInstance().getTokenApi().getPhoneImei(imei);
            call.enqueue(new retrofit2.Callback<Empty>() {
                @Override
                public void onResponse(Call<Empty> call, Response<Empty> response) {
                    LogUtils.e("发送Imei成功");
                }

                @Override
                public void onFailure(Call<Empty> call, Throwable t) {
                    LogUtils.e("发送Imei失败");
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        //电话权限通过
        if (requestCode == PERMISSION_REQUEST_CODE_PHONE &&
                verifyPermissions(Manifest.permission.READ_PHONE_STATE, permissions, grantResults)) {
            sendImei();
        }

    }

    /**
     * Looks up the named permission by index in the parallel arrays. Example: permissions
     * {READ_PHONE_STATE} with grantResults {PERMISSION_GRANTED} gives true, and empty arrays, as
     * when the request is cancelled, give false.
     */
    private boolean verifyPermissions(String permission, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (permission.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        QuotationManager.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on each presenter answer, which comes at startup and again after a login, so both lists
     * are cleared and refilled rather than replaced.
     */
    private void initView(@Nullable PromotionsInfo promotionsInfo) {

        if (mTabEntities == null) {
            mTabEntities = new ArrayList<>();
        } else {
            mTabEntities.clear();
        }
        for (MenuType menu : MenuType.values()) {
            // The EMPTY tab appears only with promotion info, and the matching page is added below
            // under the same condition.
            if (menu.equals(MenuType.EMPTY) && promotionsInfo == null) {
                continue;
            }
            mTabEntities.add(new TabEntity(menu));
        }
        mTabLayout.setTabData(mTabEntities);


        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        } else {
            mFragmentList.clear();
        }

        // Page order is index, ranking, the optional empty page, order, mine.
        createFragments();
        mFragmentList.add(mIndexFragment);
        mFragmentList.add(mRankFragment);
        if (null != promotionsInfo) {
            mFragmentList.add(mEmptyFragment);

        }
        mFragmentList.add(mOrderFragment);
        mFragmentList.add(mMineFragment);

        // One less than the number of menu types, so when every tab is shown, all other pages stay
        // loaded alongside the current one.
        mContainer.setOffscreenPageLimit(MenuType.values().length - 1);
        // A new adapter is set on each rebuild so the pager picks up the refilled list.
        mContainer.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));


        mTabLayout.setOnTabSelectListener(this);

        //还原之前显示的fragment位置
        if (null != mCurrentTab) {
            revertFragment();
        }
    }

    /**
     * 页面恢复至原来的位置
     */
    private void revertFragment() {
        for (int i = 0; i < mTabEntities.size(); i++) {
            //当前名字和原来的名字相同
            if (mCurrentTab.getTabTitle().equals(mTabEntities.get(i).getTabTitle())) {
                mTabLayout.setCurrentTab(i);
                mContainer.setCurrentItem(i, false);
            }
        }
    }

    private void createFragments() {

        // With the flavor value in this package's BuildConfig, which does not start with zhima,
        // HomeIndexFragment is chosen.
        if (mIndexFragment == null) {
            // The "zhima" flavour's home is the page of shipment lists.
            mIndexFragment = BuildConfig.FLAVOR.startsWith("zhima") ? ZhiMaIndexFragment.newInstance() : HomeIndexFragment.newInstance();
        }

        if (mRankFragment == null) {
            mRankFragment = RankingFragment.newInstance();
        }

        if (mOrderFragment == null) {
            mOrderFragment = createOrderFragment();
        }

        if (mMineFragment == null) {
            mMineFragment = createMineFragment();
        }

        if (mEmptyFragment == null) {
            mEmptyFragment = EmptyFragment.newInstance("", "");
        }
    }

    @OnClick({R2.id.iv_promotions})
    public void onPromotionsClick(View v) {
        // Nothing happens until promotion info with a non-empty H5 URL has been loaded.
        if (mPromotionsInfo != null && !TextUtils.isEmpty(mPromotionsInfo.getH5Url())) {
            AppRouter.routeToWeb(this, mPromotionsInfo.getH5Url());
        }
    }

    /**
     * mCurrentTab is recorded before the login check. Opening the order page while logged out
     * starts login with request code 105 and moves the tab indicator back to the page still shown.
     * A successful login with that code then opens the order page in onActivityResultOK.
     */
    @Override
    public void onTabSelect(int position) {

        mCurrentTab = mTabEntities.get(position);

        if (mFragmentList.get(position).equals(mOrderFragment) && !SessionManager.getDefault().isLogin()) {
            AppRouter.routeToLogin(this, 105);
            mTabLayout.setCurrentTab(mContainer.getCurrentItem());
            return;
        }
        mContainer.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResultOK(int requestCode, Intent data) {
        super.onActivityResultOK(requestCode, data);

        // A login result rebuilds the order and mine pages for the current login state and user
        // type, and lets the home page resume a recharge that asked for the login.
        if (requestCode == AppRouter.REQ_LOGIN) {
            switchFragment();
            if (mIndexFragment != null) {
                mIndexFragment.onActivityResult(requestCode, RESULT_OK, data);
            }

        } else if (requestCode == 105) {//订单页面发出的

            // indexOf keeps the target right whether or not the empty page is present. For
            // example, the order page is at 3 with the empty page and at 2 without it.
            int orderIndex = mFragmentList.indexOf(mOrderFragment);

            mContainer.setCurrentItem(orderIndex, false);
            mTabLayout.setCurrentTab(orderIndex);
        }
    }

    private void switchFragment() {
        // Before initView has run there are no pages yet; initView creates them for the login
        // state it finds.
        if (mFragmentList == null) {
            return;
        }

        // Each page is removed and a new one is inserted at the same index, keeping its position.
        // This relies on initView having put both fragments into the list.
        int orderIndex = mFragmentList.indexOf(mOrderFragment);
        mFragmentList.remove(mOrderFragment);
        mOrderFragment = createOrderFragment();
        mFragmentList.add(orderIndex, mOrderFragment);

        int mineIndex = mFragmentList.indexOf(mMineFragment);
        mFragmentList.remove(mMineFragment);
        mMineFragment = createMineFragment();
        mFragmentList.add(mineIndex, mMineFragment);

        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-request
        // every page, so the new fragments are shown.
        mContainer.getAdapter().notifyDataSetChanged();
    }

    /**
     * Example: logged out, or any user type other than 10, gives MyOrderFragment, while type 10
     * gives NotAllowFragment. This is why onNewIntent searches by class.
     */
    private Fragment createOrderFragment() {
        BasicFragment fragment;
        if (!SessionManager.getDefault().isLogin()) {
            fragment = MyOrderFragment.newInstance();
        } else {
            UserInfo info = SessionManager.getDefault().getUser();
            if (info.getUserType() == 10) {//企业用户 被禁用
                fragment = NotAllowFragment.newInstance(null);
            } else {
                fragment = MyOrderFragment.newInstance();
            }
        }
        return fragment;
    }

    /**
     * Logged out, or a user type other than 0 or 10, gives plain MineFragment; type 0 gives
     * MinePersonalFragment and type 10 gives MineEnterpriseFragment.
     */
    private MineFragment createMineFragment() {
        MineFragment fragment;
        if (!SessionManager.getDefault().isLogin()) {
            fragment = MineFragment.newInstance();
        } else {
            UserInfo info = SessionManager.getDefault().getUser();
            int userType = info.getUserType();
            if (userType == 0) {//个人用户
                fragment = MinePersonalFragment.newInstance();
            } else if (userType == 10) {//企业用户
                fragment = MineEnterpriseFragment.newInstance();
            } else {
                fragment = MineFragment.newInstance();
            }
        }
        return fragment;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("homeActivity-onNewIntent", "" + intent);
        // The three extras are handled independently, so one intent can switch page, post an order
        // type and open login in turn. The position is used as given.
        if (intent.hasExtra("position")) {
            int position = intent.getIntExtra("position", 0);
            //打开指定tab位置
            mContainer.setCurrentItem(position, false);
            mTabLayout.setCurrentTab(position);

        }
        if (intent.hasExtra("orderType")) {
            String orderType = intent.getStringExtra("orderType");
            // The type is posted even when no MyOrderFragment page is found.
            EventBus.getDefault().post(new OrderListTypeEvent(orderType));
            // Switches to the first MyOrderFragment page. If that slot holds NotAllowFragment,
            // the page does not change.
            for (int i = 0; i < mFragmentList.size(); i++) {
                if (mFragmentList.get(i) instanceof MyOrderFragment) {
                    mContainer.setCurrentItem(i, false);
                    mTabLayout.setCurrentTab(i);
                    break;
                }
            }
        }
        if (intent.hasExtra("login")) {
            AppRouter.routeToLogin(this);
        }
    }

    /**
     * 登录成功 根据用户类型切换
     */
    @Subscribe
    public void onEvent(LoginEvent event) {

        // Runs for login and logout alike: the order and mine pages are always rebuilt. Token
        // binding and the promotions reload only follow a login that SessionManager confirms, and
        // that reload ends in initView, which returns to mCurrentTab.
        switchFragment();
        if (event.isLogin() && SessionManager.getDefault().isLogin()) {
            TokenInfo info = SessionManager.getDefault().getUserToken();
            QuotationManager.getInstance().bindUserInfo(info.getAccessToken());

            //登陆状态load 运营信息
            mPresenter.getPromotionsInfos();
        }
    }

    /**
     * 更新token 成功
     */
    @Subscribe
    public void onEvent(RefreshTokenSuccessEvent event) {
        // After a token refresh, bindUserInfo is called with the new access token when a session
        // exists.
        if (SessionManager.getDefault().isLogin()) {
            TokenInfo info = SessionManager.getDefault().getUserToken();
            QuotationManager.getInstance().bindUserInfo(info.getAccessToken());
        }
    }

    /**
     * 切换到指定页面
     */
    @Subscribe
    public void onEvent(SwitchFragmentEvent event) {
        // event.position is used unchecked and has to be a valid page index for the current tab
        // set.
        mContainer.setCurrentItem(event.position, false);
        mTabLayout.setCurrentTab(event.position);

    }

    /**
     * Only this handler asks for the main thread; the other handlers run on the posting thread and
     * touch views, so they expect events posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenEvent event) {
        LogUtils.e("收到登录超时指令", "清空缓存用户数据，跳转到用户登录界面");
        AppUI.dismiss();
        ToastUtils.failed(getContext(), "登录失效，请重新登录");
        // switchFragment reads SessionManager at this moment, so the pages match whatever session
        // state it reports when the event arrives.
        switchFragment();
        AppRouter.routeToMainByLogin(this);
    }

    @Override
    @Subscribe
    public void onEvent(QuotationConnectEvent event) {
        // On every connection the exchange is bound first, then the user token when logged in; a
        // reconnect repeats both.
        if (event.isConnected()) {
            QuotationManager.getInstance().bindExchange(com.bramerel.ebec.sdk.BuildConfig.EXCHANGE);
        }
        if (event.isConnected() && SessionManager.getDefault().isLogin()) {
            TokenInfo info = SessionManager.getDefault().getUserToken();
            QuotationManager.getInstance().bindUserInfo(info.getAccessToken());
        }
    }

    @Override
    public void onLoadPromotionsInfos(PromotionsInfo info) {
        // Builds the tabs including the EMPTY tab, then shows the promotion icon with its logo
        // loaded through Glide.
        initView(info);
        mIvPromotions.setVisibility(View.VISIBLE);
        GlideApp.with(mIvPromotions).load(info.getLogoUrl()).into(mIvPromotions);
        mPromotionsInfo = info;
    }

    @Override
    public void onLoadPromotionsFailed() {
        // Failure, and the empty case that forwards here, build the tabs without the EMPTY tab and
        // hide the icon.
        initView(null);
        mIvPromotions.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        AppUI.dismiss();
    }

    @Override
    public void showLoading() {
        AppUI.loading(this);
    }

    @Override
    public void onLoadEmptyPromotions() {
        onLoadPromotionsFailed();
    }


    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged recreate all pages, which
            // switchFragment relies on to show swapped fragments.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * Example: Back at 0 s shows the toast and sets isTwiceClick, and Back again at 1 s cancels
     * the pending reset and leaves. If the second press comes after 2 s, the flag has already been
     * cleared and the toast shows again.
     */
    @Override
    public void onBackPressed() {

        //判断用户是否两秒内点击了两次返回键,是就退出;
        if (isTwiceClick) {

            stopDelay();
            super.onBackPressed();

        } else {
            com.blankj.utilcode.utils.ToastUtils.showShortToastSafe("再按一次退出");
            startDelay();
        }
    }

    private void stopDelay() {
        // Disposes and clears the field only when a live subscription exists.
        if (mFinishDisposable != null && !mFinishDisposable.isDisposed()) {
            mFinishDisposable.dispose();
            mFinishDisposable = null;
        }
    }

    /**
     * 2秒后将标记置为false,用户需要在两秒内再次点击退出键
     */
    private void startDelay() {
        // isTwiceClick is set at subscription time, straight away. The delayed emission clears it
        // two seconds later on RxJava's default computation scheduler.
        Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        isTwiceClick = true;
                        e.onNext(new Object());
                    }
                })
                .delay(2L, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopDelay can cancel the pending reset.
                        mFinishDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        isTwiceClick = false;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
