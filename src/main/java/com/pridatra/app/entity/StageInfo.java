/*
 * Serializable holder for a round's current stage and win result. Both are numeric codes stored as
 * Strings, so comparisons must use text such as "1" rather than integers.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class StageInfo implements Serializable {
    private String isWin;//0未判断，1赢，2输
    private String stage;//当前阶段，0下注阶段，1是萨尔萨尔片头动画时间，2是开奖视频，3是赢得奖时间

    public String getIsWin() {
        return isWin;
    }

    public String getStage() {
        return stage;
    }

    public void setIsWin(String isWin) {
        this.isWin = isWin;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
