/*
 * Wraps each LiveApi call in an RxJava Observable that emits the unwrapped payload, so callers
 * receive bet groups, rooms, pages and similar results directly. A single shared instance is
 * created on the first call to getInstance. Every public method builds its service through getApi,
 * passes its arguments unchanged to the matching LiveApi method, and applies RxUtil.httpCompose.
 * That step turns an Observable of HttpResponse of a type into an Observable of that type.
 */
package com.pridatra.app.service.live;

import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.entity.BetLimit;
import com.pridatra.app.entity.BetResult;
import com.pridatra.app.entity.BetStatistic;
import com.pridatra.app.entity.IdNameBean;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.RetrofitClient;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.UrlManage;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.OkHttpClient;

public class LiveRepository {

    private static LiveRepository instance;

    /**
     * Asks RetrofitClient for the service on every request instead of caching it, passing the root
     * URL as read at that moment and the OkHttpClient shared through InfiniteServiceAdapter.
     */
    private LiveApi getApi() {
        return RetrofitClient
                .getInstance()
                .getApiService(UrlManage.getRootUrl(), LiveApi.class, getOkHttpClient());
    }

    /**
     * Lazily creates the instance on the first call and returns that same object on every later
     * call.
     */
    public static LiveRepository getInstance() {
        if (instance == null) {
            instance = new LiveRepository();
        }
        return instance;
    }

    private OkHttpClient getOkHttpClient() {
        return InfiniteServiceAdapter.getInstance().getOkHttpClient();
    }


    public Observable<BetResult> doBet(int stake, String itemId, int ac, int liveMode, int stage, double rate, int userId) {
        return getApi().doBet(stake, itemId, ac, liveMode, stage, rate, userId).compose(RxUtil.httpCompose());
    }

    public Observable<List<BetGroup>> getBetGroup(long roomId) {
        return getApi().getBetGroup(roomId).compose(RxUtil.httpCompose());
    }


    public Observable<List<BetStatistic>> getBetHistoryStatistic(long roomId) {
        return getApi().getBetHistoryStatistic(roomId).compose(RxUtil.httpCompose());
    }


    public Observable<BetLimit> getBetLimit(String itemId) {
        return getApi().getBetLimit(itemId).compose(RxUtil.httpCompose());
    }


    public Observable<Page<LiveRoom>> getLiveRoom(int current, int size, String content) {
        return getApi().getLiveRoom(current, size, content).compose(RxUtil.httpCompose());
    }

    public Observable<List<IdNameBean>> getRecommendGameList() {
        return getApi().getRecommendGameList().compose(RxUtil.httpCompose());
    }


    public Observable<LiveRoom> getRoom(long roomId) {
        return getApi().getRoom(roomId).compose(RxUtil.httpCompose());
    }


    public Observable<Page<LiveRoom>> getRoomList(int current, int size) {
        return getApi().getRoomList(current, size).compose(RxUtil.httpCompose());
    }

    /**
     * isPredictRoom is forwarded as a form field on the same room-list endpoint that getRoomList
     * uses.
     */
    public Observable<Page<LiveRoom>> getYuyanRoomList(int current, int size, int isPredictRoom) {
        return getApi().getYuyanRoomList(current, size, isPredictRoom).compose(RxUtil.httpCompose());
    }


    public Observable<String> like(long roomId) {
        return getApi().like(roomId).compose(RxUtil.httpCompose());
    }

    /**
     * Sends gameId alongside the paging fields; the two-argument overload above posts to the same
     * endpoint without it.
     */
    public Observable<Page<LiveRoom>> getRoomList(int current, int size, int gameId) {
        return getApi().getRoomList(current, size, gameId).compose(RxUtil.httpCompose());
    }


    public Observable<String> liveRoomDoGift(int giftId, String content, long roomId, int consecutiveStatus, int consecutiveCount) {
        return getApi().liveRoomDoGift(giftId, content, roomId, consecutiveStatus, consecutiveCount).compose(RxUtil.httpCompose());
    }

    public Observable<String[]> liveRoomSearch(String content) {
        return getApi().liveRoomSearch(content).compose(RxUtil.httpCompose());
    }


}
