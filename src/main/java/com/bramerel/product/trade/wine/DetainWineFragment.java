/*
 * Shows the detain-wine status panel: a select-mode checkbox, a status line that either asks the
 * user to log in or summarises the selected asset with its count and total price, and a hint shown
 * when nothing is selected. Shared state lives in the DetainWineStore singleton. The fragment
 * registers with the store as a listener and repaints whenever the store posts a selection, an
 * empty selection or a select-mode change. Data is fetched through the presenter in three cases:
 * when the store holds no response yet, after login, and after a BuyWineSuccessEvent. Tapping the
 * status line goes to login or to the selection screen, depending on the tag last set on it.
 */
package com.bramerel.product.trade.wine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.model.DetainWineQueryInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.model.event.BuyWineSuccessEvent;
import com.bramerel.model.event.LoginEvent;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.ToastUtils;
import com.bramerel.product.R;
import com.rae.swift.Rx;
import com.rae.widget.dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetainWineFragment extends BasicFragment implements OnDetainWineListener, DetainWineContract.View{
    /**
     * Argument keys: newInstance stores the challenge type under ARG_PARAM1 and the product id
     * under ARG_PARAM2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tags placed on mTvDetainStatus that onViewClicked reads to choose between the login screen
     * and the selection screen.
     */
    public static final String TAG_SELECT = "SELECT";
    public static final String TAG_LOGIN = "LOGIN";
    @BindView(R.id.tv_detain)
    TextView mTvDetain;
    @BindView(R.id.cb_open)
    CheckBox mCbOpen;
    @BindView(R.id.tv_detain_status)
    TextView mTvDetainStatus;
    @BindView(R.id.tv_no_wine)
    TextView mTvNoWine;

    private String mChallengeType;
    private String mProductId;

    private DetainWineContract.Presenter mPresenter;

    /**
     * onCreate reads param1 into mChallengeType and param2 into mProductId; both are then passed
     * to the presenter request and to the selection route.
     */
    public static DetainWineFragment newInstance(String param1, String param2) {
        DetainWineFragment fragment = new DetainWineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mChallengeType = getArguments().getString(ARG_PARAM1);
            mProductId=  getArguments().getString(ARG_PARAM2);

        }

        // This registration is paired with the unregistration in onDestroy. The store keeps
        // listeners in a list, so a destroyed fragment left registered would still receive
        // selection callbacks.
        DetainWineStore.getInstance().register(this);
        EventBus.getDefault().register(this);
        // initBasicInfo and both event handlers call getBasicInfo on this presenter.
        mPresenter = inject(DetainWineContract.Presenter.class);
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        DetainWineStore.getInstance().unregister(this);
        mPresenter.destroy();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(LoginEvent event){
        if (isLogin()){
            initBasicInfo();
        }
    }

    @Subscribe
    public void onEvent(BuyWineSuccessEvent event){
        mPresenter.getBasicInfo();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_detain_wine;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        initBasicInfo();
    }
    @SuppressLint("DefaultLocale")
    private void initBasicInfo() {

        // The listener is attached before setChecked, so restoring a stored mode that differs from
        // the checkbox fires onCheckedChanged. That writes the value back to the store, which lets
        // every listener update its status line visibility.
        mCbOpen.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mCbOpen.setChecked(DetainWineStore.getInstance().isOpenSelectMode());

        // Logged-out users get the login prompt tagged TAG_LOGIN; the select-mode state restored
        // above still applies.
        if (!isLogin()) {
            mTvDetainStatus.setText("请登录");
            mTvDetainStatus.setTag(TAG_LOGIN);
            return;
        }

        // With no cached response, the data is fetched; the panel is filled later from
        // onLoadDetainWineQueryInfo through the store's post callbacks.
        if (!DetainWineStore.getInstance().isAlreadyLoadData()) {
            mPresenter.getBasicInfo();
            return;
        }
        // With cached data, the store's last selection and count are replayed, or the empty state
        // is shown, in the same way a post would do it.
        if (DetainWineStore.getInstance().getDefaultSelectInfo() != null) {
            WineCabinetDetailInfo select = DetainWineStore.getInstance().getDefaultSelectInfo();
            int limit = DetainWineStore.getInstance().getSelectCount();
            onWineSelectListener(select, limit);
            return;
        }
        onEmptySelectListener();
    }

    @OnClick(R.id.tv_no_wine)
    public void onNoWineClick() {
        String url = DetainWineStore.getInstance().getDetainWineRule() == null ?
                null : DetainWineStore.getInstance().getDetainWineRule().getBuyWineH5Url();
        if (!TextUtils.isEmpty(url)) {
            AppRouter.routeToWeb(mActivity, url);
        }
    }

    @OnClick(R.id.tv_detain_status)
    public void onViewClicked(View view) {

        // The tag is set by initBasicInfo or onWineSelectListener; if neither has run yet, no
        // branch matches and the tap does nothing.
        if (TAG_LOGIN.equals(view.getTag())){
            AppRouter.routeToLogin(mActivity);
        }
        if (TAG_SELECT.equals(view.getTag())) {
            AppRouter.routeToSelectDetainWine(mActivity,mChallengeType,mProductId);
        }
    }

    @OnClick(R.id.tv_detain)
    public void onDetainWineDescribeClick() {

        // The description dialog shows only after the rule has been loaded, and it has no negative
        // button.
        DetainWineQueryInfo info = DetainWineStore.getInstance().getDetainWineRule();
        if (info != null) {
            new DialogBuilder(mActivity)
                    .negativeButtonHidden()
                    .setMessage(info.getActivityDescript())
                    .show();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onWineSelectListener(WineCabinetDetailInfo info, int selectCount) {
        // Offsets are read from the builder as text is appended, so only the count and the price
        // get red spans. With selectCount 2, the two-character prefix gives start1 = 2 and end1 =
        // 3.
        String title = "已押";
        String num = "" + selectCount;
        String title2 = "件";
        String title3 = "  价值 ";
        // The total is unit price times count; for example, a price of 50 with count 3 passes 150
        // to Rx.formatPrice.
        String price = "¥" + Rx.formatPrice(info.getPrice() * selectCount);

        StringBuilder builder = new StringBuilder();
        builder.append(title);
        int start1 = builder.length();
        builder.append(num);
        int end1 = builder.length();
        builder.append(title2);
        builder.append(info.getAssetName());
        builder.append(title3);
        int start2 = builder.length();
        builder.append(price);
        int end2 = builder.length();
        SpannableString ss = new SpannableString(builder.toString());
        ss.setSpan(new ForegroundColorSpan(Color.RED), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvDetainStatus.setText(ss);
        // The TAG_SELECT tag makes the next tap on the status line open the selection screen. The
        // checkbox is enabled again here because an empty state disables it.
        mTvDetainStatus.setTag(TAG_SELECT);

        mTvNoWine.setVisibility(View.GONE);
        mCbOpen.setEnabled(true);
    }

    @Override
    public void onEmptySelectListener() {
        // setChecked(false) runs with the listener attached, so if the mode was open, the store
        // closes it and every listener hides its status line. Disabling afterwards keeps the user
        // from reopening the mode until a selection is posted.
        mTvNoWine.setVisibility(View.VISIBLE);

        mCbOpen.setChecked(false);
        mCbOpen.setEnabled(false);

    }

    @Override
    public void onOpenSelectModeListener(View view, boolean isOpenSelectMode) {
        // The listener is detached while this checkbox mirrors the store's value; otherwise a
        // change here would call setOpenSelectMode again and start a nested round of
        // notifications.
        mCbOpen.setOnCheckedChangeListener(null);
        mCbOpen.setChecked(isOpenSelectMode);
        mTvDetainStatus.setVisibility(isOpenSelectMode ? View.VISIBLE : View.GONE);
        mCbOpen.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * Every user toggle goes through the store, which calls onOpenSelectModeListener on all
     * registered listeners, this fragment included.
     */
    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DetainWineStore.getInstance().setOpenSelectMode(buttonView, isChecked);
        }
    };

    // 接口返回

    @Override
    public String getChallengeType() {
        return mChallengeType;
    }

    @Override
    public String getProductId() {
        return mProductId;
    }

    @Override
    public void onLoadDetainWineQueryInfo(DetainWineQueryInfo info) {

        // Select mode opens only when the response carries a default asset. That asset is then
        // posted with the rule's asset limit as the count, which ends in onWineSelectListener on
        // every listener, or in onEmptySelectListener if the asset is null.
        DetainWineStore.getInstance().setOpenSelectMode(mCbOpen,info.getDefaultAsset() !=null);
        // The presenter already stored this response. Storing it again before post matters because
        // the one-argument post does nothing when no response is stored.
        DetainWineStore.getInstance().setDetainWineQueryInfo(info);
        DetainWineStore.getInstance().post(info.getDefaultAsset());
    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtils.failed(getContext(),msg);
    }
}
