// Stand-in for JPush's CustomMessage: an in-app (non-notification) push message.
package cn.jpush.android.api;

public class CustomMessage {

    public String title;
    public String message;
}
