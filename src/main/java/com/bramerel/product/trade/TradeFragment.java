/*
 * Runs the trade dialog in which the user picks a quantity from five quick buttons or types one,
 * sees the amount and fee, may apply a matching coupon, and confirms the order. onCreate reads a
 * FragmentParam from the arguments and builds the presenter and a TradeConfirmFragment that is
 * given the same TradeParams object. onEnSureClick fills that object and shows the confirmation; a
 * confirmed dismissal starts mPresenter.trade(). The presenter answers through the View callbacks,
 * and each of them closes the loading indicator. The quantity lives either in the selected quick
 * button or in the custom text field, and getQuantity prefers the selected button.
 */
package com.bramerel.product.trade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramerel.basic.BramerelBasicDialogFragment;
import com.bramerel.model.CouponInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.TradeParams;
import com.bramerel.model.TradeType;
import com.bramerel.module.AppRouter;
import com.bramerel.module.RechargeHelper;
import com.bramerel.module.ToastUtils;
import com.bramerel.module.UserStatus;
import com.bramerel.product.R;
import com.bramerel.product.R2;
import com.bramerel.product.trade.wine.DetainWineFragment;
import com.bramerel.product.trade.wine.DetainWineStore;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.BramerelNumberBar;
import com.bramerel.widget.dialog.TradeDialog;
import com.blankj.utilcode.utils.LogUtils;
import com.rae.swift.Rx;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to the buy/sell radio group; a host activity that implements OnFragmentListener
 * receives quantity, input and success events.
 */
