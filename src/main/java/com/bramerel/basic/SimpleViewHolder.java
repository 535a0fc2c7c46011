package com.bramerel.basic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView holder with nothing of its own, for rows whose views are found by their holders.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
