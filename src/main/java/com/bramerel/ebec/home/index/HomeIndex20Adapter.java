/*
 * Flattens the banners and the home sections into one list of Row entries and serves that list to
 * the RecyclerView. Each Row carries its view type, its section and the object it draws.
 * setBannerInfos, setHomeItemsInfos and an area tab tap each rebuild the rows from scratch;
 * getItemViewType, onCreateViewHolder and onBindViewHolder read them by position. Each row's
 * itemView is tagged with its Row, so one onClick turns a tap into the matching listener call.
 * mListener is called without a null check, so it must be set before any tap or scroll.
 */
package com.bramerel.ebec.home.index;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.basic.SimpleViewHolder;
import com.bramerel.ebec.home.R;
import com.bramerel.ebec.home.index.holder.HomeHeaderViewHolder;
import com.bramerel.ebec.home.index.holder.ProductHeadHolder;
import com.bramerel.ebec.home.index.holder.ProductItemViewHolder;
import com.bramerel.ebec.home.index.holder.ShipmentAreaViewHolder;
import com.bramerel.model.AdContent;
import com.bramerel.model.Area;
import com.bramerel.model.BannerInfo;
import com.bramerel.model.GameContent;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.Rank2ContentProductInfo;
import com.bramerel.model.ShipmentInfo;
import com.bramerel.module.GlideApp;
import com.bramerel.module.OnItemSelectListener;
import com.rae.swift.Rx;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page list: the banner, then each home section as its type draws it. GAME and AD give a
 * row per entry; SHIPMENT gives the area tabs, then each shipment of the chosen area with its
 * products; ALL_RANK, PRODUCT_RANK and QUOTATION give one row holding a RankingAdapter,
 * HotSellAdapter or MarketAdapter list. Sections of other types are left out.
 */
public class HomeIndex20Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ShipmentAreaViewHolder.OnAreaListener, View.OnClickListener {

    /**
     * getItemViewType hands these numbers to the RecyclerView as they are, so each must stay
     * distinct.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_GAME = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_AREA = 3;
    private static final int TYPE_SHIPMENT = 4;
    private static final int TYPE_PRODUCT = 5;
    private static final int TYPE_ALL_RANK = 6;
    private static final int TYPE_PRODUCT_RANK = 7;
    private static final int TYPE_QUOTATION = 8;

    /** One row: its type, its section and what it draws (banners, a game, an ad, a shipment, a product). */
    private static class Row {
        final int type;
        final HomeItemsInfo section;
        /**
         * Null for area and section rows; for the banner row it is the whole banner list.
         */
        final Object item;

        Row(int type, HomeItemsInfo section, Object item) {
            this.type = type;
            this.section = section;
            this.item = item;
        }
    }

    /** A row holding a titled inner list. */
    private static class SectionHolder extends SimpleViewHolder {
        final TextView title;
        final TextView more;
        /**
         * Found once per holder. The inner adapter set in createSection stays with the holder, and
         * binding only swaps its data.
         */
        final RecyclerView list;

        SectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            more = itemView.findViewById(R.id.tv_more);
            list = itemView.findViewById(R.id.rv_list);
        }
    }

    /**
     * Rebuilt by buildRows; the RecyclerView's position i is mRows.get(i).
     */
    private final List<Row> mRows = new ArrayList<>();
    private OnIndexAdapterListener mListener;
    /**
     * Both lists are kept so buildRows can be rerun when only the other list or the area changes.
     */
    private List<BannerInfo> mBannerInfos;
    private List<HomeItemsInfo> mHomeItemsInfos;
    // The first area tab (Europe) is the one selected when the tabs are made.
    private Area mArea = Area.XAUUSD;

    public void setOnAdapterListener(OnIndexAdapterListener listener) {
        mListener = listener;
    }

    public void setBannerInfos(List<BannerInfo> bannerInfos) {
        mBannerInfos = bannerInfos;
        buildRows();
    }

    public void setHomeItemsInfos(List<HomeItemsInfo> homeItemsInfos) {
        mHomeItemsInfos = homeItemsInfos;
        buildRows();
    }

    /** Redraws the quotation rows, whose prices were changed in place. */
    public void updateMarket() {
        notifyRows(TYPE_QUOTATION, null);
    }

    /**
     * Redraws only the shipment product rows whose product has this id.
     */
    public void updateShipmentProduct(String productId) {
        notifyRows(TYPE_PRODUCT, productId);
    }

    public void updateHotSellProduct(String productId) {
        notifyRows(TYPE_PRODUCT_RANK, null);
    }

    /**
     * With no id, every row of the type is redrawn; with an id, only rows whose ProductInfo has
     * that id are redrawn. For example, id A among product rows 5 to 8, matching at row 6, calls
     * notifyItemChanged(6). The cast runs only when an id is given, so an id should only be passed
     * for types whose item is a ProductInfo.
     */
    private void notifyRows(int type, String productId) {
        for (int i = 0; i < mRows.size(); i++) {
            Row row = mRows.get(i);
            if (row.type == type && (productId == null || productId.equals(((ProductInfo) row.item).getProductId()))) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Rebuilds the rows from scratch and notifies nothing itself; onAreaClickListener follows it
     * with notifyDataSetChanged. Example: 3 banners plus sections GAME with 2 games, SHIPMENT with
     * one matching shipment of 4 products, and RANK1 give banner, game, game, area, shipment, 4
     * products and ranking, which is 10 rows.
     */
    private void buildRows() {
        mRows.clear();
        // All banners share one row, added only when the list is non-empty.
        if (!Rx.isEmpty(mBannerInfos)) {
            mRows.add(new Row(TYPE_BANNER, null, mBannerInfos));
        }
        // Without sections, only the banner row remains, if there is one.
        if (mHomeItemsInfos == null) {
            return;
        }
        for (HomeItemsInfo section : mHomeItemsInfos) {
            String type = section.getType();
            if (HomeItemsInfo.TYPE_GAME.equals(type) && section.getGameContent() != null) {
                for (GameContent game : section.getGameContent()) {
                    mRows.add(new Row(TYPE_GAME, section, game));
                }
            } else if (HomeItemsInfo.TYPE_AD.equals(type) && section.getAdContent() != null) {
                for (AdContent ad : section.getAdContent()) {
                    mRows.add(new Row(TYPE_AD, section, ad));
                }
            } else if (HomeItemsInfo.TYPE_SHIPMENT.equals(type) && section.getShipmentContent() != null) {
                // The area tab row is added even when no shipment matches the chosen area, so the
                // tabs stay reachable.
                mRows.add(new Row(TYPE_AREA, section, null));
                for (ShipmentInfo shipment : section.getShipmentContent()) {
                    // A shipment matches when its area string equals the enum constant's name;
                    // each match is followed by a row per product.
                    if (mArea.name().equals(shipment.getArea())) {
                        mRows.add(new Row(TYPE_SHIPMENT, section, shipment));
                        for (ProductInfo product : shipment.getProducts()) {
                            mRows.add(new Row(TYPE_PRODUCT, section, product));
                        }
                    }
                }
            } else if (HomeItemsInfo.TYPE_RANK1.equals(type)) {
                // Ranking, hot-sell and market sections take one row each; an inner list draws
                // their contents.
                mRows.add(new Row(TYPE_ALL_RANK, section, null));
            } else if (HomeItemsInfo.TYPE_RANK2.equals(type)) {
                mRows.add(new Row(TYPE_PRODUCT_RANK, section, null));
            } else if (HomeItemsInfo.TYPE_MARKET.equals(type)) {
                mRows.add(new Row(TYPE_QUOTATION, section, null));
            }
        }
    }

    @Override
    public void onAreaClickListener(Area area) {
        // Rebuilding changes row positions and counts, so the whole list is notified rather than
        // single rows.
        mArea = area;
        buildRows();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position).type;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is a TYPE_ constant from buildRows; the default branch serves the ranking,
        // hot-sell and quotation types.
        switch (viewType) {
            case TYPE_BANNER:
                final HomeHeaderViewHolder header = new HomeHeaderViewHolder(inflater.inflate(R.layout.item_home_banner, parent, false));
                header.getBanner().setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each banner entry arrives as path and is cast back to BannerInfo to get
                        // its picture.
                        GlideApp.with(imageView).load(((BannerInfo) path).getPicUrl()).into(imageView);
                    }
                });
                header.getBanner().setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position indexes the banner list stored in the holder at bind time.
                        mListener.onBannerClickListener(header.getInfo().get(position));
                    }
                });
                return header;
            case TYPE_AREA:
                // The tab holder reports taps back to onAreaClickListener on this adapter.
                return new ShipmentAreaViewHolder(inflater.inflate(R.layout.item_home_area, parent, false), this, true);
            case TYPE_SHIPMENT:
                return new ProductHeadHolder(inflater.inflate(R.layout.item_home_ship, parent, false));
            case TYPE_PRODUCT:
                return new ProductItemViewHolder(inflater.inflate(R.layout.item_home_product, parent, false));
            case TYPE_GAME:
            case TYPE_AD:
                // Games and ads share one layout, but as separate view types their holders are
                // never swapped between them.
                return new SimpleViewHolder(inflater.inflate(R.layout.item_home_entry, parent, false));
            default:
                return createSection(inflater.inflate(R.layout.item_home_section, parent, false), viewType);
        }
    }

    private SectionHolder createSection(View view, int viewType) {
        SectionHolder holder = new SectionHolder(view);
        Context context = view.getContext();
        // The ranking list runs vertically with no item or scroll callbacks here; the other two
        // run sideways.
        if (viewType == TYPE_ALL_RANK) {
            holder.list.setLayoutManager(new LinearLayoutManager(context));
            holder.list.setAdapter(new RankingAdapter());
            return holder;
        }
        holder.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (viewType == TYPE_PRODUCT_RANK) {
            HotSellAdapter adapter = new HotSellAdapter();
            // A hot-sell item tap goes straight to the product listener and does not pass through
            // onClick.
            adapter.setOnItemClickListener(new OnItemSelectListener<Rank2ContentProductInfo>() {
                @Override
                public void onItemSelectListener(View view, Rank2ContentProductInfo item, int position) {
                    mListener.onProductClickListener(item);
                }
            });
            holder.list.setAdapter(adapter);
        } else {
            holder.list.setAdapter(new MarketAdapter());
        }
        // The refresh pull is held off while a row scrolls sideways.
        holder.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any state other than idle, whether dragging or settling, reports a scroll in
                // progress.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mListener.onScrollStopListener();
                } else {
                    mListener.onScrollListener();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = mRows.get(position);
        // The tag lets the shared onClick find this row's data. It is reset on every bind because
        // holders are recycled across positions.
        holder.itemView.setTag(row);
        holder.itemView.setOnClickListener(this);
        switch (row.type) {
            case TYPE_BANNER:
                HomeHeaderViewHolder header = (HomeHeaderViewHolder) holder;
                header.setInfo(mBannerInfos);
                header.getBanner().update(mBannerInfos);
                break;
            case TYPE_GAME:
            case TYPE_AD:
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(row.section.getTitle());
                ImageView image = holder.itemView.findViewById(R.id.image);
                // Only ad rows load an image; both kinds show the section's title, not the
                // entry's.
                if (row.type == TYPE_AD) {
                    GlideApp.with(image).load(((AdContent) row.item).getLogoUrl()).into(image);
                }
                break;
            case TYPE_AREA:
                break;
            case TYPE_SHIPMENT:
                ProductHeadHolder head = (ProductHeadHolder) holder;
                ShipmentInfo shipment = (ShipmentInfo) row.item;
                GlideApp.with(head.getIvName()).load(shipment.getIcon()).into(head.getIvName());
                head.getTvName().setText(shipment.getName());
                break;
            case TYPE_PRODUCT:
                ProductItemViewHolder cell = (ProductItemViewHolder) holder;
                ProductInfo product = (ProductInfo) row.item;
                cell.getTitleView().setText(product.getName());
                // The last price is formatted by Rx.formatPrice and put into the price template.
                cell.getPriceView().setText(String.format("¥%s/件", Rx.formatPrice(product.getLastPrice())));
                GlideApp.with(cell.getProductImageView()).load(product.getPicUrl()).into(cell.getProductImageView());
                break;
            default:
                SectionHolder section = (SectionHolder) holder;
                section.title.setText(row.section.getTitle());
                // The more link carries the same Row tag; onClick tells it apart from the row
                // itself by its id.
                section.more.setTag(row);
                section.more.setOnClickListener(this);
                // Quotation sections have no more link.
                section.more.setVisibility(row.type == TYPE_QUOTATION ? View.GONE : View.VISIBLE);
                // Each cast matches the adapter that createSection set for the same view type.
                if (row.type == TYPE_ALL_RANK) {
                    ((RankingAdapter) section.list.getAdapter()).setRankings(row.section.getAllRankContent());
                } else if (row.type == TYPE_PRODUCT_RANK) {
                    ((HotSellAdapter) section.list.getAdapter()).setDatas(row.section.getProductRankContent());
                } else {
                    ((MarketAdapter) section.list.getAdapter()).setDatas(row.section.getQuotationItemDtoList());
                }
        }
    }

    @Override
    public void onClick(View v) {
        Row row = (Row) v.getTag();
        boolean more = v.getId() == R.id.tv_more;
        // Taps on a row and on its more link both arrive here. Banner, area and quotation rows do
        // nothing, the hot-sell row reacts only to more, and the ranking row reacts to both.
        switch (row.type) {
            case TYPE_GAME:
                mListener.onGamesClickListener((GameContent) row.item);
                break;
            case TYPE_AD:
                mListener.onAdvertiseClickListener((AdContent) row.item);
                break;
            case TYPE_SHIPMENT:
                mListener.onShipmentClick((ShipmentInfo) row.item);
                break;
            case TYPE_PRODUCT:
                mListener.onProductClickListener((ProductInfo) row.item);
                break;
            case TYPE_ALL_RANK:
                if (more) {
                    mListener.onRankingMoreClickListener(row.section);
                } else {
                    mListener.onRankingClickListener(row.section);
                }
                break;
            case TYPE_PRODUCT_RANK:
                if (more) {
                    mListener.onHotProductMoreClickListener(row.section);
                }
                break;
            default:
                break;
        }
    }
}
