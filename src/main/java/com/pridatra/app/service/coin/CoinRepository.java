/*
 * Lazily created singleton that fronts CoinApi with unwrapped results. Each method gets the API
 * through getApi and composes RxUtil.httpCompose, which turns the Observable of HttpResponse into
 * an Observable of the payload type callers receive. Nothing is cached here beyond the instance,
 * and each request runs only when the returned Observable is subscribed.
 */
package com.pridatra.app.service.coin;

import com.pridatra.app.entity.CoinRecord;
import com.pridatra.app.entity.OrderInfo;
import com.pridatra.app.entity.PayConfig;
import com.pridatra.app.entity.SendReadStatus;
import com.pridatra.app.entity.SendRecord;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.RetrofitClient;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.UrlManage;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

public class CoinRepository {

    private static CoinRepository instance;

    /**
     * Looks up the service on every call through RetrofitClient, passing the current root URL and
     * the shared OkHttpClient from InfiniteServiceAdapter.
     */
    private CoinApi getApi() {
        return RetrofitClient.getInstance().getApiService(UrlManage.getRootUrl(), CoinApi.class, getOkHttpClient());
    }

    public static CoinRepository getInstance() {
        if (instance == null) {
            instance = new CoinRepository();
        }
        return instance;
    }

    private OkHttpClient getOkHttpClient() {
        return InfiniteServiceAdapter.getInstance().getOkHttpClient();
    }

    /**
     * 获取发出的爱心记录
     */
    public Observable<Page<SendRecord>> getGivenData(int current, int size) {
        // getGivenData and getGiveData differ only in endpoint; both pass current and size
        // straight through for paging.
        return getApi().getGivenData(current, size).compose(RxUtil.httpCompose());
    }

    /**
     * 获取收到的爱心记录
     */
    public Observable<Page<SendRecord>> getGiveData(int current, int size) {
        return getApi().getGiveData(current, size).compose(RxUtil.httpCompose());
    }

    /**
     * 获取可用支付方式
     */
    public Observable<PayConfig> getPayList() {
        return getApi().getPayList().compose(RxUtil.httpCompose());
    }

    /**
     * 充值
     */
    public Observable<OrderInfo> recharge(String platformName, int coinCount, String activityId) {
        return getApi().recharge(platformName, coinCount, activityId).compose(RxUtil.httpCompose());
    }

    /**
     * 验证赠送
     */
    public Observable<String> validGive(int giveCoin, String givenMobileArea, String givenPhone) {
        // startGive takes the same three values as this call plus smsCode.
        return getApi().validGive(giveCoin, givenMobileArea, givenPhone).compose(RxUtil.httpCompose());
    }

    /**
     * 确认赠送
     */
    public Observable<String> startGive(int giveCoin, String givenMobileArea, String givenPhone, String smsCode) {
        return getApi().startGive(giveCoin, givenMobileArea, givenPhone, smsCode).compose(RxUtil.httpCompose());
    }

    /**
     * 领取赠送验证领取
     */
    public Observable<String> validGive() {
        // Takes no order number and uses the orderNo overload of validGive, so the request posts
        // to the same path as the phone-based check but carries only that field.
        return getApi().validGive("").compose(RxUtil.httpCompose());
    }

    /**
     * 领取赠送确认领取
     */
    public Observable<String> confirmGive(String orderNo) {
        return getApi().confirmGive(orderNo).compose(RxUtil.httpCompose());
    }

    /**
     * 领取赠送取消领取
     */
    public Observable<String> cancelGive(String orderNo) {
        return getApi().cancelGive(orderNo).compose(RxUtil.httpCompose());
    }

    /**
     * 接受赠送
     */
    public Observable<String> acceptGive(String orderNo) {
        return getApi().acceptGive(orderNo).compose(RxUtil.httpCompose());
    }

    /**
     * Reads the gift read status; like every method here, the payload comes unwrapped by
     * httpCompose.
     */
    public Observable<SendReadStatus> getGiveRead(){
        return getApi().getGiveRead().compose(RxUtil.httpCompose());
    }

    /**
     * 邀豆记录
     */
    public Observable<Page<CoinRecord>> getCoinHistory(int current, int size) {
        return getApi().getCoinHistory(current, size).compose(RxUtil.httpCompose());
    }

}
