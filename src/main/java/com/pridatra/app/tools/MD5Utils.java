/*
 * Hashes text as UTF-8 with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.pridatra.app.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 32 位小写 md5
     */
    public static String md5(String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // & 0xff makes the signed byte 0–255 so %02x gives two digits; byte -1 becomes
                // "ff" and 5 becomes "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JDK algorithm, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
