/*
 * Pairs an int type with an IdMethodInfo payload. It does not declare Serializable.
 */
package com.pridatra.app.entity;

public class RoomTimeInfo {
    private int type;
    private IdMethodInfo data;

    public IdMethodInfo getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(IdMethodInfo data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
