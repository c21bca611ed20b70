package com.qiyukf.basesdk.util.system;

// Stand-in for Qiyu's basesdk: a short toast (see the widget ToastUtil).

public class ToastUtil {

    public static void showToast(int resId) {
        com.qiyukf.basesdk.util.widget.ToastUtil.showToast(resId);
    }
}
