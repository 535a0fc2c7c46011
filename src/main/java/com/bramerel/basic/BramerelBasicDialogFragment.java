package com.bramerel.basic;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.module.BasicActivity;

/**
 * A dialog fragment showing getLayoutId's layout in the dialog that onCreateDialog makes; the view is
 * handed to onBindView once inflated, and a dismiss listener set here is told when it closes.
 */
public abstract class BramerelBasicDialogFragment extends DialogFragment {

    private DialogInterface.OnDismissListener mOnDismissListener;

    public abstract int getLayoutId(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(savedInstanceState), container, false);
        onBindView(view);
        return view;
    }

    protected void onBindView(View view) {
    }

    public <T> T inject(Class<T> presenterClass) {
        return BasicActivity.inject(presenterClass, getContext(), this);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
