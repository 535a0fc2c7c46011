/*
 * Loads the home screen's data and keeps its prices live. start() either queries the first page of
 * one area's shipments or, for Area.ALL, chains the banner request into the home-items request and
 * caches the shipment, ranking and quotation lists found there. Quotation pushes from
 * QuotationManager rewrite prices in those cached lists and tell the view what to redraw. The
 * manager registration is made in the constructor with a REAL_MARKET filter and released in
 * destroy. The presenter also refetches the user on update events and fetches the customer-service
 * QQ link behind a loading indicator.
 */
package com.bramerel.ebec.home.index;

import android.content.Context;
import android.util.SparseArray;

import com.bramerel.basic.BasicPresenterImpl;
import com.bramerel.ebec.quotation.QuotationManager;
import com.bramerel.ebec.quotation.event.IQuotationEvent;
import com.bramerel.ebec.sdk.ApiFactory;
import com.bramerel.ebec.sdk.IProductApi;
import com.bramerel.ebec.sdk.IUserApi;
import com.bramerel.model.Area;
import com.bramerel.model.BannerInfo;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.QuotationInfo;
import com.bramerel.model.Rank2ContentProductInfo;
import com.bramerel.model.ResMarketInfo;
import com.bramerel.model.ServiceQQInfo;
import com.bramerel.model.ShipmentInfo;
import com.bramerel.model.UserInfo;
import com.bramerel.model.event.UpdateUserInfoEvent;
import com.bramerel.quotation.QuotationFilter;
import com.bramerel.sdk.ApiDefaultObserver;
import com.blankj.utilcode.utils.LogUtils;
import com.rae.swift.Rx;
import com.rae.swift.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeIndexPresenterImpl extends BasicPresenterImpl<HomeIndexContract.View> implements HomeIndexContract.Presenter,IQuotationEvent {
    private IProductApi mProductApi;
    private IUserApi mUserApi;

    public HomeIndexPresenterImpl(Context context, HomeIndexContract.View view) {
        super(context, view);

        setTag("HomeIndexPresenterImpl");
        mProductApi = ApiFactory.getInstance().getProductApi();
        mUserApi = ApiFactory.getInstance().getUserApi();

        QuotationFilter filter = new QuotationFilter("REAL_MARKET");
        // The manager holds this presenter until destroy() unregisters it, so destroy must be
        // called when the screen goes away.
        QuotationManager.getInstance().register(this, filter);
    }

    @Override
    public void start() {
        // A page of one area (ShipmentFragment) lists that area's shipments instead.
        if (mView.getArea() != Area.ALL) {
            // Asks for page 1 only; errors go to onEmptyData, which ends the refresh in the
            // fragment.
            createObservable(mProductApi.queryShipment(mView.getArea().name(), 1)).subscribe(new ApiDefaultObserver<List<ShipmentInfo>>() {
                @Override
                protected void onError(String message) {
                    mView.onEmptyData(message);
                }

                @Override
                protected void accept(List<ShipmentInfo> shipmentInfos) {
                    mView.onLoadData(shipmentInfos);
                }
            });
            return;
        }
        // Banners load first, and the home-items request starts inside flatMap only after they
        // arrive, so a banner failure skips the home items and ends in onError.
        createObservable(mProductApi.getBannerInfos()).flatMap(new Function<List<BannerInfo>, Observable<List<HomeItemsInfo>>>() {
            @Override
            public Observable<List<HomeItemsInfo>> apply(List<BannerInfo> bannerInfos) throws Exception {
                if (mView != null) {
                    mView.onLoadBannerData(bannerInfos);
                }
                return createObservable(mProductApi.getHomeItems());
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.refreshCompleted();
            }
        }).subscribe(new ApiDefaultObserver<List<HomeItemsInfo>>() {
            @Override
            protected void onError(String message) {
                // The error is only logged and no view callback is made; doFinally still ends the
                // refresh.
                LogUtils.e("加载首页数据出错");
            }

            @Override
            protected void accept(List<HomeItemsInfo> homeItemsInfos) {
                LogUtils.e("首页返回的数据", homeItemsInfos + "");
                mView.onLoadHomeItems(homeItemsInfos);
                // A later item of the same type overwrites an earlier one in the caches. A cache
                // stays null, or keeps its previous value, when the response has no item of its
                // type, and onEvent skips empty caches.
                for (HomeItemsInfo homeItemsInfo : homeItemsInfos) {
                    if ("SHIPMENT".equals(homeItemsInfo.getType())) {
                        //捡货交易产品
                        mShipmentList = homeItemsInfo.getShipmentContent();

                    }

                    if ("PRODUCT_RANK".equals(homeItemsInfo.getType())) {
                        //今日热销
                        mRankProductList = homeItemsInfo.getRank2Content();

                    } else if ("QUOTATION".equals(homeItemsInfo.getType())) {
                        //会员现货交易点报价
                        mMarketInfoList = homeItemsInfo.getQuotationItemDtoList();


                    }
                }
            }
        });


    }




    /**
     * Filled by start() from the home-items response and read by onEvent, which updates these
     * objects in place as quotes arrive.
     */
    private List<ShipmentInfo> mShipmentList;
    private List<Rank2ContentProductInfo> mRankProductList;
    private List<ResMarketInfo> mMarketInfoList;

    @Override
    public void destroy() {
        QuotationManager.getInstance().unregister(this);
        super.destroy();
    }

    @Subscribe
    @Override
    public void onEvent(SparseArray<QuotationInfo> data) {
        if (mView == null) {
            return;
        }
        if (!Rx.isEmpty(mMarketInfoList)) {
            boolean isRefresh = false;
            for (ResMarketInfo info : mMarketInfoList) {
                // String product ids are parsed with Rx.parseInt to key the SparseArray; products
                // without a quote in this push are left alone.
                QuotationInfo quotationInfo = data.get(Rx.parseInt(info.getProductId()));

                // Prices are compared as text, e.g. a last value of 12.5 becomes "12.5". The view
                // is told once, after the loop, and only if at least one price changed.
                if (quotationInfo != null && !("" + quotationInfo.getLast()).equals(info.getPrice())) {
                    info.setPrice("" + quotationInfo.getLast());
                    isRefresh = true;
                }
            }
            if (isRefresh) {
                mView.onUpdateMarketInfo(mMarketInfoList);
            }
        }
        if (!Rx.isEmpty(mShipmentList) && mView != null) {
            for (ShipmentInfo shipmentInfo : mShipmentList) {

                List<ProductInfo> products = shipmentInfo.getProducts();

                if (!Rx.isEmpty(products)) {
                    for (ProductInfo productInfo : products) {
                        QuotationInfo q = data.get(Rx.parseInt(productInfo.getProductId()));
                        // Each changed shipment product is written back and reported on its own,
                        // so one push can trigger several row redraws.
                        if (q != null && q.getMarketPrice() != productInfo.getLastPrice()) {
                            LogUtils.e(productInfo.getName() + "----原价格：" + productInfo.getLastPrice() + "  更新价格:" + q.getMarketPrice());
                            productInfo.setLastPrice(q.getMarketPrice());
                            mView.onUpdateShipmentProductPrice(productInfo);
                        }
                    }
                }
            }

        }
        if (!Rx.isEmpty(mRankProductList) && mView != null) {
            // Ranking entries are read as ProductInfo, which compiles only because
            // Rank2ContentProductInfo is a ProductInfo; each changed price updates that entry and
            // reports it.
            for (ProductInfo productInfo : mRankProductList) {

                QuotationInfo q = data.get(Rx.parseInt(productInfo.getProductId()));
                if (q != null && q.getMarketPrice() != productInfo.getLastPrice()) {
                    productInfo.setLastPrice(q.getMarketPrice());
                    mView.onUpdateHotSellProductPrice(productInfo);
                }
            }
        }

    }


    //收到用户信息更新事件，重新获取用户信息并保存
    @Subscribe
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event){
        // The fetched user replaces the session's user; failures are ignored, leaving the stored
        // user as it was.
        createObservable(mUserApi.getUserInfo()).subscribe(new ApiDefaultObserver<UserInfo>() {
            @Override
            protected void onError(String message) {

            }


            @Override
            protected void accept(UserInfo userInfo) {
                LogUtils.e("tag--收到指令，并更新用户信息，得到数据:"+userInfo);
                SessionManager.getDefault().setUser(userInfo);
            }
        });
    }

    @Override
    public void getServiceQQ() {
        // The loading indicator is shown before the request and hidden by doFinally, whether the
        // request succeeds or fails.
        mView.showLoading();
        createObservable(mUserApi.queryQQUrl())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new ApiDefaultObserver<ServiceQQInfo>() {
                    @Override
                    protected void onError(String message) {
                        mView.onLoadServiceQQFailed(message);

                    }

                    @Override
                    protected void accept(ServiceQQInfo serviceQQInfo) {
                        mView.onLoadServiceQQSuccess(serviceQQInfo.getQqUrl());
                    }
                });
    }

}
