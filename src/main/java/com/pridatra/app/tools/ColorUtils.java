/*
 * Resolves colour resources through the application context. It also replaces a colour's alpha
 * channel, taking alpha either as a 0–1 fraction or as a 0–255 int.
 */
package com.pridatra.app.tools;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;

public final class ColorUtils {
    @ColorInt
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppManager.getsApplication(), id);
    }

    @ColorInt
    public static int getColor(@ColorRes int id, @FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        return getAlphaColor(ContextCompat.getColor(AppManager.getsApplication(), id), alpha);
    }

    @ColorInt
    public static int getColor(@ColorRes int id, @IntRange(from = 0L, to = 255L) int alpha) {
        return getAlphaColor(ContextCompat.getColor(AppManager.getsApplication(), id), alpha);
    }

    @ColorInt
    public static int getAlphaColor(@ColorInt int color, @FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        // Shift binds before &, which binds before |, so the low 24 bits of the colour are kept
        // and the new alpha fills the top byte. The fraction rounds to the nearest step: 0.5 gives
        // 0.5*255+0.5 = 128.
        return color & 0x00ffffff | (int) (alpha * 255.0F + 0.5F) << 24;
    }

    @ColorInt
    public static int getAlphaColor(@ColorInt int color, @IntRange(from = 0L, to = 255L) int alpha) {
        // Alpha is shifted without clamping, so callers must keep it within the annotated 0–255
        // range.
        return color & 0x00ffffff | alpha << 24;
    }
}
