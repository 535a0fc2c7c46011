/*
 * Collects enterprise registration details and hands them to the injected presenter: the legal
 * person's name, a certificate number, and a business-licence image chosen from the gallery. The
 * mobile number, password and SMS code come in as intent extras and are returned to the presenter
 * through the view getters. Typing in either field and an image-pick result both call
 * validateForm, which enables the register button only when all three inputs are present. The
 * presenter answers through onRegisterSuccess or onRegisterFailed, and both close the loading
 * dialog opened on click.
 */
package com.bramerel.ebec.user.register;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.user.R2;
import com.bramerel.module.AppRouter;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.ui.AppUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

@Route(path = "/user/register/enterprise")
public class RegisterEnterpriseActivity extends BasicActivity implements RegisterEnterpriseContract.View {
    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int REQ_IMAGE = 0x03ff;

    @BindView(R2.id.img_license)
    ImageView mLicenseImage;

    @BindView(R2.id.et_name)
    EditText mNameText;

    @BindView(R2.id.et_id_card)
    EditText mIdCardText;

    @BindView(R2.id.btn_register)
    Button mRegButton;

    private RegisterEnterpriseContract.Presenter mPresenter;
    private TextWatcher mTextWatch;
    /**
     * Uri of the chosen licence image: null until a pick succeeds, and reset to null whenever a
     * new pick starts.
     */
    private Uri mUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bramerel.ebec.user.R.layout.activity_register_enterprise);
        mPresenter = inject(RegisterEnterpriseContract.Presenter.class);

        mTextWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validateForm();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Added here and removed in onDestroy with the same watcher and fields, so both calls must
        // list the same views.
        TextViewCompat.registerFormListener(mTextWatch, mNameText, mIdCardText);

        List<InputFilter> filterList = new ArrayList<>();
        // The existing filters are kept and the new one is appended, so filters already on the
        // field stay in effect.
        filterList.addAll(Arrays.asList(mIdCardText.getFilters()));
        filterList.add(new InputFilter() {
            Pattern mPattern = Pattern.compile("[a-zA-Z0-9]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!"".equals(source.toString())) {
                    String dValue = source.toString();
                    if (!mPattern.matcher(dValue).find()) {
                        return "";
                    }
                    return null;
                }
                return null;
            }
        });
        InputFilter[] filters = new InputFilter[filterList.size()];
        mIdCardText.setFilters(filterList.toArray(filters));
    }

    @Override
    protected void onDestroy() {
        TextViewCompat.unregisterFormListener(mTextWatch, mNameText, mIdCardText);
        super.onDestroy();
    }

    private void requestPermission() {
    }

    private void validateForm() {
        // Requires at least 2 name characters, at least 15 certificate characters and a chosen
        // image; for example, a 14-character number keeps the button disabled.
        if (mNameText.length() < 2 || mIdCardText.length() < 15 || mUri == null) {
            mRegButton.setEnabled(false);
        } else {
            mRegButton.setEnabled(true);
        }
    }

    @Override
    public IPresenter getBasicPresenter() {
        return mPresenter;
    }

    @OnClick({R2.id.img_license, R2.id.btn_license})
    public void onImageLicenseClick() {
        onButtonLicenseClick();
        mLicenseImage.setVisibility(View.GONE);
    }

    @OnClick(R2.id.ll_license)
    public void onButtonLicenseClick() {
        try {
            requestPermission();
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQ_IMAGE);
            // The previous choice is dropped as soon as a new pick starts, which disables
            // registration until a result arrives.
            mUri = null;
            validateForm();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.failed(this, "没有权限访问系统相册");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial of the first permission for request code 10089 is reported, and an empty
        // result array also counts as a denial.
        if(requestCode == 10089 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.failed(this, "请授权访问才能继续下一步操作");
        }
    }

    /**
     * Resolves the uri to a filesystem path. File uris and uris without a scheme use their path
     * directly, and content uris are queried for the media DATA column. A null uri, any other
     * scheme, or a query with no row or column returns null.
     */
    public String getImageUriFilePath(Uri uri) {
        String filePath = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                filePath = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }

        }
        return filePath;
    }

    @OnClick(R2.id.btn_register)
    public void onRegClick() {
        // Cancelling the loading dialog also cancels the presenter's request.
        AppUI.loading(this, "正在注册..").setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mPresenter.cancel();
            }
        });
        mPresenter.register();
    }

    @Override
    public String getMobile() {
        return getIntent().getStringExtra("mobile");
    }

    @Override
    public String getPassword() {
        return getIntent().getStringExtra("password");
    }

    @Override
    public String getSmsCode() {
        return getIntent().getStringExtra("smsCode");
    }

    @Override
    public String getLegalPersonName() {
        return mNameText.getText().toString();
    }
    
    @Override
    public String getLegalPersonCertNo() {
        return mIdCardText.getText().toString();
    }
    
    @Override
    public String getBizLicencePicture() {
        // Returns a path rather than the uri, so the value is null when the picked content has no
        // path that can be resolved.
        return getImageUriFilePath(mUri);
    }

    @Override
    public void onRegisterSuccess() {
       AppUI.dismiss();
       // Routes to the success screen, then returns RESULT_OK to the caller before closing.
       AppRouter.routeToRegisterSuccessStatus(this);
       setResult(RESULT_OK);
       finish();
    }
    
    @Override
    public void onRegisterFailed(String msg) {
        AppUI.dismiss();
        ToastUtils.failed(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled pick, goes to the base class and leaves mUri
        // null, so the register button stays disabled.
        if (requestCode == REQ_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            mUri = data.getData();
            mLicenseImage.setImageURI(mUri);
            mLicenseImage.setVisibility(View.VISIBLE);
            validateForm();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
