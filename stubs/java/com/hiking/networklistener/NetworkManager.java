// Stand-in for NetworkListener's NetworkManager: after init() it listens for CONNECTIVITY_ACTION, reads the
// active network from ConnectivityManager and calls every registered observer's public @Network methods
// with "NONE" (not connected), "WIFI" or "MOBILE" (any other connection).
package com.hiking.networklistener;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hiking.networklistener.annotation.Network;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkManager {

    private static final NetworkManager ins = new NetworkManager();
    private final List<Object> observers = new CopyOnWriteArrayList<>();

    public static NetworkManager getIns() {
        return ins;
    }

    public void init(Application application) {
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                post(getNetState(context));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void registerObserver(Object observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(Object observer) {
        observers.remove(observer);
    }

    private static String getNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    private void post(String state) {
        for (Object observer : observers) {
            for (Method method : observer.getClass().getMethods()) {
                if (method.isAnnotationPresent(Network.class)) {
                    try {
                        method.invoke(observer, state);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
