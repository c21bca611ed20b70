/*
 * Exposes the three shop calls as Observables of their unwrapped payloads. It uses a lazily
 * created shared instance and builds a ShopApi on each call from the current root URL and the
 * shared OkHttpClient. RxUtil.httpCompose is applied to each result.
 */
package com.pridatra.app.service.shop;

import com.pridatra.app.entity.BuyGoodsResultInfo;
import com.pridatra.app.entity.GoodsRecordItem;
import com.pridatra.app.entity.ShopItemInfo;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.RetrofitClient;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.UrlManage;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

public class ShopRepository {

    private static ShopRepository instance;

    /**
     * Not cached: each call fetches the service again, so the root URL is read at request time.
     */
    private ShopApi getApi() {
        return RetrofitClient
                .getInstance()
                .getApiService(UrlManage.getRootUrl(), ShopApi.class, getOkHttpClient());
    }

    public static ShopRepository getInstance() {
        if (instance == null) {
            instance = new ShopRepository();
        }
        return instance;
    }

    private OkHttpClient getOkHttpClient() {
        return InfiniteServiceAdapter.getInstance().getOkHttpClient();
    }


    /**
     * No checks are made here; a goodsNum of zero or less is sent exactly as given.
     */
    public Observable<BuyGoodsResultInfo> buyGoods(String goodsId, long goodsNum) {
        return getApi()
                .buyGoods(goodsId, goodsNum)
                .compose(RxUtil.httpCompose());
    }


    public Observable<Page<GoodsRecordItem>> getExchangeRecord(int current, int size) {
        return getApi()
                .getExchangeRecord(current, size)
                .compose(RxUtil.httpCompose());
    }


    public Observable<Page<ShopItemInfo>> getGoodsList(int current, int size) {
        return getApi()
                .getGoodsList(current, size)
                .compose(RxUtil.httpCompose());
    }

}
