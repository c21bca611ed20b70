// Stand-in for NetEase NIM: a chat room text message; the sender's account and the time are set when it is sent.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMessage {

    private final String roomId;
    private final String content;
    private String fromAccount;
    private long time;

    public ChatRoomMessage(String roomId, String content) {
        this.roomId = roomId;
        this.content = content;
    }

    public String getSessionId() {
        return roomId;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getTime() {
        return time;
    }

    public void setSent(String fromAccount, long time) {
        this.fromAccount = fromAccount;
        this.time = time;
    }
}
