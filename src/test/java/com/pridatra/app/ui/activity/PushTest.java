/*
 * Follows the JPush path. The application's push setup yields a registration id, which
 * JpushReceiver logs as onRegister=<id>. An arriving notification message is posted to the
 * NotificationManager under its notificationId, and opening it starts MainActivity. Logger output
 * is captured through a temporary LogAdapter that accepts every priority and records messages in a
 * list.
 */
package com.pridatra.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.pridatra.app.AppTest;
import com.pridatra.app.app.JpushReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public class PushTest extends AppTest {

    @Test
    public void registersShowsAndOpensTheApp() {
        List<String> logged = new ArrayList<>();
        // The adapter is added before idling so the registration log line is caught. It is cleared
        // right after, so later logging does not reach this list.
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                logged.add(message);
            }
        });
        idle(200); // the Application's JPushInterface.init hands the receiver its registration id
        Logger.clearLogAdapters();
        Application app = RuntimeEnvironment.getApplication();
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());
        // The captured log is the failure message, so a miss shows what was logged.
        assertTrue(logged.toString(), logged.contains("onRegister=" + id));

        NotificationMessage message = new NotificationMessage();
        message.notificationId = 7;
        message.notificationTitle = "开播提醒";
        message.notificationContent = "熊猫小七 开播了";
        JpushReceiver receiver = new JpushReceiver();
        receiver.onNotifyMessageArrived(app, message);
        // The notification is looked up by id 7, the notificationId set on the message.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("开播提醒", shadowOf(shown).getContentTitle().toString());

        receiver.onNotifyMessageOpened(app, message);
        // The receiver opens from the application context, so the started intent is read off the
        // application's shadow.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
