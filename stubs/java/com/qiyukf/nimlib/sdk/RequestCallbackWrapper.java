package com.qiyukf.nimlib.sdk;

// Stand-in for Qiyu's embedded NIM: the result of a request (code 200 = success), called on the main thread.

public abstract class RequestCallbackWrapper {
    public abstract void onResult(int code, Object result, Throwable exception);
}
