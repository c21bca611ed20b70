/*
 * Holds one reward entry as a serializable bean: nickname, roomId, stage, coinCount and avatar,
 * each with a plain getter and setter.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class LiveFirstReward implements Serializable {

    /**
     * roomId : 451425832720552058
     * stage : 33
     * coinCount : 110.0
     * avatar : abc/cc.jpg
     */

    private String nickname;
    /**
     * This is a long because room ids like the sample 451425832720552058 exceed int range but
     * still fit in a long.
     */
    private long roomId;
    private int stage;
    /**
     * The coin count is a double, with sample value 110.0. Nothing prevents zero or negative
     * values.
     */
    private double coinCount;
    private String avatar;

    public LiveFirstReward(){}

    public String getAvatar() {
        return avatar;
    }

    public double getCoinCount() {
        return coinCount;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getStage() {
        return stage;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoinCount(double coinCount) {
        this.coinCount = coinCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
