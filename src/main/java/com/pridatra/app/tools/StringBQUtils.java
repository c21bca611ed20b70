/*
 * Converts printable ASCII characters to their fullwidth counterparts and back using a fixed code
 * offset of 65248. Every other character is left unchanged, and null input returns null.
 */
package com.pridatra.app.tools;

public class StringBQUtils {
    /**
     * 半角转全角
     */
    public static String bj2qj(String input) {
        if (input == null) {
            return input;
        }
        StringBuilder stringBuilder = new StringBuilder(input.length());
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // Space (32) lies outside the shifted range 33..126, so it maps separately to the
            // ideographic space 12288; e.g. 'A' (65) in the next branch becomes 65 + 65248 =
            // 65313.
            if (chars[i] == ' ') { //半角空格比较特殊，单独处理
                c = (char) 12288;
                stringBuilder.append(c);
            } else if (chars[i] >= 33 && chars[i] <= 126) {
                //其他符号都转换为全角
                c = (char) (chars[i] + 65248);
                stringBuilder.append(c);
            } else {
                stringBuilder.append(chars[i]);
            }

        }

        return stringBuilder.toString();
    }

    /**
     * 全角转半角
     */
    public static String qj2bj(String input) {
        if (input == null) {
            return input;
        }
        StringBuilder stringBuilder = new StringBuilder(input.length());
        char[] chars = input.toCharArray();
        for (int i = 0; i < input.length(); i++) {
            char c = chars[i];
            // '！' is 65281 and '～' is 65374, exactly 33..126 plus 65248, so this branch reverses
            // bj2qj; e.g. 65313 becomes 65 ('A').
            if (chars[i] >= '！' && chars[i] <= '～') {
                c = (char) (chars[i] - 65248);
                stringBuilder.append(c);
            } else if (chars[i] == '　') {
                c = (char) 32;
                stringBuilder.append(c);
            } else {
                stringBuilder.append(chars[i]);
            }
        }
        return stringBuilder.toString();
    }
}
