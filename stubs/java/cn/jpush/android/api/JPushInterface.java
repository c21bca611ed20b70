// Stand-in for JPush's JPushInterface: init() makes the registration ID once per install (kept in
// SharedPreferences) and then calls onRegister on the app's receiver declared for RECEIVE_MESSAGE.
// There is no push server: nothing else arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static final String KEY_ID = "registration_id";

    public static void init(Context context) {
        final Context app = context.getApplicationContext();
        SharedPreferences sp = prefs(app);
        if (!sp.contains(KEY_ID)) {
            // The ID here is a random value made on the device, unlike JPush, whose registration
            // ID is issued by its server after init connects.
            sp.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        final String id = getRegistrationID(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
                for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    try {
                        JPushMessageReceiver receiver = (JPushMessageReceiver) Class.forName(info.activityInfo.name).newInstance();
                        receiver.onRegister(app, id);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
