/*
 * A centered label that shows a name and percentage for brightness or volume changes, then hides
 * itself one second after the last update.
 */
package com.pridatra.app.tools.videogesture;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridatra.app.tools.CommonUtil;

/**
 * 全屏手势调节时居中显示的亮度/音量提示，停止调节后自动隐藏
 */
public class ShowChangeLayout extends TextView {

    private static final long HIDE_DELAY = 1000;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    /**
     * Two-argument constructor for XML inflation; all styling happens here rather than in layout
     * attributes.
     */
    public ShowChangeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = CommonUtil.dp2px(context, 12);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Semi-transparent black behind white text, so the label reads over video.
        setBackgroundColor(0x99000000);
        // Hidden until the first show call.
        setVisibility(GONE);
    }

    /**
     * @param percent 0-100
     */
    public void show(String name, int percent) {
        setText(name + " " + percent + "%");
        setVisibility(VISIBLE);
        // Dropping the pending hide before posting a new one restarts the one-second timer. During
        // a continuous swipe the label stays up and disappears 1000 ms after the final update.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY);
    }
}
