/*
 * Static wrappers that forward each call to the Logger library. The static block runs once, on
 * first use of the class, and registers a pretty-format adapter tagged "hjq". That adapter answers
 * false for every priority and tag, so nothing reaches the log through it.
 */
package com.pridatra.app.tools;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtil {
    static {
        PrettyFormatStrategy logStrategy = PrettyFormatStrategy.newBuilder().tag("hjq").build();
        Logger.addLogAdapter(new AndroidLogAdapter(logStrategy) {
            @Override public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    public static void d(String message) {
        Logger.d(message);
    }

    public static void e(String message) {
        Logger.e(message);
    }

    public static void i(String message) {
        Logger.i(message);
    }

    /**
     * Logger pretty-prints the JSON text before logging.
     */
    public static void json(String json) {
        Logger.json(json);
    }

    /**
     * Passes the object to Logger.d(Object), which formats arrays and collections itself.
     */
    public static void object(Object object) {
        Logger.d(object);
    }

    public static void v(String message) {
        Logger.v(message);
    }

    public static void w(String message) {
        Logger.w(message);
    }

    /**
     * Logger pretty-prints the XML text before logging.
     */
    public static void xml(String xml) {
        Logger.xml(xml);
    }

    public static void d(String message, Throwable throwable) {
        Logger.d(message, throwable);
    }

    public static void e(String message, Throwable throwable) {
        Logger.e(message, throwable);
    }

    public static void i(String message, Throwable throwable) {
        Logger.i(message, throwable);
    }

    public static void v(String message, Throwable throwable) {
        Logger.v(message, throwable);
    }

    public static void w(String message, Throwable throwable) {
        Logger.w(message, throwable);
    }
}