public class TradeFragment extends BramerelBasicDialogFragment implements TradeContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by calc and onEnSureClick and returned by getTradeParams; the same object is passed
     * to TradeConfirmFragment.newInstance and to its show call.
     */
    private final TradeParams mParams = new TradeParams();
    @BindView(R2.id.nb_up)
    BramerelNumberBar mUpBar;
    @BindView(R2.id.nb_down)
    BramerelNumberBar mDownBar;
    @BindView(R2.id.tv_amount)
    TextView mAmountView;
    @BindView(R2.id.tv_fee)
    TextView mFeeView;
    @BindView(R2.id.tv_use_ticket)
    TextView mTvUseTicket;
    @BindView(R2.id.rg_btns)
    RadioGroup mRadioGroup;

    private TradeContract.Presenter mPresenter;
    private TradeConfirmFragment mConfirmFragment;
    private ProductInfo mProductInfo;
    private TradeType mType;
    /**
     * Upper bound for the typed quantity; the text watcher clamps larger input to it and the field
     * hint shows it.
     */
    private int mMaxCount;
    @BindView(R2.id.tv_use_coupon_count)
    TextView mTvUseCouponCount;
    @BindView(R2.id.switch_button)
    CheckBox mSwitchButton;
    @BindView(R2.id.btn_price_customer)
    EditText mCustomerQuantityText;
    @BindView(R2.id.btn_ensure)
    Button mEnSureView;
    /**
     * Quick-quantity buttons in layout order; positions line up with mSuggestNumbers and with
     * mCurrentItem.
     */
    private List<Button> mQuickQuantityList = new ArrayList<>();
    @BindView(R2.id.ll_detain_wine)
    View mLayoutDetainWine;
    /**
     * Coupon whose face value equals the current quantity, or null; recomputed by isCouponValiable
     * and copied into mParams only while the switch is checked.
     */
    private CouponInfo mSuitableCoupon;
    private TextWatcher mTextWatcher;


    private List<CouponInfo> mCouponInfos;
    private List<Integer> mSuggestNumbers;
    private FragmentParam mFragmentParam;
    /**
     * Index of the last chosen quick button, 0 by default; it keeps its value while custom text is
     * entered, so clearing the text reselects that button.
     */
    private int mCurrentItem;
    private OnFragmentListener mFragmentListener;
    private Context mContext;


    /**
     * The parcelable is stored under the key "param", which onCreate reads back.
     */
    public static TradeFragment newInstance(FragmentParam fragmentParam) {
        Bundle args = new Bundle();
        args.putParcelable("param", fragmentParam);
        TradeFragment fragment = new TradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TradeDialog(getContext());
    }

    @Override
    protected void onBindView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.fragment_dialog_trade;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a param the host activity is finished; otherwise the fields are filled from it
        // and the trade type starts as BUY.
        mFragmentParam = getArguments().getParcelable("param");
        LogUtils.e("从订货界面传进来的param:" + mFragmentParam);
        if (mFragmentParam == null) {
            getActivity().finish();
        } else {
            mProductInfo = mFragmentParam.getProduct();
            mType = TradeType.BUY;
            mCouponInfos = mFragmentParam.getInfos();
            mSuggestNumbers = mFragmentParam.getNumbers();
            mMaxCount = mFragmentParam.getMaxDefindCount();
            mPresenter = inject(TradeContract.Presenter.class);
            // Created once and reused by every ensure click; onEnSureClick checks isAdded so it is
            // not shown twice.
            mConfirmFragment = TradeConfirmFragment.newInstance(mParams);
            mConfirmFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Only a confirmed dismissal starts the order; the ensure button stays
                    // disabled until a presenter callback or a cancel of the loading dialog
                    // re-enables it.
                    if (mConfirmFragment.isEnsure()) {
                        IAppDialog loading = AppUI.loading(getContext(), "订货中，请稍后..", 0.6f);
                        loading.setCanceledOnTouchOutside(false);
                        // Cancelling the loading dialog aborts the presenter request and lets the
                        // user press ensure again.
                        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mPresenter.cancel();
                                mEnSureView.setEnabled(true);
                            }
                        });
                        mEnSureView.setEnabled(false);
                        mPresenter.trade();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @OnClick(R2.id.img_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R2.id.btn_ensure)
    public void onEnSureClick() {
        // Copies the current form into the shared params just before confirmation; amount and fee
        // were already set there by calc.
        mParams.type = mType;
        mParams.quantity = getQuantity();
        mParams.upPercent = mUpBar.getValue();
        mParams.downPercent = mDownBar.getValue();
        String challengeType = mFragmentParam.getChallengeType();
        //未开启选择模式或用户什么也没选时，视为没有留酒对象，challengeType置空
        if (!TextUtils.isEmpty(challengeType) && !"NO".equals(challengeType)) {
            boolean isOpenMode = DetainWineStore.getInstance().isOpenSelectMode();
            boolean haveSelectInfo = (DetainWineStore.getInstance().getDefaultSelectInfo() != null);
            if (!isOpenMode || !haveSelectInfo) {
                challengeType = null;
            }
        }
        // A challenge type that survived the check above attaches the selected wine info and count
        // from DetainWineStore; otherwise this method does not touch those two fields.
        if (!TextUtils.isEmpty(challengeType)) {
            mParams.detainWineInfo = DetainWineStore.getInstance().getDefaultSelectInfo();
            mParams.detainWineNum = DetainWineStore.getInstance().getSelectCount();
        }
        mParams.challengeType = challengeType;
        // Guards against a second show while the confirmation is already attached, for example
        // after a fast double tap.
        if (!mConfirmFragment.isAdded()) {
            mConfirmFragment.show(getFragmentManager(), mParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter and detaches the text watcher before the quick button list is
        // released.
        mPresenter.destroy();
        mQuickQuantityList.clear();
        mCustomerQuantityText.removeTextChangedListener(mTextWatcher);
        mQuickQuantityList = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRadioGroup.setOnCheckedChangeListener(this);

        // Buttons go in the fixed order 10, 50, 100, 200, 500 by id; they are relabelled from
        // mSuggestNumbers only when there are exactly five suggestions. Example: suggestions [10,
        // 50, 100, 200, 500] with default "100" make mCurrentItem 2.
        mQuickQuantityList.add(view.findViewById(R.id.btn_price10));
        mQuickQuantityList.add(view.findViewById(R.id.btn_price50));
        mQuickQuantityList.add(view.findViewById(R.id.btn_price100));
        mQuickQuantityList.add(view.findViewById(R.id.btn_price200));
        mQuickQuantityList.add(view.findViewById(R.id.btn_price500));
        if (mQuickQuantityList.size() == mSuggestNumbers.size()) {
            for (int i = 0; i < mQuickQuantityList.size(); i++) {
                Button button = mQuickQuantityList.get(i);
                button.setText(String.valueOf(mSuggestNumbers.get(i)));
                if (mFragmentParam.getDefaultBtnCount().equals(String.valueOf(mSuggestNumbers.get(i)))) {
                    mCurrentItem = i;
                }
            }
        }

        mSwitchButton.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // Clamps typed input to 1..mMaxCount. With mMaxCount 300, typing 450 becomes "300" with
        // the cursor at the end, typing 0 becomes "1", and empty text stays empty. The watcher
        // removes itself around its own setText so the edit does not re-enter it.
        mTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFragmentListener != null) {
                    // The host sees the raw text before any clamping.
                    mFragmentListener.onInputListener(s);
                }
                int value = Rx.parseInt(s.toString());

                mCustomerQuantityText.removeTextChangedListener(this);

                if (value > mMaxCount) {
                    mCustomerQuantityText.setText(String.valueOf(mMaxCount));
                    value = mMaxCount;
                    mCustomerQuantityText.setSelection(mCustomerQuantityText.length());
                } else if (value <= 0 && !TextUtils.isEmpty(s)) {
                    mCustomerQuantityText.setText("1");
                    value = 1;
                    mCustomerQuantityText.setSelection(mCustomerQuantityText.length());
                }
                onCustomerPriceChanged();
                mCustomerQuantityText.addTextChangedListener(this);
                // Coupon matching runs on the clamped value, after the watcher is re-attached.
                isCouponValiable(value);
            }
        };

        mCustomerQuantityText.addTextChangedListener(mTextWatcher);
        mCustomerQuantityText.setHint(String.format(getString(R.string.max_buy), mMaxCount));
        CouponHelper couponHelper = new CouponHelper();
        // Hands the coupons and the quick buttons to CouponHelper, which marks the buttons for the
        // coupons.
        couponHelper.addCouponForButtons(getContext(), mCouponInfos, mQuickQuantityList);

        // With no preset input, the default quick button is clicked in code, which clears the text
        // and computes totals. Otherwise the preset text passes through the watcher, which
        // deselects the buttons.
        if (TextUtils.isEmpty(mFragmentParam.getInputCount())) {
            onPriceClick(mQuickQuantityList.get(mCurrentItem));
        } else {
            mCustomerQuantityText.setText(mFragmentParam.getInputCount());
        }

        // The detain-wine section is shown only when a challenge type is given; its child fragment
        // gets an empty product id when no product is present.
        mLayoutDetainWine.setVisibility(TextUtils.isEmpty(mFragmentParam.getChallengeType()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mFragmentParam.getChallengeType()) && isAdded()) {
            DetainWineFragment fragment = DetainWineFragment.newInstance(mFragmentParam.getChallengeType(),
                    mFragmentParam.getProduct() == null ? "" : mFragmentParam.getProduct().getProductId());
            getChildFragmentManager().beginTransaction().replace(R.id.detain_wine_container, fragment).commit();
        }

    }


    /**
     * Empty text reselects the remembered button. Any text passes -1, which deselects every button
     * but keeps mCurrentItem, so getQuantity then reads the text. Totals are recomputed either
     * way.
     */
    public void onCustomerPriceChanged() {
        if (TextUtils.isEmpty(mCustomerQuantityText.getText())) {
            setCurrentItem(mCurrentItem);
        } else {
            setCurrentItem(-1);
        }
        calc();
    }

    @OnClick({R2.id.btn_price10, R2.id.btn_price50, R2.id.btn_price100, R2.id.btn_price200, R2.id.btn_price500})
    public void onPriceClick(View view) {
        // Clearing the text first fires the watcher, which reselects mCurrentItem; the loop then
        // selects the clicked button, so the final calc uses its label.
        mCustomerQuantityText.setText("");
        for (int i = 0, size = mQuickQuantityList.size(); i < size; i++) {
            Button button = mQuickQuantityList.get(i);
            button.setSelected(button == view);
            if (button == view) {
                mCurrentItem = i;
                // The coupon check uses the number on the clicked button's label.
                isCouponValiable(Rx.parseInt(button.getText()));
            }
        }
        calc();

        if (mFragmentListener != null) {
            mFragmentListener.onCountSelectListener(((Button) view).getText().toString());
        }
    }

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking shows zero amount and fee but leaves mParams.amount and fee as calculated,
            // so unchecking can restore the real figures.
            if (isChecked) {
                mParams.couponInfo = mSuitableCoupon;
                mFeeView.setText(Rx.formatPrice(0.0));
                mAmountView.setText(Rx.formatPrice(0.0));
                mTvUseTicket.setVisibility(View.VISIBLE);
            } else {
                mParams.couponInfo = null;
                mTvUseTicket.setVisibility(View.GONE);
                mFeeView.setText(Rx.formatPrice(mParams.fee));
                mAmountView.setText(Rx.formatPrice(mParams.amount));
            }
        }
    };

    /**
     * Unchecks the switch first, which restores the full prices if it was checked, then picks the
     * coupon whose face value equals the quantity; when several match, the last one wins. Example:
     * quantity 50 with coupons of face value 50 and 100 selects the 50 coupon and enables the
     * switch.
     */
    private void isCouponValiable(int customerPrice) {
        mSuitableCoupon = null;
        mSwitchButton.setChecked(false);
        for (CouponInfo couponInfo : mCouponInfos) {
            if (couponInfo.getFaceValue() == customerPrice) {
                mSuitableCoupon = couponInfo;
            }
        }
        mSwitchButton.setEnabled(mSuitableCoupon != null);

        if (mSuitableCoupon != null) {
            mTvUseCouponCount.setText(String.format(getString(R.string.valiable_ticket_count), mSuitableCoupon.getFaceValue()));
        } else {
            mTvUseCouponCount.setText(R.string.no_valiable_ticket);
        }
    }

    /**
     * Returns -1 when no button is selected, meaning the custom text holds the quantity.
     */
    protected int getCurrentItem() {
        for (int i = 0, size = mQuickQuantityList.size(); i < size; i++) {
            Button button = mQuickQuantityList.get(i);
            if (button.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A negative index clears every selection but leaves mCurrentItem unchanged for later
     * reselection.
     */
    protected void setCurrentItem(int index) {
        if (index >= 0) {
            mCurrentItem = index;
        }
        for (int i = 0, size = mQuickQuantityList.size(); i < size; i++) {
            Button button = mQuickQuantityList.get(i);
            button.setSelected(i == index && index >= 0);
        }
    }

    protected int getQuantity() {
        int item = getCurrentItem();
        CharSequence text;
        if (item >= 0) {
            text = mQuickQuantityList.get(item).getText();
        } else {
            text = mCustomerQuantityText.getText();
        }
        return Rx.parseInt(text);
    }

    public ProductInfo getProduct() {
        return mProductInfo;
    }

    /**
     * Amount and fee are the per-unit price and fee times the quantity; for example, price 12.5
     * and fee 0.5 at quantity 10 give 125.0 and 5.0.
     */
    public void calc() {
        int quantity = getQuantity();
        double amount = mProductInfo.getPrice() * quantity;
        double fee = mProductInfo.getFee() * quantity;
        mParams.amount = amount;
        mParams.fee = fee;
        mAmountView.setText(Rx.formatPrice(amount));
        mFeeView.setText(Rx.formatPrice(fee));
    }


    @Override
    public TradeParams getTradeParams() {
        return mParams;
    }

    @Override
    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    @Override
    public void onTradeFailed(String message) {
        mEnSureView.setEnabled(true);
        AppUI.dismiss();
        ToastUtils.failed(getContext(), "订货失败，" + message);
        dismiss();
    }

    @Override
    public void onTradeSuccess(String nameOrId) {
        if (mFragmentListener != null) {
            mFragmentListener.onTradeSuccess();
        }
        mEnSureView.setEnabled(true);
        AppUI.dismiss();
        AppUI.success(getContext(), nameOrId);
        dismiss();
    }

    @Override
    public void onTradeTimeout() {
        AppUI.dismiss();
        DialogBuilder builder = new DialogBuilder(getContext());
        builder.setMessage("订货超时，请勿重复下单，是否现在前往订单中心？")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .negativeButtonText("暂不")
                .positiveButtonText("立即前往")
                .negativeButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        TradeFragment.this.dismiss();
                    }
                })
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        AppRouter.routeToOrderCenter(getActivity());
                        getActivity().finish();
                        TradeFragment.this.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onTradeExist() {
        AppUI.dismiss();
        DialogBuilder builder = new DialogBuilder(getContext());
        builder.setMessage("需先退订该品种后，才能再次预订")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .negativeButtonHidden()
                .positiveButtonText("我知道了")
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        TradeFragment.this.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onNotMoney() {
        dismiss();
        AppUI.dismiss();
        mEnSureView.setEnabled(true);
        DialogBuilder builder = new DialogBuilder(getContext());
        builder.setMessage("账户可用余额不足，前往充值？")
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog dialog, int which) {
                        dialog.dismiss();
                        RechargeHelper.toRecharge((Activity) mContext, (UserStatus) mContext);
                    }
                })
                .show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() == R.id.rb_buy) {
            mEnSureView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.buyColor));
            mType = TradeType.BUY;
        } else {
            mEnSureView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sellColor));
            mType = TradeType.SELL;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (mContext instanceof OnFragmentListener) {
            mFragmentListener = (OnFragmentListener) mContext;
        }
    }

    /**
     * Host callbacks for the chosen quick-button label, each raw text change and a successful
     * trade.
     */
    interface OnFragmentListener {
        void onCountSelectListener(String btnCount);

        void onInputListener(CharSequence s);

        void onTradeSuccess();
    }
}
