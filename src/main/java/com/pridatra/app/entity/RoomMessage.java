/*
 * Mutable message bean. The empty constructor and the setters let code build a message before
 * converting it to JSON, and parsing fills the same fields when one arrives. type defaults to 0
 * when it is unset or absent, which is the same value as a text message. The at-user pair stays
 * null when nobody is mentioned.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * 聊天室消息，以 JSON 文本经云信聊天室收发
 * type : -1 本地公告 0 文字 1 进入直播间 2 点赞
 */
public class RoomMessage implements Serializable {
    private int type;
    private String content;
    private String fromUserId;
    private String fromUserName;
    private String atUserId;
    private String atUserName;

    public RoomMessage() {
    }

    public String getAtUserId() {
        return atUserId;
    }

    public String getAtUserName() {
        return atUserName;
    }

    public String getContent() {
        return content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public int getType() {
        return type;
    }

    public void setAtUserId(String atUserId) {
        this.atUserId = atUserId;
    }

    public void setAtUserName(String atUserName) {
        this.atUserName = atUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
