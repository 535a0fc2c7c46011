/*
 * Defines the two sides of the home screen's presenter/view pairing. The presenter loads data and
 * fetches the customer-service QQ link. The view receives banners, home boxes, live price updates,
 * loading states and the QQ result.
 */
package com.bramerel.ebec.home.index;

import com.bramerel.basic.IPageView;
import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;
import com.bramerel.model.Area;
import com.bramerel.model.BannerInfo;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.ResMarketInfo;
import com.bramerel.model.ShipmentInfo;

import java.util.List;

public interface HomeIndexContract {
    interface Presenter extends IPresenter{
        //获取客服QQ
        void getServiceQQ();

    }
    /**
     * The paging callbacks typed on ShipmentInfo carry the shipment list used when the page shows
     * a single area.
     */
    interface View extends IPresenterView,IPageView<ShipmentInfo> {
        void onLoadBannerData(List<BannerInfo> data);
        //加载首页BOX数据
        void onLoadHomeItems(List<HomeItemsInfo> homeItems);
        //更新行情
        void onUpdateMarketInfo(List<ResMarketInfo> data);
        //更新捡货交易数据
        void onUpdateShipmentProductPrice(ProductInfo productInfo);
        //更新热榜交易数据
        void onUpdateHotSellProductPrice(ProductInfo productInfo);

        //空的Banner数组
        void onEmptyBanner();

        //加载完成
        void onLoadComplete();

        void refreshCompleted();
        /**
         * The presenter reads this at each start to choose what to load: Area.ALL selects the full
         * home page, and any other area selects that area's shipment list.
         */
        Area getArea();
        void onLoadBannerFailed(String message);

        //得到客服QQ成功
        void onLoadServiceQQSuccess(String url);
        //得到客服QQ失败
        void onLoadServiceQQFailed(String msg);

        void hideLoading();

        void showLoading();
    }
}
