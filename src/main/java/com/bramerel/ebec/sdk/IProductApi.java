package com.bramerel.ebec.sdk;

import com.bramerel.model.BannerInfo;
import com.bramerel.model.HomeItemsInfo;
import com.bramerel.model.ProductInfo;
import com.bramerel.model.PromotionsInfo;
import com.bramerel.model.ShipmentInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 商品接口
 */
public interface IProductApi {

    //获取首页商品
    @POST("cbclient/api/home/query")
    Observable<List<HomeItemsInfo>> getHomeItems();

    //获取单品详情
    @FormUrlEncoded
    @POST("cbclient/api/product/query")
    Observable<ProductInfo> getProductDetailById(@Field("productId") String productId);

    //获取促销信息
    @POST("cbclient/api/sales/query")
    Observable<PromotionsInfo> getPromotionInfos();

    //获取banner图片
    @POST("cbclient/api/banner/advertisements")
    Observable<List<BannerInfo>> getBannerInfos();

    //电子揽件凭证查询
    @FormUrlEncoded
    @POST("cbclient/api/shipment/query")
    Observable<List<ShipmentInfo>> queryShipment(@Field("area") String area, @Field("page") int page);
}
