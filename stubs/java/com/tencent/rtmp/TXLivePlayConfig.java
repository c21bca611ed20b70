// Stand-in for LiteAV's TXLivePlayConfig: the live player's settings (kept; nothing is buffered or decoded).
package com.tencent.rtmp;

public class TXLivePlayConfig {

    private boolean enableMessage;
    private boolean autoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;
    private float minAutoAdjustCacheTime;

    public void setEnableMessage(boolean enableMessage) {
        this.enableMessage = enableMessage;
    }

    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
        this.autoAdjustCacheTime = autoAdjustCacheTime;
    }

    public void setMaxAutoAdjustCacheTime(float maxAutoAdjustCacheTime) {
        this.maxAutoAdjustCacheTime = maxAutoAdjustCacheTime;
    }

    public void setMinAutoAdjustCacheTime(float minAutoAdjustCacheTime) {
        this.minAutoAdjustCacheTime = minAutoAdjustCacheTime;
    }
}
