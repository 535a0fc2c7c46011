// Stand-in for com.rae.widget.dialog.impl.SingleFilterDialog (not a published library); the area filter of product RankingListFragment.
package com.rae.widget.dialog.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rae.widget.dialog.IDialogItemClickListener;
import com.rae.widget.dialog.model.FilterParamsBean;

import java.util.ArrayList;
import java.util.List;

/** A drop-down list with one selectable item; a click selects the item, closes the list and reports it. */
public class SingleFilterDialog extends PopupWindow {
    private static final int COLOR_SELECTED = Color.parseColor("#C8A063");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final LinearLayout mListView;
    private final List<FilterParamsBean> mItems = new ArrayList<>();
    private FilterParamsBean mSelectedItem;
    private IDialogItemClickListener<FilterParamsBean> mListener;

    public SingleFilterDialog(Context context) {
        super(context);
        mListView = new LinearLayout(context);
        mListView.setOrientation(LinearLayout.VERTICAL);
        mListView.setBackgroundColor(Color.WHITE);
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void notifyDataSetChange(List<FilterParamsBean> items) {
        mItems.clear();
        mItems.addAll(items);
        mListView.removeAllViews();
        Context context = mListView.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            final FilterParamsBean item = mItems.get(i);
            TextView view = new TextView(context);
            view.setText(item.getName());
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(item);
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemClick(v, item, position);
                    }
                }
            });
            mListView.addView(view);
        }
        updateSelection();
    }

    public void setSelectedItem(FilterParamsBean item) {
        mSelectedItem = item;
        updateSelection();
    }

    public FilterParamsBean getSelectedItem() {
        return mSelectedItem;
    }

    public void setOnItemClickListener(IDialogItemClickListener<FilterParamsBean> listener) {
        mListener = listener;
    }

    private void updateSelection() {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            TextView view = (TextView) mListView.getChildAt(i);
            boolean selected = mItems.get(i) == mSelectedItem;
            view.setSelected(selected);
            view.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
