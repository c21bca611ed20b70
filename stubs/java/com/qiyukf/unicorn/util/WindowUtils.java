package com.qiyukf.unicorn.util;

// Stand-in for Qiyu: dims or restores a window.

import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    public static void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
