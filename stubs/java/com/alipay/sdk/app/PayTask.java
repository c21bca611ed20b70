// Stand-in for the Alipay SDK's PayTask (billing): there is no Alipay app or pay page here, so payV2 answers
// unpaid: resultStatus "6001" (the payment was not completed). Only a test's own call to setPaidForTest(true)
// makes it answer paid ("9000", result = the order string it was given).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        PayTask.paid = paid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "支付未完成");
        result.put("result", paid ? orderInfo : "");
        return result;
    }
}
