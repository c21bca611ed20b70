/*
 * Holds a single int, isPredictRoom, as a serializable bean. The sample shows 1, and the no-arg
 * constructor leaves it 0 until set.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class LivePredict implements Serializable {

    /**
     * isPredictRoom : 1
     */

    private int isPredictRoom;

    public LivePredict(){}

    public int getIsPredictRoom() {
        return isPredictRoom;
    }

    public void setIsPredictRoom(int isPredictRoom) {
        this.isPredictRoom = isPredictRoom;
    }
}
