/*
 * Lists the user's addresses. The injected presenter answers through the View callbacks, which
 * fill the adapter or show a placeholder. The intent extra isSelectAddress picks the mode. In
 * select mode, tapping a row returns that address as "data" with RESULT_OK and closes the screen.
 * In normal mode, each row offers edit, delete and a default checkbox. The presenter reloads on
 * every resume, on pull-to-refresh and on any OK result. A delete result removes the row whose
 * position was recorded when its delete button was tapped.
 */
package com.bramerel.ebec.user.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R;
import com.bramerel.model.AddressInfo;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;
import com.bramerel.widget.CommonRefreshLayout;
import com.rae.swift.Rx;
import com.rae.swift.session.SessionManager;
import com.rae.widget.RaePlaceHolderLayout;
import com.rae.widget.dialog.DialogBuilder;
import com.rae.widget.dialog.IAppDialog;
import com.rae.widget.dialog.IAppDialogClickListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

@Route(path = "/address/list")
public class AddressListActivity extends BasicActivity implements AddressListContract.View {

    @BindView(R.id.holder_layout)
    RaePlaceHolderLayout mHolderLayout;
    @BindView(R.id.refresh_layout)
    CommonRefreshLayout mRaeFragmentLayout;
    @BindView(R.id.lv_address)
    ListView mAddressListView;
    @BindView(R.id.btn_add_address)
    Button mAddressButton;

