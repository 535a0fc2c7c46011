/*
 * A fragment that shows nothing: its view is an empty FrameLayout made in code, with no layout
 * resource.
 */
package com.bramerel.ebec.empty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A blank page, the one behind the promotion's tab.
 */
public class EmptyFragment extends Fragment {

    /**
     * Returns a plain new instance with no arguments bundle attached.
     */
    public static EmptyFragment newInstance(String param1, String param2) {
        return new EmptyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
