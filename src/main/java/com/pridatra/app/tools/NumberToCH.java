/*
 * Spells a positive int in Chinese digits. below10000 writes one four-digit group, and numberToCH
 * adds the 万 group by recursion.
 */
package com.pridatra.app.tools;

/**
 * 阿拉伯数字转中文数字，如 11 -> 十一，101 -> 一百零一；小于 1 返回空串
 */
public class NumberToCH {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"千", "百", "十", ""};

    public static String numberToCH(int number) {
        if (number <= 0) {
            return "";
        }
        String result;
        if (number >= 10000) {
            int low = number % 10000;
            // Inserts 零 when the low group has a leading gap. 10005 gives "一" + "万" + "零" + "五" =
            // 一万零五, and 100000 gives 十万 with no low part.
            result = numberToCH(number / 10000) + "万" + (low > 0 && low < 1000 ? "零" : "") + below10000(low);
        } else {
            result = below10000(number);
        }
        // Drops a leading 一 before 十, so 11 gives 十一 rather than 一十一.
        return result.startsWith("一十") ? result.substring(1) : result;
    }

    private static String below10000(int number) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0, div = 1000; i < 4; i++, div /= 10) {
            int digit = number / div % 10;
            if (digit == 0) {
                // A zero only marks a gap after something is written, so leading zeros add
                // nothing. Trailing zeros never get a 零, since no nonzero digit follows them. For
                // example, 101 becomes 一百零一 and 1000 becomes 一千.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
