/*
 * Retrofit description of the coin endpoints; every call returns an Observable of the HttpResponse
 * envelope with the typed payload inside. Most calls are form-encoded POSTs covering coin gifting
 * by phone with an SMS code, order-number steps on a gift, paged history lists, and recharge.
 */
package com.pridatra.app.service.coin;

import com.pridatra.app.entity.CoinRecord;
import com.pridatra.app.entity.OrderInfo;
import com.pridatra.app.entity.PayConfig;
import com.pridatra.app.entity.SendReadStatus;
import com.pridatra.app.entity.SendRecord;
import com.pridatra.app.http.response.HttpResponse;
import com.pridatra.app.http.response.Page;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CoinApi {
    @FormUrlEncoded
    @POST("/api/coin/validGive")
    Observable<HttpResponse<String>> validGive(@Field("giveCoin") int giveCoin, @Field("givenMobileArea") String givenMobileArea, @Field("givenPhone") String givenPhone);

    @FormUrlEncoded
    @POST("/api/coin/startGive")
    Observable<HttpResponse<String>> startGive(@Field("giveCoin") int giveCoin, @Field("givenMobileArea") String givenMobileArea, @Field("givenPhone") String givenPhone, @Field("smsCode") String smsCode);

    /**
     * Overloads the phone-based validGive on the same path, sending only orderNo instead of the
     * coin amount and phone fields.
     */
    @FormUrlEncoded
    @POST("/api/coin/validGive")
    Observable<HttpResponse<String>> validGive(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("/api/coin/confirmGive")
    Observable<HttpResponse<String>> confirmGive(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("/api/coin/cancelGive")
    Observable<HttpResponse<String>> cancelGive(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("/api/coin/acceptGive")
    Observable<HttpResponse<String>> acceptGive(@Field("orderNo") String orderNo);


    /**
     * current and size are sent as form fields and select the page returned inside Page.
     */
    @FormUrlEncoded
    @POST("/api/coin/getCoinHistory")
    Observable<HttpResponse<Page<CoinRecord>>> getCoinHistory(@Field("current") int current, @Field("size") int size);



    @GET("/api/userCoin/getPayList")
    Observable<HttpResponse<PayConfig>> getPayList();

    /**
     * activityId is sent as a form field alongside the payment platform name and coin count.
     */
    @FormUrlEncoded
    @POST("/api/userCoin/recharge")
    Observable<HttpResponse<OrderInfo>> recharge(@Field("platformName") String platformName, @Field("coinCount") int coinCount, @Field("activityId") String activityId);

    @FormUrlEncoded
    @POST("/api/coin/getGivenData")
    Observable<HttpResponse<Page<SendRecord>>> getGivenData(@Field("current") int current, @Field("size") int size);


    @FormUrlEncoded
    @POST("/api/coin/getGiveData")
    Observable<HttpResponse<Page<SendRecord>>> getGiveData(@Field("current") int current, @Field("size") int size);


    @POST("/api/coin/getGiveRead")
    Observable<HttpResponse<SendReadStatus>> getGiveRead();

}
