package com.qiyukf.basesdk.util.widget;

// Stand-in for Qiyu's basesdk: dp to pixels with the display density.

import android.content.res.Resources;

public class ScreenUtil {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
