/*
 * Stores an optional message in its arguments. When the view is bound, the message is shown in the
 * message label only if it is non-empty, so a null or empty message leaves the layout's own text
 * in place.
 */
package com.bramerel.ebec.user.status;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bramerel.ebec.home.R;
import com.bramerel.module.BasicFragment;

/**
 * Shown instead of a page the user's account may not use; without a message it shows the default
 * tip.
 */
public class NotAllowFragment extends BasicFragment {

    /**
     * Create the fragment through this method, because onBindView reads getArguments() without a
     * null check.
     */
    public static NotAllowFragment newInstance(String message) {
        NotAllowFragment fragment = new NotAllowFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_not_allow;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        String message = getArguments().getString("message");
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        }
    }
}
