/*
 * Callbacks that a home-screen index adapter raises when the user taps a banner, advert, ranking,
 * hot-product link, product, game or shipment, plus two scroll notifications.
 */
package com.bramerel.ebec.home.index;

import com.bramerel.model.AdContent;
import com.bramerel.model.BannerInfo;
import com.bramerel.model.GameContent;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ShipmentInfo;

public interface OnIndexAdapterListener {
    void onBannerClickListener(BannerInfo bannerInfo);
    void onAdvertiseClickListener(AdContent adContent);
    void onRankingClickListener(HomeItemsInfo info);
    void onRankingMoreClickListener(HomeItemsInfo info);
    void onHotProductMoreClickListener(HomeItemsInfo info);
    void onProductClickListener(ProductInfo productInfo);
    void onGamesClickListener(GameContent gameContent);
    void onShipmentClick(ShipmentInfo shipmentInfo);
    /**
     * The scroll callbacks carry no data; the implementer decides what a stopped or moving scroll
     * means.
     */
    void onScrollStopListener();
    void onScrollListener();
}
