/*
 * Shows the detail for the ASSET_OUT_STORAGE order type, including receiver, address, delivery
 * status and a copyable logistics number. The record arrives through newInstance and the
 * arguments. onCreate reads it and injects a presenter, and onActivityCreated starts the load. The
 * presenter reads the id and type back through the getters, and onLoadWineTurnOverDetail replaces
 * mInfo with the loaded record, which the copy handler then reads.
 */
package com.bramerel.ebec.user.wine.access;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.ebec.user.R;
import com.bramerel.model.WinePickUpRecordInfo;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.BasicFragment;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;
import com.blankj.utilcode.utils.ClipboardUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WinePickUpDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WinePickUpDetailFragment extends BasicFragment implements WineAccessDetailContract.View {

    @BindView(R.id.tv_output_type)
    TextView mTvOutputType;
    @BindView(R.id.tv_output_date)
    TextView mTvOutputDate;
    @BindView(R.id.tv_turnover_num)
    TextView mTvTurnoverNum;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_send_status)
    TextView mTvSendStatus;
    @BindView(R.id.tv_delivery_num)
    TextView mTvDeliveryNum;
    /**
     * Acts as the copy button; it is enabled only once a non-empty logistics number has been
     * loaded.
     */
    @BindView(R.id.tv_copy)
    TextView mTvCopy;

    /**
     * Argument key that must match between newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Starts as the record from the arguments and is replaced by the loaded record on success. The
     * copy handler reads whichever record is current.
     */
    private WineTurnoverInfo mInfo;

    /**
     * Injected in onCreate, used in onActivityCreated and released in onDestroy.
     */
    private WineAccessDetailContract.Presenter mPresenter;

    public WinePickUpDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment WinePickUpDetailFragment.
     */
    public static Fragment newInstance(WineTurnoverInfo param1) {
        // The record travels in the arguments because the framework recreates fragments through
        // the empty constructor.
        WinePickUpDetailFragment fragment = new WinePickUpDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Although written first, this runs after onCreate, so mInfo and mPresenter are set by the
     * time the load starts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.getWineTurnOverInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mInfo stays null, and getOrderId dereferences it when the load
            // starts.
            mInfo = getArguments().getParcelable(ARG_PARAM1);
        }
        mPresenter = inject(WineAccessDetailContract.Presenter.class);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the fragment down.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_wine_pick_up;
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
            // Without logistics content the receiver and delivery rows keep their layout text, and
            // the copy button keeps its layout state.
            if (mInfo.getLogisticsContent() != null) {
                WinePickUpRecordInfo winePickUpRecordInfo = mInfo.getLogisticsContent();
                mTvReceiveName.setText(winePickUpRecordInfo.getReceivingname());
                mTvPhone.setText(winePickUpRecordInfo.getReceivingmobile());
                mTvAddress.setText(winePickUpRecordInfo.getReceivingaddress());
                mTvSendStatus.setText(winePickUpRecordInfo.getStatus());
                mTvDeliveryNum.setText(winePickUpRecordInfo.getLogisticsnum());
                // For example, an empty or null logistics number disables the copy button, while a
                // non-empty one enables it.
                mTvCopy.setEnabled(!TextUtils.isEmpty(winePickUpRecordInfo.getLogisticsnum()));
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Failures only show a toast; the views keep whatever they showed before.
        ToastUtils.failed(mActivity, message);
    }

    @OnClick(R.id.tv_copy)
    public void onCopyClickListener() {
        // Before any load, mInfo is the argument record, so copying works only if that record
        // already carries logistics content.
        if (mInfo != null && mInfo.getLogisticsContent() != null) {
            // The logistics number is copied as it is, without checking whether it is empty.
            ClipboardUtils.copyText(mInfo.getLogisticsContent().getLogisticsnum());
            AppUI.success(getContext(), "单号复制成功");
        }
    }
}
