/*
 * Carries one betting item's odds as a serializable bean: an itemId string, a double rate, isWin
 * and itemStatus ints, and a long groupId. All fields have plain accessors with no validation.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class LiveBetRatio implements Serializable {

    /**
     * itemId : 1234567
     * rate : 2.0
     * isWin : 1
     * itemStatus : 0
     * groupId : 1234567
     */

    private String itemId;
    /**
     * The odds are a double, with sample value 2.0. There is no range check, so 0 or negative
     * values are stored as given.
     */
    private double rate;
    private int isWin;
    private int itemStatus;
    /**
     * groupId is a long while itemId is a String, even though the sample gives both as 1234567.
     */
    private long groupId;

    public LiveBetRatio(){}

    public long getGroupId() {
        return groupId;
    }

    public int getIsWin() {
        return isWin;
    }

    public String getItemId() {
        return itemId;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public double getRate() {
        return rate;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
