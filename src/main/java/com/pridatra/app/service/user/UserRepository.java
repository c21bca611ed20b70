/*
 * Wraps every UserApi call in an Observable of its unwrapped payload. It uses a lazily created
 * shared instance and builds a UserApi on each call from the current root URL and the shared
 * OkHttpClient. Most methods forward their arguments and apply RxUtil.httpCompose. A few do more:
 * the login methods add device details, uploadImage and getBetOrder build request bodies, and
 * getGameList sends no game id. The two raw-URL calls apply a scheduler transformer followed by a
 * converter that yields a String or a Bitmap.
 */
package com.pridatra.app.service.user;

import android.graphics.Bitmap;
import android.util.ArrayMap;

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
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.RetrofitClient;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LogUtil;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.UrlManage;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class UserRepository {

    private static UserRepository instance;

    /**
     * Rebuilt on every call so that the root URL in effect at request time is used.
     */
    private UserApi getApi() {
        return RetrofitClient
                .getInstance()
                .getApiService(UrlManage.getRootUrl(), UserApi.class, getOkHttpClient());
    }

    /**
     * Creates the shared instance on first use; later calls return the same object.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    private OkHttpClient getOkHttpClient() {
        return InfiniteServiceAdapter.getInstance().getOkHttpClient();
    }

    public Observable<QQInfo> getCustomerServiceQQ() {
        return getApi().getCustomerServiceQQ().compose(RxUtil.httpCompose());
    }

    public Observable<String> todayKeepUse() {
        return getApi().todayKeepUse().compose(RxUtil.httpCompose());
    }

    /**
     * Map entries are sent as form fields unchanged, one field per entry.
     */
    public Observable<String> updateProfile(Map<String, String> map) {
        return getApi().updateProfile(map).compose(RxUtil.httpCompose());
    }

    public Observable<User> getUserProfile() {
        return getApi().getUserProfile().compose(RxUtil.httpCompose());
    }

    public Observable<String> validOldPhone(String phone, String smsCode) {
        return getApi().validOldPhone(phone, smsCode).compose(RxUtil.httpCompose());
    }

    public Observable<String> retrivePwd(String phone, String mobileArea, String password, String smsCode) {
        return getApi().retrivePwd(phone, mobileArea, password, smsCode).compose(RxUtil.httpCompose());
    }


    /**
     * Fills in the device description from CommonUtil and the fixed client type "Android". The SMS
     * and password variants below do the same, so only the credential fields differ between the
     * three.
     */
    public Observable<LoginInfo> loginRegisterByThird(String platform, String token, String openId, String deviceId) {
        return getApi().loginRegisterByThird(platform, token, openId, deviceId, CommonUtil.getDeviceInfo(), "Android").compose(RxUtil.httpCompose());
    }


    public Observable<LoginInfo> loginRegisterBySms(String phone, String mobileArea, String smsCode, String deviceId) {
        return getApi().loginRegisterBySms(phone, mobileArea, smsCode, deviceId, CommonUtil.getDeviceInfo(), "Android").compose(RxUtil.httpCompose());

    }

    public Observable<LoginInfo> loginRegisterByPwd(String phone, String mobileArea, String password, String deviceId) {
        return getApi().loginRegisterByPwd(phone, mobileArea, password, deviceId, CommonUtil.getDeviceInfo(), "Android").compose(RxUtil.httpCompose());
    }

    public Observable<WeiChatQQAuthInfo> getTencentKey(String appType) {
        return getApi().getTencentKey(appType).compose(RxUtil.httpCompose());
    }

    /**
     * Passes a null gameId, which Retrofit drops from the form, so the request carries no gameId
     * field at all.
     */
    public Observable<List<GameInfo>> getGameList() {
        return getApi().getGameList(null).compose(RxUtil.httpCompose());
    }

    public Observable<String> platformUnbind(String platformName) {
        return getApi().platformUnbind(platformName).compose(RxUtil.httpCompose());
    }


    public Observable<String> logout() {
        return getApi().logout().compose(RxUtil.httpCompose());
    }


    /**
     * The grant type is fixed to authorization_code. httpCompose is not used because this call
     * returns a raw ResponseBody rather than an HttpResponse. Instead, schedulersTransformer is
     * applied first, and then transWx maps the body to a String.
     */
    public Observable<String> getWxAccessToken(String url, String appid, String secret, String code) {
        return getApi().getWxAccessToken(url, appid, secret, code, "authorization_code").compose(RxUtil.schedulersTransformer()).compose(RxUtil.transWx());
    }


    public Observable<String> platformBind(String token, String openId, String platformName) {
        return getApi().PlatformBind(token, openId, platformName).compose(RxUtil.httpCompose());
    }


    public Observable<List<FloatMsg>> getFloatManage() {
        return getApi().getFloatManage().compose(RxUtil.httpCompose());
    }

    public Observable<String> uploadImage(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadImg", file.getName(), requestFile);
        return getApi().uploadImage(body).compose(RxUtil.httpCompose());
    }


    public Observable<MsgReadStatus> getMsgCenterRead() {
        return getApi().getMsgCenterRead().compose(RxUtil.httpCompose());
    }

    public Observable<Page<Msg>> getSysMsg(int current, int size) {
        return getApi().getSysMsg(current, size).compose(RxUtil.httpCompose());
    }

    public Observable<Page<Msg>> getTransMsg(int current, int size) {
        return getApi().getTransMsg(current, size).compose(RxUtil.httpCompose());
    }


    public Observable<GuestUser> registerImChat(String deviceId) {
        return getApi().registerImChat(deviceId).compose(RxUtil.httpCompose());
    }


    public Observable<String> sendSms(String phone, String mobileArea) {
        return getApi().sendSms(phone, mobileArea).compose(RxUtil.httpCompose());
    }


    public Observable<Map<String, List<Question>>> getWiki() {
        return getApi().getWiki().compose(RxUtil.httpCompose());
    }


    public Observable<AuthInfo> alipayAuthInfo() {
        return getApi().alipayAuthInfo().compose(RxUtil.httpCompose());
    }




    /**
     * A JSON body lets ids travel as an array instead of as separate form fields. For settleStatus
     * 1, ids [3, 5], current 1 and size 20, the body holds settleStatus 1, gameIds [3,5], current
     * 1 and size 20. ArrayMap does not keep insertion order, so the key order in the JSON may
     * differ.
     */
    public Observable<Page<BetRecord>> getBetOrder(int settleStatus, List<Long> ids, int current, int size) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("settleStatus", settleStatus);
        map.put("gameIds", ids);
        map.put("current", current);
        map.put("size", size);
        LogUtil.d("request=" + GsonUtil.toJson(map));
        RequestBody requestBody = RequestBody.create(GsonUtil.toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return getApi().getBetOrder(requestBody).compose(RxUtil.httpCompose());
    }


    public Observable<List<BannerItem>> getBanner(int type) {
        return getApi().getBanner(type).compose(RxUtil.httpCompose());
    }


    /**
     * Like getWxAccessToken, this works on the raw body: schedulersTransformer is applied, and
     * then transformerBitmap converts the ResponseBody into a Bitmap.
     */
    public Observable<Bitmap> downPicture(String url) {
        return getApi().downPicture(url).compose(RxUtil.schedulersTransformer()).compose(RxUtil.transformerBitmap());
    }

    public Observable<VersionMsg> checkUpdate(String platform, String currentVersion) {
        return getApi().checkUpdate(platform, currentVersion).compose(RxUtil.httpCompose());
    }
}
