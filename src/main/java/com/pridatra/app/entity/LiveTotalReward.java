/*
 * Serializable reward summary made of an avatar string, a coin total, a count of people and a
 * stage number, each read and written through plain accessors.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class LiveTotalReward implements Serializable {

    private String avatar;
    /**
     * Held as a double, so a fractional coin total is kept exactly as it was set.
     */
    private double coinCount;
    private int numberPeople;
    private int stage;


    public String getAvatar() {
        return avatar;
    }

    public double getCoinCount() {
        return coinCount;
    }

    public int getNumberPeople() {
        return numberPeople;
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

    public void setNumberPeople(int numberPeople) {
        this.numberPeople = numberPeople;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
