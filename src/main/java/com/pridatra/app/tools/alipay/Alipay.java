package com.pridatra.app.tools.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：payV2 在子线程调起，结果回到主线程
 */
public class Alipay {

    public void payV2(final Activity activity, final String orderInfo, final OnPayListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 表示支付成功
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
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
