/*
 * Runs an Alipay pay or auth request off the main thread and reports the outcome to a listener on
 * the main thread. Both entry points share start, which takes the SDK call as a Supplier.
 */
package com.pridatra.app.tools.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.function.Supplier;

/**
 * 支付宝支付与授权：payV2 / authV2 在子线程调起，结果回到主线程
 */
public class Alipay {

    public void payV2(final Activity activity, final String orderInfo, final OnPayListener listener) {
        // true for showing the SDK's loading UI while it works.
        start(() -> new PayTask(activity).payV2(orderInfo, true), listener);
    }

    public void authV2(final Activity activity, final String authInfo, final OnPayListener listener) {
        start(() -> new AuthTask(activity).authV2(authInfo, true), listener);
    }

    private void start(final Supplier<Map<String, String>> task, final OnPayListener listener) {
        // The SDK pay and auth calls block until the user finishes, so they run on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = task.get();
                // Posts back to the main looper, so the listener may touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 表示支付（授权）成功
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            // On success, the SDK's "result" string goes to onSuccess; any other
                            // status passes the "memo" text to onFail.
                            listener.onSuccess(result.get("result"));
                        } else {
                            listener.onFail(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnPayListener {
        void onSuccess(String msg);

        void onFail(String msg);
    }
}
