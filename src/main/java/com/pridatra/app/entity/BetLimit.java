/*
 * Serializable per-option bet limit: the odds rate, the minimum and maximum stake, and the group,
 * item and series the limit applies to.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class BetLimit implements Serializable {
    private double rate;
    private long groupId;
    private String itemId;
    /**
     * minBet and maxBet are ints while rate is a double. Nothing here checks that minBet is at
     * most maxBet or that either is non-negative.
     */
    private int minBet;
    private int maxBet;
    private long seriesId;
    /**
     * Raw int copied as given and not interpreted here.
     */
    private int groupStatus;

    public long getGroupId() {
        return groupId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public String getItemId() {
        return itemId;
    }

    public int getMaxBet() {
        return maxBet;
    }

    public int getMinBet() {
        return minBet;
    }

    public double getRate() {
        return rate;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMaxBet(int maxBet) {
        this.maxBet = maxBet;
    }

    public void setMinBet(int minBet) {
        this.minBet = minBet;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }
}
