/*
 * Receives JPush SDK callbacks by extending its message receiver. Every override calls the
 * superclass first, and only the registration callback adds anything of its own: it logs the
 * device registration ID.
 */
package com.pridatra.app.app;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pridatra.app.tools.LogUtil;

public class JpushReceiver extends JPushMessageReceiver {

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom in-app messages go only to the superclass, and nothing here reads customMessage.
        super.onMessage(context, customMessage);
        //应用内消息
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        //下发消息 状态回调
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        //推送点击回调
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        //推送注册设备 回调。registrationID
        LogUtil.d("onRegister=" + JPushInterface.getRegistrationID(context));
    }
}
