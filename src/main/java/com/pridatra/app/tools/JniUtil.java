/*
 * Exposes a native getSign string, loading library JniUtil on class initialization.
 */
package com.pridatra.app.tools;

public class JniUtil {

    static{
        System.loadLibrary("JniUtil");
    }

    public native static String getSign();
}
