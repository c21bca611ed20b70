package com.qiyukf.nimlib.sdk;

// Stand-in for Qiyu's embedded NIM: hands out its message service.

import com.qiyukf.nimlib.sdk.msg.MsgService;

public class NIMClient {

    private static final MsgService msgService = new MsgService();

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(msgService);
    }
}
