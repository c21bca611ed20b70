/*
 * Builds the server base URLs and the per-room socket address. The pridatra.api.url and
 * pridatra.ws.url system properties override the built-in defaults.
 */
package com.pridatra.app.tools;

public final class UrlManage {
    private static final String URL_DEBUG = "https://api.service.example";
    private static final String URL_RELEASE = "https://api.service.example";
    private static final String WS_DEBUG = "wss://push.service.example";
    private static final String WS_RELEASE = "wss://push.service.example";

    public static String getRoomWs(long roomId) {
        String url = getWsUrl() + "/ws/liveRoom/" + roomId;
        // Appends the user id as a query parameter only when logged in with a non-null user; e.g.
        // room 42 and user 7 give the socket base plus /ws/liveRoom/42?userId=7.
        return UserManager.getInstance().isLogin() && UserManager.getInstance().getUser() != null ? url + "?userId=" + UserManager.getInstance().getUser().getId() : url;
    }

    public static String getRootUrl() {
        String url = System.getProperty("pridatra.api.url", Constant.isDebug ? URL_DEBUG : URL_DEBUG);
        return url;
    }
    public static String getWsUrl() {
        String url = System.getProperty("pridatra.ws.url", Constant.isDebug ? WS_DEBUG : WS_DEBUG);
        return url;
    }
}
