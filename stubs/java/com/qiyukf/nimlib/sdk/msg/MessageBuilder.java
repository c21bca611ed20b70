package com.qiyukf.nimlib.sdk.msg;

// Stand-in for Qiyu's embedded NIM: builds the user's outgoing messages.

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, text, null, true);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, Object attachment) {
        return new IMMessage(sessionId, sessionType, null, attachment, true);
    }
}