    private AddressListAdapter mAdapter;
    private AddressListContract.Presenter mPresenter;
    /**
     * Fixed in onCreate; chooses which row setup getView applies.
     */
    private boolean mIsSelectAddress;
    /**
     * Starts as the address passed in as "data" and is replaced by the row tapped in select mode.
     */
    private AddressInfo mSelectAddress;
    /**
     * Set only when the edit screen returns OK with data.
     */
    private boolean mAddAddressSuccess;
    /**
     * Written by the delete and default click handlers and read by onDeleteAddressSuccess. It
     * assumes only one delete is pending at a time.
     */
    private int mCurrentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);

        mIsSelectAddress = getIntent().getBooleanExtra("isSelectAddress", false);
        mSelectAddress = getIntent().getParcelableExtra("data");
        mAdapter = new AddressListAdapter(this);
        mPresenter = inject(AddressListContract.Presenter.class);
        mAddressListView.setAdapter(mAdapter);
        // Pull-to-refresh empties the list before asking the presenter for fresh data.
        mRaeFragmentLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mAdapter.clear();
                mPresenter.start();
            }
        });

    }

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.btn_add_address)
    public void jumpToEditAddress(View view) {
        //若已登录，判断是否有地址
        if (SessionManager.getDefault().isLogin()) {
            // The third argument is true only when the list is currently empty.
            AppRouter.routeToEditAddress(this, null, mAdapter.getCount() <= 0);
        }
        //未登录，跳转登录页面
        else {
            AppRouter.routeToLogin(this);
            // Closes this screen after routing to login.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppRouter.REQ_EDIT_ADDRESS && resultCode == RESULT_OK && data != null) {
            mAddAddressSuccess = true;
        }

        // Any OK result, from any request code, reloads the list.
        if (resultCode == RESULT_OK) {
            mPresenter.start();
        }
    }

    private void setResultSuccess(AddressInfo item) {
        Intent intent = new Intent();
        intent.putExtra("data", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first showing too, so no separate load is started in onCreate.
        mPresenter.start();
    }

    @Override
    public void onLoadAddress(List<AddressInfo> data) {
        mHolderLayout.dismiss();
        mRaeFragmentLayout.refreshComplete();
        // Re-attached because onEmptyAddress detaches the adapter.
        mAddressListView.setAdapter(mAdapter);
        mAdapter.clear();
        mAdapter.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyAddress(String msg) {
        mRaeFragmentLayout.refreshComplete();
        // Detaching the adapter empties the list so the placeholder shows alone.
        mAddressListView.setAdapter(null);
        if (!TextUtils.isEmpty(msg))
            mHolderLayout.setText(msg);
        mHolderLayout.onEmpty();
    }

    @Override
    public void onUpdateAddressSuccess(String msg) {
        // In select mode with a known address, a successful update returns that address and closes
        // the screen instead of reloading.
        if (mSelectAddress != null && mIsSelectAddress) {
            setResultSuccess(mSelectAddress);
        } else {
            AppUI.success(getContext(), msg);
            mPresenter.start();
        }
    }

    @Override
    public void onUpdateAddressFailed(String msg) {
        ToastUtils.failed(getContext(), msg);
        mPresenter.start();
    }

    @Override
    public void onDeleteAddressSuccess(String msg) {
        AppUI.success(getContext(), msg);
        // Removes the row locally at the recorded position instead of reloading from the
        // presenter.
        mAdapter.remove(mCurrentPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteAddressFailed(String message) {
        ToastUtils.failed(getContext(), message);
    }

    @Override
    public void onNotLogin() {
        mHolderLayout.onEmpty();
        mHolderLayout.setText(getString(R.string.text_login_expired));
        // The button keeps the same handler, which sends the user to login while there is no
        // session.
        mAddressButton.setText(R.string.login);
    }

    @Override
    public void hideLoading() {
        AppUI.dismiss();
    }

    @Override
    public void showLoading() {
        AppUI.loading(this, "正在操作");
    }

    /**
     * Asks for confirmation; only the positive button calls the presenter with the address id.
     */
    private void showDeleteDialog(final AddressInfo addressInfo) {
        new DialogBuilder(getContext())
                .setMessage(getString(R.string.if_delete_address))
                .positiveButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog iAppDialog, int which) {
                        iAppDialog.dismiss();
                        mPresenter.deleteAddress(addressInfo.getId());
                    }
                })
                .negativeButtonClickListener(new IAppDialogClickListener() {
                    @Override
                    public void onClick(IAppDialog iAppDialog, int i) {
                        iAppDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Resource 0 is passed because getView inflates its own row layout. In select mode, rows call
     * onItemClick themselves from their own click listener.
     */
    class AddressListAdapter extends ArrayAdapter<AddressInfo> implements AdapterView.OnItemClickListener {

        public AddressListAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AddressInfo addressInfo = getItem(position);
            AddressListAdapterViewHolder viewHolder;
            // Reuses the recycled row and its cached holder when one is given, so lookups by id
            // run once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_info, null, false);
                viewHolder = new AddressListAdapterViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AddressListAdapterViewHolder) convertView.getTag();
            }
            // The shared fields are filled first, then the mode-specific setup adjusts listeners
            // and visibility.
            onInitCommonModeView(addressInfo, viewHolder);
            if (mIsSelectAddress) {
                onInitSelectModeView(addressInfo, viewHolder, convertView, position);
            } else {
                onInitNormalModeView(addressInfo, viewHolder, position);
            }
            return convertView;
        }

        private void onInitCommonModeView(final AddressInfo addressInfo, AddressListAdapterViewHolder viewHolder) {
            viewHolder.mNameView.setText(addressInfo.getReceiver());
            viewHolder.mPhoneView.setText(Rx.blockingPhone(addressInfo.getMobile()));
            viewHolder.mDetailView.setText(addressInfo.getFullAddress());
            viewHolder.mAddressDefaultView.setChecked(addressInfo.isDefault());
            // Disabled when the address is already the default, so the box can only be used to
            // turn the default on.
            viewHolder.mAddressDefaultView.setEnabled(!addressInfo.isDefault());
            viewHolder.mEditView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppRouter.routeToEditAddress(AddressListActivity.this, addressInfo, false);
                }
            });
        }

        private void onInitNormalModeView(final AddressInfo addressInfo, AddressListAdapterViewHolder viewHolder, final int position) {
            // Forces every control visible, since recycled rows keep whatever state they were last
            // given.
            viewHolder.mDividerView.setVisibility(View.VISIBLE);
            viewHolder.mEditView.setVisibility(View.VISIBLE);
            viewHolder.mDelView.setVisibility(View.VISIBLE);
            viewHolder.mAddressDefaultView.setVisibility(View.VISIBLE);
            viewHolder.mDelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurrentPosition = position;
                    showDeleteDialog(addressInfo);
                }
            });
            viewHolder.mAddressDefaultView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox addressDefaultView = (CheckBox) view;
                    mCurrentPosition = position;
                    // Records the checkbox state on the model; the presenter itself receives only
                    // the id.
                    addressInfo.setDefault(addressDefaultView.isChecked());
                    mPresenter.updateDefaultAddress(addressInfo.getId());
                }
            });
        }

        private void onInitSelectModeView(final AddressInfo addressInfo, AddressListAdapterViewHolder viewHolder, View convertView, final int position) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes only the position, since onItemClick reads nothing else.
                    onItemClick(null, null, position, 0);
                }
            });
            // In select mode the checkbox shows only on the default address, as a marker.
            if (addressInfo.isDefault()) {
                viewHolder.mAddressDefaultView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mAddressDefaultView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Returns the tapped address as the "data" extra with RESULT_OK and closes the screen.
            mSelectAddress = getItem(i);
            if (mSelectAddress != null) {
                Intent intent = new Intent();
                intent.putExtra("data", mSelectAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        void remove(int position) {
            // Looks up the item at the position and removes it by object, which removes its first
            // equal occurrence.
            remove(getItem(position));
        }
    }

    /**
     * Caches the row's child views so that getView skips repeated findViewById calls.
     */
    private class AddressListAdapterViewHolder {

        private final TextView mNameView;
        private final TextView mPhoneView;
        private final TextView mDetailView;
        private final View mDividerView;
        private final CheckBox mAddressDefaultView;
        private final TextView mEditView;
        private final TextView mDelView;

        AddressListAdapterViewHolder(View convertView) {
            mNameView = convertView.findViewById(R.id.tv_address_info_name);
            mPhoneView = convertView.findViewById(R.id.tv_address_info_phone);
            mDetailView = convertView.findViewById(R.id.tv_address_info_detail);
            mDividerView = convertView.findViewById(R.id.view_divider_address_info);
            mAddressDefaultView = convertView.findViewById(R.id.cb_address_info_default);
            mEditView = convertView.findViewById(R.id.tv_address_info_edit);
            mDelView = convertView.findViewById(R.id.tv_address_info_del);
        }
    }
}
