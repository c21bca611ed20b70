/*
 * Read-only room id together with the avatar and nick name to show. Fields stay null, or 0 for the
 * id, when they are absent.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * 主播开启了新的预言（WS 500）
 */
public class LiveAnchorInfo implements Serializable {
    private long roomId;
    private String avatar;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public long getRoomId() {
        return roomId;
    }
}
