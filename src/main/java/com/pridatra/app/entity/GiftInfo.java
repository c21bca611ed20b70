/*
 * Describes one gift as a serializable bean: the sender's userId, nickname and avatar, the numeric
 * giftId, a consecutiveStatus, a count num, and the gift's name and icon. All fields are private
 * with plain accessors. The sample above covers only giftId, consecutiveStatus and num.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class GiftInfo implements Serializable {


    /**
     * giftId : 1080228
     * consecutiveStatus : 0
     * num : 1
     */

    private String userId;
    /**
     * This is an int id, and the sample 1080228 fits well inside int range.
     */
    private int giftId;
    /**
     * This int status has sample value 0. No set of allowed values is enforced.
     */
    private int consecutiveStatus;
    /**
     * This is the gift count, with sample value 1. Zero or negative values are not rejected.
     */
    private int num;
    private String nickname;
    private String avatar;

    private String giftName;
    private String giftIcon;

    public GiftInfo(){}

    public String getAvatar() {
        return avatar;
    }

    public int getConsecutiveStatus() {
        return consecutiveStatus;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConsecutiveStatus(int consecutiveStatus) {
        this.consecutiveStatus = consecutiveStatus;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
