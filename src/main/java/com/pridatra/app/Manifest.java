/*
 * Holds the custom push-message permission string as a constant inside the nested permission
 * class.
 */
package com.pridatra.app;

/**
 * 自定义权限，主要是极光消息推送需要的权限
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.client.pandabox.video.app.permission.JPUSH_MESSAGE";
    }
}
