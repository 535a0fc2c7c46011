package com.bramerel.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh container with the classic header, shared by the list screens.
 */
public class CommonRefreshLayout extends PtrFrameLayout {

    public CommonRefreshLayout(Context context) {
        this(context, null);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    private PtrHandler mPtrHandler;

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        super.setPtrHandler(ptrHandler);
        mPtrHandler = ptrHandler;
    }

    /**
     * ultra-ptr drops an auto refresh while a load runs or its header is not back at rest; then the
     * load starts at once, without the header, so every call loads.
     */
    @Override
    public void autoRefresh() {
        boolean loading = isRefreshing();
        super.autoRefresh();
        if ((loading || !isRefreshing()) && mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }
}
