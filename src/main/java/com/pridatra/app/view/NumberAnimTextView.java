/*
 * Animates a text view's number by counting from a start integer to an end integer over a set
 * duration. Each call cancels the running animation before starting a new one, so only one
 * animator writes the text at a time.
 */
package com.pridatra.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动增长的 TextView（礼物连击数）
 */
public class NumberAnimTextView extends AppCompatTextView {

    /**
     * Milliseconds. A new value affects only the next setNumberString call, not one already
     * running.
     */
    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(String number) {
        // Counts up from zero to the given value.
        setNumberString("0", number);
    }

    public void setNumberString(String from, String to) {
        if (animator != null) {
            // Without this cancel, an earlier animator would keep overwriting the text with its
            // own values.
            animator.cancel();
        }
        // Both strings must parse as int, or Integer.parseInt throws NumberFormatException before
        // any animation starts.
        animator = ValueAnimator.ofInt(Integer.parseInt(from), Integer.parseInt(to));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer, so the text shows whole numbers only.
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
