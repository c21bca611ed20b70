/*
 * Immutable event carrying the long id of the room it refers to; the id is fixed at construction.
 */
package com.pridatra.app.event;

import java.io.Serializable;

/**
 * 直播间已下播
 */
public class RoomFinishEvent implements Serializable {
    private long roomId;

    public RoomFinishEvent(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }
}
