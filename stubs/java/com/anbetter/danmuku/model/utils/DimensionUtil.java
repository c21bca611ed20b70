// Stand-in for DanMuView's DimensionUtil: dp to pixels with the context's display density.
package com.anbetter.danmuku.model.utils;

import android.content.Context;

public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
