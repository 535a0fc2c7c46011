/*
 * Holds the text view of an empty-state list row, bound by ButterKnife from the row's view so
 * callers can set its message through getEmptyTextView.
 */
package com.bramerel.order.emptyview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramerel.order.R2;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.tv_content)
    TextView tvContent;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public TextView getEmptyTextView(){
        return tvContent;
    }
}
