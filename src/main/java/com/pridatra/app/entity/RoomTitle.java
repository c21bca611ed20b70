/*
 * Carries a room title and the same three virtual stream slots that LiveRoom holds, as plain
 * serializable strings.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class RoomTitle implements Serializable {
    private String roomTitle;

    /**
     * These slots correspond to LiveRoom's virtualStreamUrl1 to virtualStreamUrl3. Nothing here
     * checks them, so each may be null or empty.
     */
    private String virtualStreamUrl1;
    private String virtualStreamUrl2;
    private String virtualStreamUrl3;

    public String getRoomTitle() {
        return roomTitle;
    }

    public String getVirtualStreamUrl1() {
        return virtualStreamUrl1;
    }

    public String getVirtualStreamUrl2() {
        return virtualStreamUrl2;
    }

    public String getVirtualStreamUrl3() {
        return virtualStreamUrl3;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setVirtualStreamUrl1(String virtualStreamUrl1) {
        this.virtualStreamUrl1 = virtualStreamUrl1;
    }

    public void setVirtualStreamUrl2(String virtualStreamUrl2) {
        this.virtualStreamUrl2 = virtualStreamUrl2;
    }

    public void setVirtualStreamUrl3(String virtualStreamUrl3) {
        this.virtualStreamUrl3 = virtualStreamUrl3;
    }
}
