/*
 * Shows one product's trading screen: the product image and quote fields, an embedded stock chart
 * fragment, a row of preset quantity buttons with a custom quantity field, and a buy button that
 * opens a TradeFragment dialog. The presenter injected in onCreate loads the data and calls back
 * through the onLoad… and upDate… view methods, which fill the fields that onBuyClick later packs
 * into a FragmentParam. Quantity choice is state shared by the preset buttons, the text watcher
 * and the dialog callbacks: typing a value deselects the buttons, and tapping a button empties the
 * field. While the price panel is expanded, scrolling fades in a header over the product image,
 * and the chart gesture callbacks pass touch handling between the chart and the scroll view.
 */
package com.bramerel.product.trade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.model.CouponInfo;
import com.bramerel.model.GameCheckInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.TradeTimeInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.GlideApp;
import com.bramerel.module.ImageUtils;
import com.bramerel.module.ToastUtils;
import com.bramerel.module.stock.OnChartGestureListener2;
import com.bramerel.module.stock.basic.BasicStockFragment;
import com.bramerel.module.stock.simple.SimpleStockFragment;
import com.bramerel.product.R;
import com.bramerel.product.trade.wine.DetainWineFragment;
import com.bramerel.product.trade.wine.DetainWineStore;
import com.bramerel.product.util.ViewUtil;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.rae.swift.Rx;
import com.rae.swift.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/product/trade")
public class TradeActivity extends BasicActivity implements TradeHomeContract.View
        , TradeFragment.OnFragmentListener, OnChartGestureListener2,NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.img_product)
    ImageView mProductView;
    @BindView(R.id.layout_price_temp)
    LinearLayout mLayoutPriceTemp;
    @BindView(R.id.btn_price_temp_icon)
    ImageView mArrowView;

    @BindView(R.id.btn_buy)
    TextView mBtnBuy;

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.tv_product_code)
    TextView mTvProductCode;

    @BindView(R.id.tv_number)
    TextView mNumberView;

    @BindView(R.id.tv_price)
    TextView mPriceView;
    @BindView(R.id.tv_open)
    TextView mOpenView;
    @BindView(R.id.tv_close)
    TextView mCloseView;
    @BindView(R.id.tv_high)
    TextView mHighView;
    @BindView(R.id.tv_low)
    TextView mLowView;

    @BindView(R.id.ll_bottom)
    View mBottomLayout;
    @BindView(R.id.tv_order_price)
    TextView mTvBuyPrice;

    @BindView(R.id.layout_fragment_pay_wine)
    View mLayoutWine;

    @BindView(R.id.btn_price10)
    Button mBtnPrice1;
    @BindView(R.id.btn_price50)
    Button mBtnPrice2;
    @BindView(R.id.btn_price100)
    Button mBtnPrice3;
    @BindView(R.id.btn_price200)
    Button mBtnPrice4;
    @BindView(R.id.btn_price500)
    Button mBtnPrice5;
    @BindView(R.id.btn_price_customer)
    EditText mEtPriceCustomer;

    @BindView(R.id.content)
    FrameLayout mFragmentContainer;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;

    @BindView(R.id.layout_header)
    FrameLayout mLayoutHeader;
    @BindView(R.id.header_view)
    View mHeaderView;
    @BindView(R.id.iv_header)
    ImageView mHeaderLogo;
    @BindView(R.id.tv_price_title)
    TextView mTvPriceTitle;
    @BindView(R.id.tv_stop_trade_time)
    TextView mTvStopTradeTime;

    private List<Button> mBtns;        //按钮
    /**
     * Stays 0 until onLoadProductInfo copies getOrderMaxNum(), and the text watcher clamps typed
     * values to it.
     */
    private int mMaxCount;             //商品限购
    /**
     * Null until onLoadSuggestCount picks the first button; afterwards the button listener moves
     * it between buttons.
     */
    private Button mSelectButton;      //选择的按钮

    /**
     * Both values are stored by onLoadProductPrice so that upDateProductPrice can compare later
     * quotes against them.
     */
    private double mOpen;
    private double mClose;


    /**
     * Comes from the "productId" intent extra; onCreate finishes the screen when it is empty.
     */
    String mProductId;

    /**
     * Comes from the optional "challengeType" extra; when it is non-empty, onCreate asks the
     * presenter for game check info.
     */
    String mChallengeType;
    /**
     * Null until onLoadGameCheck; onBuyClick passes the challenge type on only when the flag
     * equals GAME_CHECK_HAS.
     */
    GameCheckInfo mGameCheckInfo;

    private ProductInfo mProductInfo;
    private BasicStockFragment mStockFragment;
    private TradeHomeContract.Presenter mPresenter;

    /**
     * 监听器
     */
    private TextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example with mMaxCount 5: typing "8" is replaced by "5", and typing "0" is replaced
            // by "1". An empty field is left as it is because of the isEmpty check.
            int num = Rx.parseInt(s.toString());
            // The watcher is removed before the corrective setText so that the correction does not
            // re-enter onTextChanged, and it is added back at the end.
            mEtPriceCustomer.removeTextChangedListener(mTextWatcher);   //移步监听器--------------------
            if (num > mMaxCount) {                                    //输入不能大于最系购
                mEtPriceCustomer.setText(String.valueOf(mMaxCount));
                mEtPriceCustomer.setSelection(mEtPriceCustomer.length());
            } else if (num <= 0 && !TextUtils.isEmpty(s)) {        //输入不能小于等于0
                mEtPriceCustomer.setText("1");
                mEtPriceCustomer.setSelection(mEtPriceCustomer.length());
            }
            // Non-empty text clears every button's selection; empty text restores the highlight on
            // mSelectButton.
            isClearBtnSelect(!TextUtils.isEmpty(s));
            mEtPriceCustomer.addTextChangedListener(mTextWatcher);          //添加监听器
        }
    };

    /**
     * Tapping a preset moves the selected state to that button and empties the custom field. The
     * empty text then fires the watcher, which re-highlights the newly selected button. The
     * listener is only attached in onLoadSuggestCount.
     */
    private final View.OnClickListener mBtnSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            synchronized (mBtnSelectListener) {
                mSelectButton.setSelected(false);
                mSelectButton = (Button) view;
                mSelectButton.setSelected(true);
                mEtPriceCustomer.setText(null);        //输入框置空
            }
        }
    };

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);
        // Views must be bound before initView and the presenter callbacks touch them.
        ButterKnife.bind(this);
        mPresenter = inject(TradeHomeContract.Presenter.class);
        mProductId = getIntent().getStringExtra("productId");
        mChallengeType = getIntent().getStringExtra("challengeType");

        // With no product id, no chart fragment is added and no data is loaded.
        if (TextUtils.isEmpty(mProductId)) {
            ToastUtils.failed(this, "产品不存在");
            finish();
        } else {
            initView();
            // The chart goes into the container that initView has already sized.
            mStockFragment = SimpleStockFragment.newInstance(mProductId);
            getSupportFragmentManager().beginTransaction().add(R.id.content, mStockFragment, "stock").commit();
            mPresenter.loadBasicData();
            //挑战类型不为空的情况下，获取配置信息
            if (!TextUtils.isEmpty(mChallengeType)) {
                mPresenter.getGameCheckInfo();
            }
        }
    }

    private void initView() {
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        // Example: on a screen 1080 px wide, the image becomes 1080×1080 and the chart container
        // 1080×928 (1080 × 0.86 = 928.8, truncated).
        int size = ScreenUtils.getScreenWidth();
        ViewUtil.setViewSize(mProductView, size, size);
        ViewUtil.setViewSize(mFragmentContainer, size, (int) ((size) * 0.86));

        mBtns = new ArrayList<>();
        // The list order must match the order of the counts delivered to onLoadSuggestCount, which
        // are applied by index.
        mBtns.add(mBtnPrice1);
        mBtns.add(mBtnPrice2);
        mBtns.add(mBtnPrice3);
        mBtns.add(mBtnPrice4);
        mBtns.add(mBtnPrice5);

        mScrollView.setOnScrollChangeListener(this);
        // The height is read in a posted runnable because the header has no measured height until
        // layout has run.
        mLayoutHeader.post(new Runnable() {
            @Override
            public void run() {
                ViewUtil.setHeight(mHeaderView, mLayoutHeader.getHeight());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and coupons are reloaded on every resume, including after returning from login
        // or the order dialog.
        mPresenter.loadBalanceAndCoupons();
        if (SessionManager.getDefault().isLogin()) {
            UserInfo userInfo = SessionManager.getDefault().getUser();
            // Users of type 10 lose the bottom buy area here, and onBuyClick routes them to the
            // not-allowed screen.
            if (userInfo.getUserType() == 10) {
                mBottomLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadProductInfo(ProductInfo data) {
        mProductInfo = data;
        mTitleView.setText(data.getName());
        mNumberView.setText(data.getRepertoryStatus());
        mTvProductCode.setText(data.getProductCode());
        // The image URL is requested at screen-width size to match the square view set up in
        // initView.
        String url = ImageUtils.getImageUrlBySize(data.getProductPic(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
        GlideApp.with(this).load(url).placeholder(R.color.background_divider).into(mProductView);
        Glide.with(this).load(data.getProductPic()).into(mHeaderLogo);
        mTvBuyPrice.setText(String.format("订金:%s元/件", Rx.formatPrice(mProductInfo.getPrice())));
        mMaxCount = data.getOrderMaxNum();
        // The maximum quantity is shown as the hint of the custom field through the max_buy format
        // string.
        mEtPriceCustomer.setHint(String.format(getString(R.string.max_buy), mMaxCount));
    }

    @Override
    public String getChallengType() {
        return mChallengeType;
    }

    @Override
    public void onLoadGameCheck(GameCheckInfo data) {
        mGameCheckInfo = data;
        // When the flag equals GAME_CHECK_HAS, the wine area is shown. Using replace means a
        // repeat callback swaps the fragment in place of the old one rather than stacking a second
        // one. A null result or any other flag hides the area.
        if (mGameCheckInfo != null && mGameCheckInfo.getFlag() == GameCheckInfo.GAME_CHECK_HAS) {
            mLayoutWine.setVisibility(View.VISIBLE);
            DetainWineFragment fragment = DetainWineFragment.newInstance(mChallengeType, mProductId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_wine_container, fragment, "detainWine").commit();
        } else {
            mLayoutWine.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_product_detail)
    public void onProductDetailClick() {
        if (mProductInfo != null) {
            AppRouter.routeToProductDetail(this, mProductInfo);
        }
    }

    /**
     * 购买
     */
    @OnClick(R.id.btn_buy)
    public void onBuyClick() {
        // A user who is not logged in is sent to login; onActivityResultOK calls this method again
        // when the login returns OK.
        if (!SessionManager.getDefault().isLogin()) {
            AppRouter.routeToLoginJustReturn(this);
        } else {
            UserInfo userInfo = SessionManager.getDefault().getUser();
            if (userInfo.getUserType() == 10) {
                AppRouter.routeToNotAllow(getContext());
            } else if (mProductInfo != null) {
                // The param is a snapshot of the current screen state: coupons, suggested counts,
                // max count, the selected preset's text and the typed quantity.
                FragmentParam param = new FragmentParam();
                param.setProduct(mProductInfo);
                param.setInfos(mPresenter.getValidCouponList());
                param.setNumbers(mPresenter.getSuggestNumbers());
                param.setMaxDefindCount(mMaxCount);
                // Empty until onLoadSuggestCount has set mSelectButton.
                param.setDefaultBtnCount(mSelectButton == null ? "" : mSelectButton.getText().toString());
                param.setInputCount(mEtPriceCustomer.getText().toString());
                if (mGameCheckInfo != null && mGameCheckInfo.getFlag() == GameCheckInfo.GAME_CHECK_HAS) {
                    param.setChallengeType(mChallengeType);
                }
                TradeFragment.newInstance(param).show(getSupportFragmentManager(), "trade");
            }
        }
    }


    @Override
    public String getProductId() {
        return mProductId;
    }

    @Override
    public void onEmptyPrice() {
        String s = this.getString(R.string.default_placeholder);
        mPriceView.setText(s);
        mOpenView.setText(s);
        mCloseView.setText(s);
        mHighView.setText(s);
        mLowView.setText(s);
    }

    @Override
    public void onLoadProductPrice(QuotationInfo data) {
        String s = this.getString(R.string.default_placeholder);
        // The previous close and the open are stored before upDateProductPrice runs, because that
        // method uses them as the reference for the price color.
        mClose = data.getPreClose();
        mOpen = data.getOpen();
        mOpenView.setText(data.getOpen() == 0 ? s : Rx.formatPrice(data.getOpen()));
        mCloseView.setText(data.getPreClose() == 0 ? s : Rx.formatPrice(data.getPreClose()));
        upDateProductPrice(data);

        if (mStockFragment != null) {
            // The minute chart, when it exists, receives the previous close as its reference line.
            if (mStockFragment.getMinuteFragment() != null) {
                mStockFragment.getMinuteFragment().setClosePrice(mClose);
            }
        }
    }

    @Override
    public void upDateProductPrice(QuotationInfo data) {
        mPriceView.setText(Rx.formatPrice(data.getLast()));
        // Example with a previous close of 10.00: a last price of 10.50 picks buyColor, 9.80 picks
        // sellColor and 10.00 picks textPrimary. When the previous close is 0, the open is used
        // instead.
        double close = mClose != 0 ? mClose : mOpen;
        int color = data.getLast() < close ? R.color.sellColor : data.getLast() > close ? R.color.buyColor : R.color.textPrimary;
        // Outside status 1 the color is left as it was, such as the fixed grey set by
        // onLoadTradeTimeInfo.
        if (mPresenter.getTradeTimeStatus() == 1)//如果当前交易时间正常，则显示红绿字体，否则不显示
            mPriceView.setTextColor(ResourcesCompat.getColor(getResources(), color, null));

        String s = this.getString(R.string.default_placeholder);
        // A high or low of 0 is treated as missing and shown as the placeholder.
        mHighView.setText(data.getHigh() == 0 ? s : Rx.formatPrice(data.getHigh()));
        mLowView.setText(data.getLow() == 0 ? s : Rx.formatPrice(data.getLow()));
    }

    @Override
    public void onLoadTradeTimeInfo(TradeTimeInfo data) {
        // A flag of 1 enables buying and hides the stop-trade notice. Any other flag disables
        // buying, shows the notice and greys the price text.
        mBtnBuy.setEnabled(data.getFlag() == 1);
        mTvStopTradeTime.setVisibility(data.getFlag() == 1 ? View.GONE : View.VISIBLE);
        if (data.getFlag() != 1)
            mPriceView.setTextColor(Color.parseColor("#80303030"));
    }

    @Override
    public void onLoadCoupons(List<CouponInfo> data) {
        // CouponHelper decorates the preset buttons from the list; an empty list leaves them
        // unchanged.
        if (!Rx.isEmpty(data)) {
            CouponHelper helper = new CouponHelper();
            helper.addCouponForButtons(getContext(), data, mBtns);
        }
    }

    @Override
    public void onLoadSuggestCount(List<Integer> data) {
        // Counts are applied only when there is one per button (five). On a mismatch the error is
        // logged, and the buttons get no listener and the watcher is not attached.
        if (data != null && data.size() == mBtns.size()) {
            for (int i = 0; i < mBtns.size(); i++) {
                mBtns.get(i).setText(String.valueOf(data.get(i)));
                mBtns.get(i).setOnClickListener(mBtnSelectListener);     //监听
            }
            // The first call selects the first button by default; later calls keep the user's
            // current choice.
            if (mSelectButton == null) {
                mSelectButton = mBtns.get(0);
                mSelectButton.setSelected(true);      //默认选中
            }
            mEtPriceCustomer.addTextChangedListener(mTextWatcher);
        } else {     //代表服务器加载的数据个数与自定制的个数不一样
            LogUtils.e("加载数量订货以及数量不匹配");
        }
    }

    /**
     * Clears every button's highlight and, when isClear is false, re-highlights mSelectButton, so
     * the row shows either the typed value or one preset.
     */
    private void isClearBtnSelect(boolean isClear) {
        for (Button btn : mBtns) {
            btn.setSelected(false);
        }
        if (!isClear) {
            mSelectButton.setSelected(true);
        }
    }

    @Override
    protected void onActivityResultOK(int requestCode, Intent data) {
        super.onActivityResultOK(requestCode, data);
        // A login that returns OK runs the purchase flow again.
        if (requestCode == AppRouter.REQ_LOGIN) {
            onBuyClick();
        }
    }

    @Override
    public void onTradeSuccess() {
        AppRouter.routeToOrderCenter(this);
        finish();
    }

    @Override
    public void onCountSelectListener(String content) {
        // The dialog's chosen count is matched against the button labels. performClick on the
        // match runs mBtnSelectListener, so the selection and the emptied field carry back to this
        // screen. A value with no matching label changes nothing.
        if (!TextUtils.isEmpty(content)) {
            for (Button btn : mBtns) {
                if (content.equals(btn.getText().toString())) {
                    btn.performClick();
                }
            }
        }
    }

    @Override
    public void onInputListener(CharSequence content) {
        // Setting the text fires the watcher, so a typed value from the dialog is clamped and
        // deselects the buttons just as direct typing does.
        mEtPriceCustomer.setText(content);
    }

    /*接口*/
    @Override
    public void onChartGestureStart(BarLineChartBase chart, MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Chart dragging stays off by default so that plain swipes scroll the page.
        chart.setDragEnabled(false);
    }

    @Override
    public void onChartGestureEnd(BarLineChartBase chart, MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        chart.setDragEnabled(false);
        mScrollView.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onChartLongPressed(BarLineChartBase chart, MotionEvent me) {
        // A long press turns on chart dragging and stops the scroll view from intercepting, so the
        // drag moves the chart until the gesture ends.
        chart.setDragEnabled(true);
        mScrollView.requestDisallowInterceptTouchEvent(true);
    }

    @OnClick({R.id.btn_price_temp_icon, R.id.btn_price_temp})
    public void onViewClicked() {
        Animation animation;
        int visibility;
        // The click toggles the price panel. The arrow rotates up when opening and down when
        // closing, over 300 ms.
        if (mLayoutPriceTemp.getVisibility() == View.GONE) {
            animation = AnimationUtils.loadAnimation(this, R.anim.widget_dialog_arrow_rotate_up);
            visibility = View.VISIBLE;
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.widget_dialog_arrow_rotate_down);
            visibility = View.GONE;
        }
        animation.setDuration(300);
        mLayoutPriceTemp.setVisibility(visibility);
        // fillAfter keeps the arrow at its end rotation after the animation finishes.
        animation.setFillAfter(true);
        mArrowView.startAnimation(animation);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // When the price panel is collapsed, the header is hidden on the first scroll event and
        // the toolbar click listener is removed.
        if (mLayoutPriceTemp.getVisibility() == View.GONE && mHeaderView.getVisibility() != View.GONE) {
            mHeaderView.setVisibility(View.GONE);
            mToolbar.setOnClickListener(null);
        }
        if (mLayoutPriceTemp.getVisibility() != View.GONE) {
            if (mHeaderView.getVisibility() != View.VISIBLE) {
                mHeaderView.setVisibility(View.VISIBLE);
                mToolbar.setOnClickListener(mToolbarClickListener);
            }
            // The fade ratio is scroll distance over (image height − header height). Example: for
            // an image of 1080 and a header of 200, scrollY 440 gives rate 0.5, alpha 127, and the
            // logo shifted up by half its height.
            float rate = scrollY * 1.0f / (mProductView.getHeight() - mLayoutHeader.getHeight());
            if (rate <= 1) {
                int alpha = (int) (255 * rate);
                mHeaderView.getBackground().setAlpha(alpha);
                mHeaderLogo.setAlpha(alpha);
                mHeaderLogo.setTranslationY(-(mHeaderLogo.getHeight() * (1 - rate)));
            }
            // Past the end of that range (rate > 1), the header is forced fully opaque with the
            // logo at rest, in case the last scroll step skipped over rate 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && rate > 1 && mHeaderView.getBackground().getAlpha() != 255) {
                mHeaderView.getBackground().setAlpha(255);
                mHeaderLogo.setAlpha(255);
                mHeaderLogo.setTranslationY(0);
            }
        }
    }

    private View.OnClickListener mToolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    protected void onDestroy() {
        // The shared wine store is released before the base class finishes destroying the
        // activity.
        DetainWineStore.release();
        super.onDestroy();
    }
}
