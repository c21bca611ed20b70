// Stand-in for JPush's NotificationMessage: a pushed notification as JPushMessageReceiver shows it.
package cn.jpush.android.api;

public class NotificationMessage {

    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
}
