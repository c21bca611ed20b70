/*
 * Read-only announcement text; content is null when the message carries none.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * 直播间公告跑马灯（WS 310）
 */
public class RoomContent implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
