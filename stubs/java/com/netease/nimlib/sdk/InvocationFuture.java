// Stand-in for NetEase NIM: the outcome of a request that the in-process service has already carried out;
// setCallback hands it (code 200 = success) to the callback on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {

    private final int code;
    private final T result;

    InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    /**
     * Never calls onException, which NIM uses for a request that throws.
     */
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
