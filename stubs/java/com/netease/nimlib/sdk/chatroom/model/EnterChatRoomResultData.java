package com.netease.nimlib.sdk.chatroom.model;

// Stand-in for NetEase NIM: the room entered.

public class EnterChatRoomResultData {

    private final String roomId;

    public EnterChatRoomResultData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
