package com.qiyukf.basesdk.util.widget;

// Stand-in for Qiyu's basesdk: short toasts with the application context the service screen gives at start.

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context.getApplicationContext();
    }

    public static void showToast(int resId) {
        showToast(context.getString(resId));
    }

    public static void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
