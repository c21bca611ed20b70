/*
 * Pairs a long roomId with an int joinMethod in a serializable bean with plain accessors. The
 * no-arg constructor leaves both at zero.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class IdMethodInfo implements Serializable {
    private long roomId;
    private int joinMethod;

    public IdMethodInfo(){}

    public int getJoinMethod() {
        return joinMethod;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setJoinMethod(int joinMethod) {
        this.joinMethod = joinMethod;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
