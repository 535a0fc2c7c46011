/*
 * Lets the user pick up wine from a cabinet: it shows the item and a delivery address, takes a
 * quantity and submits a pick-up after confirmation. The wine id comes from the arguments and the
 * presenter is injected in onCreate; loading starts once the activity is created, and the
 * presenter calls back with details, an address or an empty-address state. Two click handlers open
 * the address list and the address editor, and an address chosen in the list returns through
 * onActivityResult. Submitting needs both loaded details and an address.
 */
package com.bramerel.ebec.user.wine.remove;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.ebec.user.R;
import com.bramerel.model.AddressInfo;
import com.bramerel.model.WineCabinetDetailInfo;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.GlideApp;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.BramerelEditText;
import com.bramerel.widget.BramerelNumberBar;
import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.rae.swift.Rx;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

public class PickUpWineFragment extends BasicFragment implements PickUpWineContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.nb)
    BramerelNumberBar mNb;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.ll_address_layout)
    LinearLayout mLlAddressLayout;
    /**
     * Shown in place of mLlAddressLayout when no address is set; the two are swapped by
     * onLoadAddress and onLoadEmptyAddress.
     */
    @BindView(R.id.ll_empty_address_layout)
    TextView mTvEmptyAddressLayout;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_rec_name)
    TextView mTvRecName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_address_info)
    LinearLayout mLlAddressInfo;

    private String mParamId;
    private String mParam2;
    private PickUpWineContract.Presenter mPresenter;

    private BramerelEditText mEditText;

    public static PickUpWineFragment newInstance(String param1, String param2) {
        PickUpWineFragment fragment = new PickUpWineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Address used for the pick-up; set by onLoadAddress or by the address screen's result, and
     * while null, submitting is refused.
     */
    private AddressInfo mAddressInfo;
    /**
     * Loaded item details; null until onLoadWineDetail receives a non-null value, and submit
     * clicks are ignored until then.
     */
    private WineCabinetDetailInfo mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        mPresenter = inject(PickUpWineContract.Presenter.class);
    }

    @Override
    protected void onBindView(View v) {
        super.onBindView(v);

        mEditText = mNb.findViewById(R.id.et_number);

        // Min and max both 1 fix the count at 1 until onLoadWineDetail raises the max to the
        // quantity held.
        mEditText.setMinValue(1);
        mEditText.setMaxValue(1);
        mEditText.setIncreaseValue(1);

        mNb.setValue(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts once the activity exists, after the fragment's view has been created,
        // since the callbacks write to bound views and mEditText.
        mPresenter.getBasicInfo();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_pick_up_wine;
    }

    @OnClick(2131689773)
    public void onSubmitListener() {
        if (mInfo == null) return;

        // Without an address a toast is shown instead of the confirmation dialog.
        if (mAddressInfo == null) {
            ToastUtils.failed(mActivity, "请填写地址");
        } else {
            new DialogBuilder(getContext())
                    .setMessage("是否确定提货？")
                    .positiveButtonClickListener(new IAppDialogClickListener() {
                        @Override
                        public void onClick(IAppDialog dialog, int which) {
                            dialog.dismiss();
                            // The presenter reads the address id and count from this view when it
                            // runs, so they reflect the screen at confirmation.
                            mPresenter.submitPickUpWine();
                        }
                    })
                    .negativeButtonClickListener(new IAppDialogClickListener() {
                        @Override
                        public void onClick(IAppDialog dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @OnClick(2131689810)
    public void onSelectAddressListener() {
        // A chosen address comes back through onActivityResult under REQ_SELECT_ADDRESS.
        AppRouter.routeToOrderAddress(mActivity, true);
    }

    @OnClick(2131689812)
    public void onAddressInfoClick() {
        // Passes the current address to the editor screen.
        AppRouter.routeToEditAddress(mActivity, mAddressInfo, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the address selection screen
        if (requestCode == AppRouter.REQ_SELECT_ADDRESS) {
            // Without result data the current address is kept.
            if (data == null) return;

            // The address is read from the "data" extra and shown, replacing any previous one.
            mAddressInfo = data.getParcelableExtra("data");
            onLoadAddress(mAddressInfo);
        }
    }

    @Override
    public String getWineId() {
        return mParamId;
    }

    @Override
    public String getAddressId() {
        // Null when no address is set, a case that submitting already rules out.
        return mAddressInfo == null ? null : mAddressInfo.getId();
    }

    @Override
    public int getPickUpCount() {
        return mNb.getValue();
    }

    @Override
    public void onLoadAddress(AddressInfo addressInfo) {
        // Stores the address as well as showing it, so an address supplied by the presenter also
        // enables submitting.
        mAddressInfo = addressInfo;
        mTvEmptyAddressLayout.setVisibility(View.GONE);
        mLlAddressLayout.setVisibility(View.VISIBLE);

        mTvRecName.setText(addressInfo.getReceiver());
        mTvPhone.setText(addressInfo.getMobile());
        mTvAddressName.setText(addressInfo.getFullAddress());
    }

    @Override
    public void onLoadEmptyAddress() {
        // Swaps the two address layouts so the empty-address prompt shows instead of the details.
        mTvEmptyAddressLayout.setVisibility(View.VISIBLE);
        mLlAddressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtils.failed(getContext(), msg);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadWineDetail(WineCabinetDetailInfo info) {
        if (info == null) return;
        mInfo = info;
        GlideApp.with(mIvLogo)
                .load(info.getPic())
                .transform(new RoundedCorners(SizeUtils.dp2px(5)))
                .placeholder(R.color.dividerColor)
                .into(mIvLogo);
        mTvName.setText(info.getAssetName());
        mTvPrice.setText(String.format("￥%s", Rx.formatPrice(info.getPrice())));
        mTvCount.setText(String.format("%d件", info.getAssetNum()));
        // Raises the max to the quantity held and selects all of it, e.g. 4 items sets max and
        // value to 4.
        mEditText.setMaxValue(info.getAssetNum());
        mNb.setValue(info.getAssetNum());
    }

    @Override
    public void onPickUpSuccess(WineTurnoverInfo info) {
        // Shows a success message, opens the turnover detail and finishes this activity.
        AppUI.success(mActivity, "提货成功");
        AppRouter.routeToWineAccessDetail(getContext(), info);
        mActivity.finish();
    }

    @Override
    public void onPickUpFailed(String msg) {

    }

    @Override
    public void hideLoading() {
        AppUI.dismiss();
    }

    @Override
    public void showLoading() {
        AppUI.loading(mActivity);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment's own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }
}
