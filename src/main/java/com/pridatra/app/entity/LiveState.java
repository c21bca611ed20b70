/*
 * Carries a room id. The constructor narrows its long argument to int, which keeps only the low 32
 * bits.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class LiveState implements Serializable {

    /**
     * roomId : 直播间id（300 进入直播间、302 下播、400 进入确认）
     */

    private int roomId;

    public LiveState(long roomId) {
        this.roomId = (int) roomId;
    }

    public int getRoomId() {
        return roomId;
    }
}
