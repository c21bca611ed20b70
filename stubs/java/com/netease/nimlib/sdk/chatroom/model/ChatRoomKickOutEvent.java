// Stand-in for NetEase NIM: the client was put out of a room (the same account entered it from another client).
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {

    /**
     * One reason only; the real enum has more, such as KICK_OUT_BY_MANAGER.
     */
    public enum ChatRoomKickOutReason {
        KICK_OUT_BY_CONFLICT_LOGIN
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason) {
        this.roomId = roomId;
        this.reason = reason;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }
}
