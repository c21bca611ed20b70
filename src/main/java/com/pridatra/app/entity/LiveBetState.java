/*
 * Holds a long groupId and an int status, where the note above gives 1 as started and 2 as
 * stopped. Unlike its neighbours, it does not implement Serializable.
 */
package com.pridatra.app.entity;

public class LiveBetState {

    /**
     * groupId : 123456
     * status : 1 开始 2 停止
     */

    private long groupId;
    private int status;

    public LiveBetState() {
    }

    public long getGroupId() {
        return groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
