package com.bramerel.basic;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
        // Inflated against a parent, so the layout keeps its own size for the dialog's window.
        View view = inflater.inflate(getLayoutId(savedInstanceState), container != null ? container : new FrameLayout(inflater.getContext()), false);
        onBindView(view);
        return view;
    }

    protected void onBindView(View view) {
    }

    /** The dialog takes the view at MATCH_PARENT; the layout's own size comes back, and the window wraps it. */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = getView() == null ? null : getView().getLayoutParams();
        super.onActivityCreated(savedInstanceState);
        if (params != null) {
            getView().setLayoutParams(params);
        }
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
