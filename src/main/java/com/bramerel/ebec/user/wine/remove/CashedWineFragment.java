/*
 * Shows a cabinet wine item and lets the user choose a quantity and list it for sale at a price
 * fetched from the server. The fragment reads the wine id from its arguments, gets a presenter by
 * injection and, once views are bound, asks it for the item details; the presenter then fetches
 * the price for the current count. Changing the number bar refetches the price, and the sell
 * button asks for confirmation before the presenter submits the sale. mInfo stays null until
 * details arrive, and both selling and number-bar price refreshes do nothing until then.
 */
package com.bramerel.ebec.user.wine.remove;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.ebec.user.R;
import com.bramerel.model.SellWinePriceInfo;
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

public class CashedWineFragment extends BasicFragment implements CashedWineContract.View, BramerelNumberBar.OnNumberBarClickListener {

    @BindView(R.id.nb)
    BramerelNumberBar mNb;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_gua_pai_price)
    TextView mTvGuaPaiPrice;

    /**
     * Number input inside mNb, found in onBindView; its min and max bound the count that getCount
     * reports.
     */
    private BramerelEditText mEditText;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Wine id from the first argument; returned by getWineId for every presenter request.
     */
    private String mParamId;
    CashedWineContract.Presenter mPresenter;
    /**
     * Details of the last loaded item; null until onLoadWineDetail receives a non-null value,
     * which gates selling and price refreshes.
     */
    private WineCabinetDetailInfo mInfo;

    public static CashedWineFragment newInstance(String param1, String param2) {
        CashedWineFragment fragment = new CashedWineFragment();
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
            mParamId = getArguments().getString(ARG_PARAM1);
        }
        // Obtained by injection rather than built here; released in onDestroy.
        mPresenter = inject(CashedWineContract.Presenter.class);
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_cashed_wine;
    }

    @OnClick(2131689772)
    public void onSellClick() {
        // Without loaded details there is nothing to sell, so the click is ignored.
        if (mInfo == null) return;

        new DialogBuilder(getContext())
                .setMessage("是否确定挂牌出售？")
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        // The presenter reads the count from getCount when it runs, so the
                        // quantity sold is whatever the number bar shows at confirmation.
                        mPresenter.sellWine();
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

    @Override
    protected void onBindView(View v) {
        super.onBindView(v);

        mNb.setOnListener(this);
        mEditText = mNb.findViewById(R.id.et_number);

        // Starts the bar at 1 with steps of 1 so the count is at least 1 before details arrive;
        // onLoadWineDetail later sets the max.
        mEditText.setMinValue(1);
        mEditText.setIncreaseValue(1);
        mNb.setValue(1);

        // Loading starts only after mEditText is found, because onLoadWineDetail writes to it.
        mPresenter.getBasicInfo();
    }

    @Override
    public String getWineId() {
        return mParamId;
    }

    @Override
    public int getCount() {
        // Read fresh by each price query and each sale, so it reflects the bar at that moment.
        return mNb.getValue();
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

        // With zero items the bar keeps the value 1 set in onBindView and its max is left
        // unchanged.
        if (info.getAssetNum() == 0) return;
        mEditText.setMaxValue(info.getAssetNum());
        // Defaults the quantity to everything held, e.g. 6 items sets the max and value to 6; the
        // presenter then prices that count.
        mNb.setValue(info.getAssetNum());
    }

    @Override
    public void onLoadPrice(SellWinePriceInfo info) {
        if (info == null) return;

        // The conversion price and the total price from the response fill the two price fields,
        // each behind a currency sign.
        mTvGuaPaiPrice.setText(String.format("¥%s", Rx.formatPrice(info.getConversionPrice())));
        mTvFee.setText(String.format("¥%s", Rx.formatPrice(info.getTotalPrice())));
    }

    @Override
    public void showLoading() {
        AppUI.loading(mActivity);
    }

    @Override
    public void hideLoading() {
        AppUI.dismiss();
    }

    @Override
    public void onSellSuccess(WineTurnoverInfo info) {
        AppRouter.routeToWineAccessDetail(getContext(), info);
        // Finishes the hosting activity after opening the detail screen, so back does not return
        // to the sale form.
        mActivity.finish();
    }

    @Override
    public void onSellFailed(String msg) {
        ToastUtils.failed(mActivity, msg);
    }

    @Override
    public void onLoadPriceFailed(String s) {
        ToastUtils.failed(mActivity, s);
    }

    @Override
    public void onLoadWineDetailFailed(String s) {
        ToastUtils.failed(mActivity, s);
    }

    @Override
    public void onNumberBarClickListener() {
        if (mInfo != null) {
            mPresenter.getSellPrice();
        }
    }
}
