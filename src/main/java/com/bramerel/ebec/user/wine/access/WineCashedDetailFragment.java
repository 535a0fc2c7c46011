/*
 * Shows the detail for the ASSET_SELL order type. newInstance stores the record in the arguments,
 * and onCreate reads it back and injects a presenter. onActivityCreated then asks that presenter
 * to load the full record. The presenter reads the order id and type back through getOrderId and
 * getOrderType, and the reply replaces mInfo and fills the views.
 */
package com.bramerel.ebec.user.wine.access;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.bramerel.ebec.user.R;
import com.bramerel.model.WineSellRecordInfo;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.ToastUtils;
import com.rae.swift.Rx;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WineCashedDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WineCashedDetailFragment extends BasicFragment implements WineAccessDetailContract.View {

    @BindView(R.id.tv_output_type)
    TextView mTvOutputType;
    @BindView(R.id.tv_output_date)
    TextView mTvOutputDate;
    @BindView(R.id.tv_turnover_num)
    TextView mTvTurnoverNum;
    @BindView(R.id.tv_gua_pai_price)
    TextView mTvGuaPaiPrice;
    /**
     * Despite its name, this field is bound to tv_fee and shows the total price.
     */
    @BindView(R.id.tv_fee)
    TextView mTvGuaPaiAmount;

    /**
     * Argument key that must match between newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Starts as the record from the arguments and is replaced by the loaded record on success.
     */
    private WineTurnoverInfo mInfo;

    /**
     * Injected in onCreate, used once in onActivityCreated and released in onDestroy.
     */
    private WineAccessDetailContract.Presenter mPresenter;

    public WineCashedDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment WineCashedDetailFragment.
     */
    public static WineCashedDetailFragment newInstance(WineTurnoverInfo param1) {
        // The record travels in the arguments because the framework recreates fragments through
        // the empty constructor and restores only the arguments.
        WineCashedDetailFragment fragment = new WineCashedDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mInfo stays null, and getOrderId dereferences it when the load
            // starts, so instances should be made through newInstance.
            mInfo = getArguments().getParcelable(ARG_PARAM1);
        }
        mPresenter = inject(WineAccessDetailContract.Presenter.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load starts here because onCreate has already set mInfo and mPresenter by this
        // point.
        mPresenter.getWineTurnOverInfo();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the fragment down.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_wine_cashed;
    }

    @Override
    public String getOrderId() {
        return mInfo.getOrderId();
    }

    @Override
    public String getOrderType() {
        return mInfo.getOrderType();
    }

    @Override
    public void onLoadWineTurnOverDetail(WineTurnoverInfo info) {
        // A null reply leaves every view and mInfo unchanged.
        if (info != null) {
            mInfo = info;
            mTvOutputType.setText(mInfo.getRemark());
            mTvOutputDate.setText(mInfo.getTime());
            mTvTurnoverNum.setText(mInfo.getOrderId());
            // The price rows are filled only when the reply carries price content; otherwise they
            // keep their layout text.
            if (info.getPriceContent() != null) {
                WineSellRecordInfo recordInfo = info.getPriceContent();
                mTvGuaPaiPrice.setText(String.format("\u00a5%s", Rx.formatPrice(recordInfo.getConversionPrice())));
                mTvGuaPaiAmount.setText(String.format("\u00a5%s", Rx.formatPrice(recordInfo.getTotalPrice())));
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Failures only show a toast; the views keep whatever they showed before.
        ToastUtils.failed(mActivity, message);
    }
}
