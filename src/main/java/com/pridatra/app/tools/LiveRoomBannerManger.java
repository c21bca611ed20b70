/*
 * Holds one process-wide list of live-room banner items. It starts as an empty list; setData
 * stores the given reference as is, so getData returns that same list, or null if null was set.
 */
package com.pridatra.app.tools;

import com.pridatra.app.entity.BannerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间轮播图（getBanner type=4），首页取到后供直播间使用
 */
public class LiveRoomBannerManger {

    private static final LiveRoomBannerManger instance = new LiveRoomBannerManger();
    private List<BannerItem> data = new ArrayList<>();

    public static LiveRoomBannerManger getInstance() {
        return instance;
    }

    public List<BannerItem> getData() {
        return data;
    }

    public void setData(List<BannerItem> data) {
        this.data = data;
    }
}
