/*
 * Passes md5 straight through to MD5Utils.md5.
 */
package com.pridatra.app.tools;

public class StringUtil {

    public static String md5(String text) {
        return MD5Utils.md5(text);
    }
}
