/*
 * Shows a list of hot-selling products and reports taps to a listener. Each row has a square
 * rounded image, a name and a price. setDatas swaps the list and redraws it, and binding reads
 * from that list by position.
 */
package com.bramerel.ebec.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.ebec.home.R;
import com.bramerel.model.Rank2ContentProductInfo;
import com.bramerel.module.GlideApp;
import com.bramerel.module.OnItemSelectListener;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.rae.swift.Rx;

import java.util.List;

public class HotSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemSelectListener<Rank2ContentProductInfo> mListener;

    private List<Rank2ContentProductInfo> mDatas;

    void setOnItemClickListener(OnItemSelectListener<Rank2ContentProductInfo> listener) {
        mListener = listener;
    }

    void setDatas(List<Rank2ContentProductInfo> items) {
        // Null input is ignored, and a list that equals the current one element by element under
        // List.equals causes no redraw.
        if (items != null && !items.equals(mDatas)) {
            mDatas = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public HotSellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_hot_home, parent, false);
        return new HotSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HotSellViewHolder holder = (HotSellViewHolder) viewHolder;
        Rank2ContentProductInfo info = mDatas.get(position);
        holder.mTvTitle.setText(info.getName());
        // A price of zero or less shows 暂无; otherwise the price passes through Rx.formatPrice into
        // the ¥%s/件 pattern.
        holder.mTvPrice.setText(info.getPrice() <= 0 ? "暂无" : String.format("¥%s/件", Rx.formatPrice(info.getPrice())));

        // The image side is 27.7% of screen width, truncated: a 1080-pixel screen gives 299 pixels
        // for both width and height. The cast assumes the image sits in a RelativeLayout.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.277F);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holder.mIvGood.getLayoutParams();
        lp.width = width;
        lp.height = width;
        holder.mIvGood.setLayoutParams(lp);
        GlideApp.with(holder.mIvGood)
                .load(info.getPicUrl())
                .fitCenter()
                .transform(new RoundedCorners(SizeUtils.dp2px(5)))
                .placeholder(R.color.dividerColor)
                .into(holder.mIvGood);

        // The listener is read at tap time, so one set after binding still receives clicks; the
        // item and position are those captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemSelectListener(holder.itemView, info, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setDatas has supplied a list.
        return mDatas != null ? mDatas.size() : 0;
    }

    class HotSellViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGood;
        TextView mTvTitle, mTvPrice;

        public HotSellViewHolder(View itemView) {
            super(itemView);
            mIvGood = itemView.findViewById(R.id.img_good);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
