package com.qiyukf.nimlib.sdk;

// Stand-in for Qiyu's embedded NIM: the code the in-process service answered a request with; setCallback hands
// it to the callback on the main thread.

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture {

    private final int code;

    public InvocationFuture(int code) {
        this.code = code;
    }

    public void setCallback(final RequestCallbackWrapper callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, null, null));
    }
}
