package com.qiyukf.basesdk.util.system;

// Stand-in for Qiyu's basesdk: the screen size from the display metrics.

import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
