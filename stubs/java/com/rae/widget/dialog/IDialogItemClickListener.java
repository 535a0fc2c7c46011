// Stand-in for com.rae.widget.dialog.IDialogItemClickListener (not a published library); used by product RankingListFragment with SingleFilterDialog.
package com.rae.widget.dialog;

import android.view.View;

public interface IDialogItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
