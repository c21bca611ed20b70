/*
 * A RelativeLayout that feeds its own touch events to a GestureDetector and passes downs, vertical
 * swipes and taps to one listener.
 */
package com.pridatra.app.tools.videogesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 全屏播放的手势层：单击、双击，左半屏/右半屏的上下滑动
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    private final GestureDetector gestureDetector;
    private VideoGestureListener listener;

    public VideoGestureRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the rest of the gesture;
                // otherwise no scroll or tap would follow.
                if (listener != null) {
                    listener.onDown();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only scrolls that are more vertical than horizontal count. A null starting event
                // is skipped.
                if (listener != null && e1 != null && Math.abs(distanceY) > Math.abs(distanceX)) {
                    // Left or right is taken from where the gesture started. distanceY is the
                    // change since the previous scroll event and is positive when the finger moves
                    // up, so 50 pixels up on a 1000-pixel view sends 0.05.
                    listener.onVerticalScroll(e1.getX() < getWidth() / 2f, distanceY / getHeight());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach this layout only when no child consumed them.
        return gestureDetector.onTouchEvent(event);
    }

    public interface VideoGestureListener {
        void onDown();

        /**
         * @param left    是否在左半屏
         * @param percent 向上滑过的距离占本控件高度的比例（向下为负）
         */
        void onVerticalScroll(boolean left, float percent);

        void onSingleTap();

        void onDoubleTap();
    }
}
