/*
 * Declares the user, login, message, bet-history and update endpoints as a Retrofit service used
 * by UserRepository. Most methods return an Observable of the HttpResponse wrapper, which the
 * repository unwraps. getWxAccessToken and downPicture instead return the raw ResponseBody,
 * because they fetch full URLs supplied by the caller and their bodies are converted separately.
 * Depending on each method's annotations, arguments travel as query parameters, form fields, a
 * field map, a multipart part or a raw request body.
 */
package com.pridatra.app.service.user;

import com.pridatra.app.entity.AuthInfo;
import com.pridatra.app.entity.BannerItem;
import com.pridatra.app.entity.BetRecord;
import com.pridatra.app.entity.FloatMsg;
import com.pridatra.app.entity.GameInfo;
import com.pridatra.app.entity.GuestUser;
import com.pridatra.app.entity.LoginInfo;
import com.pridatra.app.entity.Msg;
import com.pridatra.app.entity.MsgReadStatus;
import com.pridatra.app.entity.QQInfo;
import com.pridatra.app.entity.Question;
import com.pridatra.app.entity.User;
import com.pridatra.app.entity.VersionMsg;
import com.pridatra.app.entity.WeiChatQQAuthInfo;
import com.pridatra.app.http.response.HttpResponse;
import com.pridatra.app.http.response.Page;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {

    @GET(" /api/users/getCustomerServiceQQ")
    Observable<HttpResponse<QQInfo>> getCustomerServiceQQ();

    @GET("/api/users/todayKeepUse")
    Observable<HttpResponse<String>> todayKeepUse();

    /**
     * Each map entry becomes one form field, so callers choose which profile fields to send;
     * Retrofit rejects a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("/api/users/updateProfile")
    Observable<HttpResponse<String>> updateProfile(@FieldMap Map<String, String> map);

    @POST("/api/users/getUserProfile")
    Observable<HttpResponse<User>> getUserProfile();


    @FormUrlEncoded
    @POST("/api/users/validOldPhone")
    Observable<HttpResponse<String>> validOldPhone(@Field("oldPhone") String oldPhone, @Field("smsCode") String smsCode);


    @FormUrlEncoded
    @POST("/api/users/retrivePwd")
    Observable<HttpResponse<String>> retrivePwd(@Field("phone") String phone, @Field("mobileArea") String mobileArea, @Field("password") String password, @Field("smsCode") String smsCode);


    /**
     * These three overloads post to the same endpoint and differ only in the credential fields
     * they send: a platform token and openId, an SMS code, or a password.
     */
    @FormUrlEncoded
    @POST("/api/users/loginRegister")
    Observable<HttpResponse<LoginInfo>> loginRegisterByThird(@Field("platform") String platform, @Field("token") String token, @Field("openId") String openId, @Field("deviceId") String deviceId, @Field("deviceType") String deviceType, @Field("clientType") String clientType);

    @FormUrlEncoded
    @POST("/api/users/loginRegister")
    Observable<HttpResponse<LoginInfo>> loginRegisterBySms(@Field("phone") String phone, @Field("mobileArea") String mobileArea, @Field("smsCode") String smsCode, @Field("deviceId") String deviceId, @Field("deviceType") String deviceType, @Field("clientType") String clientType);

    @FormUrlEncoded
    @POST("/api/users/loginRegister")
    Observable<HttpResponse<LoginInfo>> loginRegisterByPwd(@Field("phone") String phone, @Field("mobileArea") String mobileArea, @Field("password") String password, @Field("deviceId") String deviceId, @Field("deviceType") String deviceType, @Field("clientType") String clientType);


    @GET("/api/users/getTencentKey")
    Observable<HttpResponse<WeiChatQQAuthInfo>> getTencentKey(@Query("appType") String appType);


    /**
     * gameId is boxed so it can be null, in which case Retrofit leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST("/api/bet/getGameList")
    Observable<HttpResponse<List<GameInfo>>> getGameList(@Field("gameId") Integer gameId);


    /**
     * A POST that carries platformName in the query string and has no body.
     */
    @POST("/api/users/PlatformUnbind")
    Observable<HttpResponse<String>> platformUnbind(@Query("platformName") String platformName);



    @FormUrlEncoded
    @POST("/api/users/PlatformBind")
    Observable<HttpResponse<String>> PlatformBind(@Field("token") String token, @Field("openId") String openId, @Field("platformName") String platformName);


    @POST("/api/users/logout")
    Observable<HttpResponse<String>> logout();


    @GET("/api/operateManage/getFloatManage")
    Observable<HttpResponse<List<FloatMsg>>> getFloatManage();

    /**
     * Sends a single multipart part; the caller sets its form name and filename when building the
     * part.
     */
    @Multipart
    @POST("/api/users/uploadImage")
    Observable<HttpResponse<String>> uploadImage(@Part MultipartBody.Part file);


    @POST("/api/msg/getMsgCenterRead")
    Observable<HttpResponse<MsgReadStatus>> getMsgCenterRead();


    @FormUrlEncoded
    @POST("/api/users/sendSms")
    Observable<HttpResponse<String>> sendSms(@Field("phone") String phone, @Field("mobileArea") String mobileArea);


    /**
     * The payload is a map from a string key to lists of Question entries.
     */
    @POST("/api/wiki/getWiki")
    Observable<HttpResponse<Map<String, List<Question>>>> getWiki();


    @FormUrlEncoded
    @POST("/api/msg/getSysMsg")
    Observable<HttpResponse<Page<Msg>>> getSysMsg(@Field("current") int current, @Field("size") int size);

    @FormUrlEncoded
    @POST("/api/msg/getTransMsg")
    Observable<HttpResponse<Page<Msg>>> getTransMsg(@Field("current") int current, @Field("size") int size);

    @FormUrlEncoded
    @POST("/api/users/registerImChat")
    Observable<HttpResponse<GuestUser>> registerImChat(@Field("deviceId") String deviceId);


    @POST("/api/users/alipayAuthInfo")
    Observable<HttpResponse<AuthInfo>> alipayAuthInfo();


    /**
     * The RequestBody is sent exactly as the caller built it, with its own content type.
     */
    @POST("/api/bet/getBetOrder")
    Observable<HttpResponse<Page<BetRecord>>> getBetOrder(@Body RequestBody info);


    @GET
    Observable<ResponseBody> getWxAccessToken(@Url String url, @Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);


    /**
     * This also takes a full URL from the caller; the raw bytes are handed back for the repository
     * to convert.
     */
    @GET
    Observable<ResponseBody> downPicture(@Url String url);


    @GET("/api/operateManage/getBanner")
    Observable<HttpResponse<List<BannerItem>>> getBanner(@Query("type") int type);


    @GET("/api/version/checkUpdate")
    Observable<HttpResponse<VersionMsg>> checkUpdate(@Query("platform") String platform, @Query("currentVersion") String currentVersion);
}
