/*
 * Lets the user type feedback with a live character counter and a submit button that is enabled
 * only for 4 to 200 characters. Submitting disables the button and runs the user API's
 * balance-info request through RxObservable under this screen's tag. It then shows a toast with
 * either the error text or a success message, and the button is restored however the request ends.
 * onDestroy hands the same tag to RxObservable.dispose.
 */
package com.bramerel.ebec.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bramerel.basic.IPresenter;
import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.R2;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.BalanceInfo;
import com.bramerel.module.BasicActivity;
import com.bramerel.module.ToastUtils;
import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.RxObservable;
import com.bramerel.ui.AppUI;

import io.reactivex.functions.Action;

@Route(path = "/home/feedback")
public class FeedbackActivity extends BasicActivity {

    @BindView(R2.id.txt_context)
    EditText mText;
    @BindView(R2.id.txt_length)
    TextView mTextLength;
    @BindView(R2.id.btn_feedback)
    Button mDone;
    /**
     * Obtained from ApiFactory in onCreate and used only by onDoneClick.
     */
    private IUserApi mUserApi;
    /**
     * The same key is passed to RxObservable.create and to RxObservable.dispose, which links the
     * submit request to the dispose call in onDestroy.
     */
    private String mTag = FeedbackActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);


        mUserApi = ApiFactory.getInstance().getUserApi();
        mText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing the fourth character shows 4/200 and enables the button, while
                // three characters or 201 disable it. This listener does not cap the input, so the
                // counter can read past 200.
                int length = charSequence.length();
                mTextLength.setText(length + "/200");
                mDone.setEnabled(length>3 && length <=200);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public IPresenter getBasicPresenter() {
        return null;
    }


    @OnClick({R2.id.btn_feedback})
    public void onDoneClick() {

        // The button stays disabled for the whole request, so repeated taps do not start a second
        // one.
        mDone.setEnabled(false);
        mDone.setText("提交中，请稍后..");

        RxObservable.create(mUserApi.getBalanceInfo(), mTag)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mDone.setEnabled(true);
                        mDone.setText("提交");
                    }
                })
                .subscribe(new ApiDefaultObserver<BalanceInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.failed(getContext(), errorMsg);
                    }

                    @Override
                    protected void accept(BalanceInfo info) {
                        AppUI.success(getContext(), "感谢反馈");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxObservable.dispose(mTag);
    }
}
