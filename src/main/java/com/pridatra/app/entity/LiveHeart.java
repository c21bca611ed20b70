/*
 * Carries a likeCount and a maxHeat, both ints, as a serializable bean, with sample values 3 and
 * 20. Nothing relates or bounds the two, so likeCount may exceed maxHeat.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class LiveHeart implements Serializable {


    /**
     * likeCount : 3
     * maxHeat : 20
     */

    private int likeCount;
    private int maxHeat;

    public LiveHeart(){}

    public int getLikeCount() {
        return likeCount;
    }

    public int getMaxHeat() {
        return maxHeat;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMaxHeat(int maxHeat) {
        this.maxHeat = maxHeat;
    }
}
