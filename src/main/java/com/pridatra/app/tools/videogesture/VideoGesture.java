/*
 * Maps gestures from VideoGestureRelativeLayout onto window brightness, music volume and tap
 * callbacks. Each gesture starts from values read in onDown, and scroll deltas are added on top,
 * with the result shown in ShowChangeLayout. init must run before any touch, since it sets
 * audioManager and registers this object.
 */
package com.pridatra.app.tools.videogesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.WindowManager;

/**
 * 全屏播放手势：左半屏上下滑调亮度，右半屏上下滑调音量，单击/双击回调
 */
public class VideoGesture implements VideoGestureRelativeLayout.VideoGestureListener {

    private final Activity activity;
    private final ShowChangeLayout showChangeLayout;
    private final VideoGestureRelativeLayout gestureLayout;
    private AudioManager audioManager;
    private int maxVolume;
    /**
     * Running values for the current gesture; volume is kept as a float so small fractional steps
     * still add up.
     */
    private float brightness;
    private float volume;
    private OnTapListener onTapListener;

    public VideoGesture(Activity activity, ShowChangeLayout showChangeLayout, VideoGestureRelativeLayout gestureLayout) {
        this.activity = activity;
        this.showChangeLayout = showChangeLayout;
        this.gestureLayout = gestureLayout;
    }

    public void init() {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        gestureLayout.setVideoGestureListener(this);
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    @Override
    public void onDown() {
        // A negative screenBrightness means the window follows the system setting, so the gesture
        // starts from 0.5.
        brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            brightness = 0.5f;
        }
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onVerticalScroll(boolean left, float percent) {
        if (left) {
            // Clamped to 0.01–1. From 0.5, a swipe of percent 0.1 gives 0.6, shown as 60.
            brightness = Math.max(0.01f, Math.min(1f, brightness + percent));
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = brightness;
            activity.getWindow().setAttributes(params);
            showChangeLayout.show("亮度", (int) (brightness * 100));
        } else {
            // percent is scaled to the stream's range. With max 15 and volume 7, percent 0.2 adds
            // 3 to give 10.
            volume = Math.max(0, Math.min(maxVolume, volume + percent * maxVolume));
            // Flags 0 changes the level without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume), 0);
            // The level as a percent of max, for example 10 of 15 shows 67.
            showChangeLayout.show("音量", Math.round(volume * 100 / maxVolume));
        }
    }

    @Override
    public void onSingleTap() {
        if (onTapListener != null) {
            onTapListener.onSingleTap();
        }
    }

    @Override
    public void onDoubleTap() {
        if (onTapListener != null) {
            onTapListener.onDoubleTap();
        }
    }

    public interface OnTapListener {
        void onSingleTap();

        void onDoubleTap();
    }
}
