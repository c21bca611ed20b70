// Stand-in for NotchScreenTool's NotchScreenManager: lays the window out into the short-edge cutout and reports
// the display cutout's bounding rects from the decor view's window insets (no notch when there is no cutout).
package com.smarx.notchlib;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

public class NotchScreenManager {

    private static final NotchScreenManager instance = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return instance;
    }

    public void setDisplayInNotch(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Answers once the decor view is attached (its insets are known then).
     */
    public void getNotchInfo(Activity activity, final INotchScreen.NotchScreenCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
                WindowInsets insets = decorView.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                    info.hasNotch = true;
                    info.notchRects.addAll(cutout.getBoundingRects());
                }
                callback.onResult(info);
            }
        });
    }
}
