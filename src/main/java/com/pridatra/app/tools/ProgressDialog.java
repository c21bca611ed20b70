/*
 * Shows one loading dialog at a time over the current activity and stores it in a static field
 * until stop.
 */
package com.pridatra.app.tools;

import android.app.Activity;

/**
 * 全局加载框，显示在当前 Activity 上
 */
public class ProgressDialog {

    private static LoadingDialog dialog;

    public static void start() {
        // Dismisses any earlier dialog first, so repeated starts never stack dialogs.
        stop();
        Activity activity = AppManager.currentActivity();
        // With no live activity, no dialog is shown and the field stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new LoadingDialog(activity);
        dialog.show();
    }

    public static void stop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so stop can be called any number of times.
        dialog = null;
    }
}
