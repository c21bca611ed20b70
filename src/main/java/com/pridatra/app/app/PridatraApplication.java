/*
 * Sets up process-wide services when the app starts and turns network-state callbacks into an
 * EventBus signal. The static block sets the default pull-to-refresh header and footer before any
 * layout exists. onCreate then hands the Application to AppManager, feeds it activity lifecycle
 * events, and initialises push, network monitoring, the chat room helper and the live websocket
 * manager. NetworkManager calls back into onNetWork, which compares each state with the previous
 * one kept in netWorkState.
 */
package com.pridatra.app.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hiking.networklistener.annotation.Network;
import com.hiking.networklistener.NetworkManager;
import com.pridatra.app.event.NetEvent;
import com.pridatra.app.http.websocket.LiveWsManager;
import com.pridatra.app.tools.AppManager;
import com.pridatra.app.tools.ChatRoomManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

public class PridatraApplication extends Application {
    /**
     * Last state passed to onNetWork; it is null until the first callback, so that first report
     * never counts as a recovery.
     */
    private String netWorkState;

    static {
        // 下拉刷新、上拉加载的默认头尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the lifecycle callbacks and the other initialisers, so
        // AppManager.getsApplication() already returns this instance when they or any activity
        // need it.
        AppManager.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Each created activity is pushed on AppManager's stack, and onActivityDestroyed
                // removes it again.
                AppManager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Start and stop keep a running count that AppManager uses to decide whether the
                // app is in the foreground.
                AppManager.onActivityStarted();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                AppManager.onActivityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.removeActivity(activity);
            }
        });
        JPushInterface.init(this);
        NetworkManager.getIns().init(this);
        // Registers this object as an observer; onNetWork is the @Network method that receives
        // each state string.
        NetworkManager.getIns().registerObserver(this);
        ChatRoomManager.getInstance().init(this);
        ChatRoomManager.getInstance().initMain(this);
        LiveWsManager.init();
    }

    /**
     * 网络恢复时通知直播间重新拉流、重连
     */
    @Network
    public void onNetWork(String state) {
        // Posts only on a change from NONE to any other state. For example, NONE followed by a
        // connected state posts once, while null to NONE, or one connected state to another, posts
        // nothing.
        if (TextUtils.equals(netWorkState, "NONE") && !TextUtils.equals(state, "NONE")) {
            EventBus.getDefault().post(new NetEvent());
        }
        netWorkState = state;
    }
}
