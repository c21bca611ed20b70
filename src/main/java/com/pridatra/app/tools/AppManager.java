/*
 * Keeps static app state that is filled from outside: the Application instance, a stack of live
 * activities and a count of started activities. The Application's lifecycle callbacks push on
 * creation, remove on destruction, and move the count on start and stop.
 */
package com.pridatra.app.tools;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用与 Activity 栈管理；由 Application 的生命周期回调填充
 */
public class AppManager {
    private static Application sApplication;
    private static final Stack<Activity> activityStack = new Stack<>();
    /**
     * Above zero while at least one activity sits between onStart and onStop, which is exactly
     * what isAppForeground checks.
     */
    private static int startedCount;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getsApplication() {
        return sApplication;
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void onActivityStarted() {
        startedCount++;
    }

    public static void onActivityStopped() {
        startedCount--;
    }

    public static Activity currentActivity() {
        // Returns the most recently created activity that is still alive, which may not be the one
        // in front; returns null when none are left.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public static boolean isAppForeground() {
        return startedCount > 0;
    }

    /**
     * 退出应用：结束所有 Activity 并结束进程
     */
    public static void AppExit() {
        // Finishes each activity from a copy so that removals from the stack cannot disturb the
        // loop. It then clears the stack before killing the process.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
