package com.bramerel.ebec.user.wine.access;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bramerel.ebec.user.R;
import com.bramerel.model.WineTurnoverInfo;
import com.bramerel.module.BasicFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WinePayDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WinePayDetailFragment extends BasicFragment {

    /**
     * Key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.tv_output_type)
    TextView mTvOutputType;
    @BindView(R.id.tv_output_date)
    TextView mTvOutputDate;
    @BindView(R.id.tv_turnover_num)
    TextView mTvTurnoverNum;

    private WineTurnoverInfo mInfo;

    public WinePayDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment WinePayDetailFragment.
     */
    public static Fragment newInstance(WineTurnoverInfo param1) {
        // The info travels in the arguments, so it is restored when the fragment is re-created.
        WinePayDetailFragment fragment = new WinePayDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInfo = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_wine_pay_detail;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mTvOutputType.setText(mInfo.getRemark());
        mTvOutputDate.setText(mInfo.getTime());
        mTvTurnoverNum.setText(mInfo.getOrderId());
    }

}
