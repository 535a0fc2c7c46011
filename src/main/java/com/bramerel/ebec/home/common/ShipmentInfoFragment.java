/*
 * Shows one ShipmentInfo in a sliding dialog, with one text view per shipment field. Callers use
 * the static show, which stores the info before showing. Any info must be set before onViewCreated
 * to appear, and a null info is replaced by an empty ShipmentInfo. onCreateView inflates the
 * layout and binds views with Butter Knife, onViewCreated fills them, and onDestroyView releases
 * the bindings. Tapping the close view dismisses the dialog.
 */
package com.bramerel.ebec.home.common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.util.ViewUtil;
import com.bramerel.model.ShipmentInfo;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.rae.widget.dialog.impl.SlideDialog;

public class ShipmentInfoFragment extends DialogFragment {

    /**
     * Fragment tag passed to show for each new instance.
     */
    private static final String TAG = "tag";

    Unbinder unbinder;
    @BindView(R2.id.tv_ship_title)
    TextView mTvShipTitle;
    @BindView(R2.id.tv_sender)
    TextView mTvSender;
    @BindView(R2.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R2.id.tv_notification)
    TextView mTvNotification;
    @BindView(R2.id.tv_ship_name)
    TextView mTvShipName;
    @BindView(R2.id.tv_receive_place)
    TextView mTvReceivePlace;
    @BindView(R2.id.tv_port_of_loading)
    TextView mTvPortOfLoading;
    @BindView(R2.id.tv_port_of_discharge)
    TextView mTvPortOfDischarge;
    @BindView(R2.id.tv_target)
    TextView mTvTarget;
    @BindView(R2.id.tv_transport_target)
    TextView mTvTransportTarget;
    @BindView(R2.id.tv_transport_time)
    TextView mTvTransportTime;
    @BindView(R2.id.tv_transport_target_way)
    TextView mTvTransportTargetWay;
    @BindView(R2.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R2.id.layout_container)
    LinearLayout mLayoutContainer;
    private ShipmentInfo mInfo;

    public void setInfos(ShipmentInfo infos) {
        this.mInfo = infos;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a non-null container, the two-argument inflate attaches the layout to it and
        // returns the container instead of the layout root.
        View view = inflater.inflate(R.layout.fragment_ship_info, container);
        unbinder = ButterKnife.bind(this, view);
        // Forces the content to the full screen width in pixels, regardless of the dialog window's
        // own width.
        ViewUtil.setViewWidth(mLayoutContainer, ScreenUtils.getScreenWidth());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Substitutes an empty object so the setText calls below run on its getters instead of
        // failing on a null info.
        if (mInfo == null) mInfo = new ShipmentInfo();
        // Stops the scroll view from passing nested scroll events up to its parents.
        mScrollview.setNestedScrollingEnabled(false);

        mTvShipTitle.setText(mInfo.getName());
        mTvSender.setText(mInfo.getDeliverUser());
        mTvReceiver.setText(mInfo.getConsignee());
        mTvNotification.setText(mInfo.getNotifier());
        mTvShipName.setText(mInfo.getShipmentNum());
        mTvReceivePlace.setText(mInfo.getDestination());
        mTvPortOfLoading.setText(mInfo.getDepartPort());
        mTvPortOfDischarge.setText(mInfo.getDischargePort());
        // The destination fills both this view and the receive-place view above.
        mTvTarget.setText(mInfo.getDestination());
        // The null check avoids formatting a missing time. A present value is treated as epoch
        // milliseconds and formatted with TimeUtils' default pattern.
        mTvTransportTime.setText(mInfo.getEntrepotTime() == null ? "" : TimeUtils.millis2String(mInfo.getEntrepotTime()));
        mTvTransportTarget.setText(mInfo.getEntrepotPort());
        mTvTransportTargetWay.setText(mInfo.getDestinationTransport());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a SlideDialog that hosts the view returned by
        // onCreateView.
        return new SlideDialog(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the unbinder created in onCreateView. Unbinding a second time throws, so this must
        // pair with exactly one bind.
        unbinder.unbind();
    }

    public static void show(FragmentManager fragmentManager, ShipmentInfo infos) {
        // Builds a new instance on every call, so repeated calls can stack dialogs under the same
        // tag.
        ShipmentInfoFragment shipmentInfoFragment = new ShipmentInfoFragment();
        shipmentInfoFragment.setInfos(infos);
        shipmentInfoFragment.show(fragmentManager, TAG);
    }

    @OnClick(R2.id.tv_close)
    public void onViewClicked() {
        this.dismiss();
    }
}
