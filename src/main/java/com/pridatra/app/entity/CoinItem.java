/*
 * Serializable pair of an item id and the coins bet on it.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class CoinItem implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * using the accessors.
     */
    String itemId;
    double betCoinCount;

    public double getBetCoinCount() {
        return betCoinCount;
    }

    public String getItemId() {
        return itemId;
    }

    public void setBetCoinCount(double betCoinCount) {
        this.betCoinCount = betCoinCount;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
