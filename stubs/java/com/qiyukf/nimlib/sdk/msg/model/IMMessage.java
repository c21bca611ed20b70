package com.qiyukf.nimlib.sdk.msg.model;

// Stand-in for Qiyu's embedded NIM: a customer-service message (text or attachment), outgoing (the user's) or
// incoming (the service's); times are unique and increasing.

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

import java.util.UUID;

public class IMMessage {

    private static long lastTime;

    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final Object attachment;
    private final boolean outgoing;
    private final long time;
    private MsgStatusEnum status = MsgStatusEnum.success;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String content, Object attachment, boolean outgoing) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.attachment = attachment;
        this.outgoing = outgoing;
        synchronized (IMMessage.class) {
            lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            time = lastTime;
        }
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }

    public Object getAttachment() {
        return attachment;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public long getTime() {
        return time;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }
}
