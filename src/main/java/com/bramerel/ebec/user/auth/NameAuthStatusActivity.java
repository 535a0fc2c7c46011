/*
 * Shows the user's real-name verification with the name and ID card partly masked. Values passed
 * as the "idCard" and "name" intent extras are displayed directly. If either is missing or empty,
 * the info is fetched from the user API instead, and a failure puts an error hint in both text
 * views. The fetch is tagged with the activity's toString() value, which onDestroy uses again to
 * dispose it.
 */
package com.bramerel.ebec.user.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.crossboarder.R;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.model.UserAuthInfo;
import com.bramerel.module.BasicActivity;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.RxObservable;

@Route(path = "/user/nameAuthStatus")
public class NameAuthStatusActivity extends BasicActivity {

    @BindView(R.id.tv_id_card)
    TextView mIdCardView;
    @BindView(R.id.tv_name)
    TextView mNameView;
    private String mIdCard;
    private String mName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bramerel.ebec.user.R.layout.activity_name_auth_status);

        mIdCard = getIntent().getStringExtra("idCard");
        mName = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(mIdCard) && !TextUtils.isEmpty(mName)) {
            onLoadData(mIdCard, mName);
        } else {
            RxObservable.create(ApiFactory.getInstance().getUserApi().getUserAuthInfo(), toString())
                    .subscribe(new ApiDefaultObserver<UserAuthInfo>() {
                        @Override
                        protected void onError(String message) {
                            String msg = "获取实名认证信息失败";
                            mNameView.setHint(msg);
                            mIdCardView.setHint(msg);
                        }

                        @Override
                        protected void accept(UserAuthInfo value) {
                            onLoadData(value.getCertNo(), value.getRealName());
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        RxObservable.dispose(toString());
        super.onDestroy();
    }

    private void onLoadData(String idCard, String name) {
        mIdCardView.setText(blockIdCard(idCard));
        mNameView.setText(blockName(name));
    }

    /**
     * Keeps the first and last characters and masks the rest, so "ABCD" becomes "A**D". Names of
     * one or two characters come back unchanged, and null or empty input is returned as is.
     */
    private String blockName(String name) {
        if (!TextUtils.isEmpty(name)) {
            char[] chars = name.toCharArray();
            int len = chars.length;
            for (int i = 0; i < len; i++) {
                if (i == 0 || i == len - 1) {
                    continue;
                }
                chars[i] = '*';
            }
            name = new String(chars);
        }
        return name;
    }

    /**
     * Keeps indices 0 to 3 and those above len - 4, that is, the first four and last three
     * characters. An 18-character number such as "123456789012345678" becomes
     * "1234***********678". Inputs of seven characters or fewer are returned unmasked.
     */
    private String blockIdCard(String idCard) {

        if (!TextUtils.isEmpty(idCard)) {
            char[] chars = idCard.toCharArray();
            int len = chars.length;
            for (int i = 0; i < len; i++) {
                if (i < 4 || i > len - 4) {
                    continue;
                }
                chars[i] = '*';
            }
            idCard = new String(chars);
        }
        return idCard;
    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }
}
