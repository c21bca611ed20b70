package com.qiyukf.unicorn.theme;

// Stand-in for Qiyu: theme colour helpers.

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ThemeUtils {

    public static int parseColor(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            return defaultColor;
        }
    }

    // A small mark in the theme colour: round for "useful", square for "useless".
    public static Drawable createEvaluationDrawable(Context context, String color, boolean useful) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(useful ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(parseColor(color, Color.GRAY));
        int size = (int) (12 * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
