/*
 * Declares the live-room endpoints as a Retrofit service interface; LiveRepository obtains an
 * implementation and calls each method. Every call returns an Observable of the server's
 * HttpResponse wrapper, which the repository then unwraps. GET methods send their arguments as
 * query parameters, form-encoded POST methods send them as form fields, and @Path values are
 * substituted into the URL template. Each path begins with a slash, so it resolves from the host
 * root of the base URL rather than being appended to any path the base URL carries.
 */
package com.pridatra.app.service.live;

import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.entity.BetLimit;
import com.pridatra.app.entity.BetResult;
import com.pridatra.app.entity.BetStatistic;
import com.pridatra.app.entity.IdNameBean;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.http.response.HttpResponse;
import com.pridatra.app.http.response.Page;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveApi {

    @GET("/api/betGroup/getBetGroup")
    Observable<HttpResponse<List<BetGroup>>> getBetGroup(@Query("roomId") long roomId);

    @GET("/api/betGroup/getBetLimit")
    Observable<HttpResponse<BetLimit>> getBetLimit(@Query("itemId") String itemId);



    @GET("/api/liveRoom/getLiveRoom")
    Observable<HttpResponse<Page<LiveRoom>>> getLiveRoom(@Query("current") int current, @Query("size") int size, @Query("content") String content);


    @GET(" /api/users/getRecommendGameList")
    Observable<HttpResponse<List<IdNameBean>>> getRecommendGameList();

    @GET("/api/liveRoom/getRoom/{roomId}")
    Observable<HttpResponse<LiveRoom>> getRoom(@Path("roomId") long roomId);

    /**
     * Both getRoomList overloads and getYuyanRoomList post to the same endpoint; they differ only
     * in which extra form field, if any, accompanies current and size.
     */
    @FormUrlEncoded
    @POST("/api/liveRoom/getRoomList")
    Observable<HttpResponse<Page<LiveRoom>>> getRoomList(@Field("current") int current, @Field("size") int size);

    @FormUrlEncoded
    @POST("/api/liveRoom/getRoomList")
    Observable<HttpResponse<Page<LiveRoom>>> getRoomList(@Field("current") int current, @Field("size") int size, @Field("gameId") int gameId);


    @FormUrlEncoded
    @POST("/api/liveRoom/getRoomList")
    Observable<HttpResponse<Page<LiveRoom>>> getYuyanRoomList(@Field("current") int current, @Field("size") int size, @Field("isPredictRoom") int isPredictRoom);

    /**
     * No body is sent; the room id travels only in the path.
     */
    @POST("/api/liveRoom/like/{roomId}")
    Observable<HttpResponse<String>> like(@Path("roomId") long roomId);



    @FormUrlEncoded
    @POST(" /api/liveRoom/liveRoomDoGift")
    Observable<HttpResponse<String>> liveRoomDoGift(@Field("giftId") int giftId, @Field("content") String content, @Field("roomId") long roomId, @Field("consecutiveStatus") int consecutiveStatus, @Field("consecutiveCount") int consecutiveCount);

    @GET("/api/liveRoom/liveRoomSearch")
    Observable<HttpResponse<String[]>> liveRoomSearch(@Query("content") String content);




    @GET("/api/liveRoom/getBetHistoryStatistic/{roomId}")
    Observable<HttpResponse<List<BetStatistic>>> getBetHistoryStatistic(@Path("roomId") long roomId);


    /**
     * Every argument becomes a form field; rate is a double and goes out in its default Java
     * string form, so 1.5 is sent as 1.5.
     */
    @FormUrlEncoded
    @POST("/api/bet/doBet")
    Observable<HttpResponse<BetResult>> doBet(@Field("stake") int stake, @Field("itemId") String itemId, @Field("ac") int ac, @Field("liveMode") int liveMode, @Field("stage") int stage, @Field("rate") double rate, @Field("userId") int userId);

}
