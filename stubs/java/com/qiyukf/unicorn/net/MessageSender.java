package com.qiyukf.unicorn.net;

// Stand-in for Qiyu: sends a request about a message (evaluation, comment) to the in-process service.

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.unicorn.ServiceCenter;

public class MessageSender {

    public static InvocationFuture send(Object request, String sessionId, boolean resend) {
        return new InvocationFuture(ServiceCenter.receive(request));
    }
}
