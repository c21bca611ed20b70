/*
 * Declares the shop endpoints as a Retrofit service: two paged GET lists keyed by the current and
 * size query parameters, and one form-encoded purchase.
 */
package com.pridatra.app.service.shop;

import com.pridatra.app.entity.BuyGoodsResultInfo;
import com.pridatra.app.entity.GoodsRecordItem;
import com.pridatra.app.entity.ShopItemInfo;
import com.pridatra.app.http.response.HttpResponse;
import com.pridatra.app.http.response.Page;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApi {
    @GET("/api/goods/getGoodsList")
    Observable<HttpResponse<Page<ShopItemInfo>>> getGoodsList(@Query("current") int current, @Query("size") int size);

    /**
     * goodsId is sent as a string and goodsNum as a long, both as form fields.
     */
    @FormUrlEncoded
    @POST("/api/goods/buyGoods")
    Observable<HttpResponse<BuyGoodsResultInfo>> buyGoods(@Field("goodsId") String goodsId, @Field("goodsNum") long goodsNum);


    @GET("/api/goods/getExchangeRecord")
    Observable<HttpResponse<Page<GoodsRecordItem>>> getExchangeRecord(@Query("current") int current, @Query("size") int size);


}
