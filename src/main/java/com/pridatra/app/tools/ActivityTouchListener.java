/*
 * Passes each touch event to every registered listener and reports whether any of them handled it.
 */
package com.pridatra.app.tools;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 Activity 收到的触摸事件分发给注册的弹窗（如顶部通知的上滑关闭）
 */
public class ActivityTouchListener {

    private final List<FragmentTouchListener> listeners = new ArrayList<>();

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // Iterating over a copy lets a listener unregister itself during dispatch. The |= operator
        // does not short-circuit, so every listener still sees the event after one returns true.
        for (FragmentTouchListener listener : new ArrayList<>(listeners)) {
            handled |= listener.onTouchEvent(event);
        }
        return handled;
    }

    /**
     * Duplicates are allowed, and each remove drops only one occurrence.
     */
    public void registerFragmentTouchListener(FragmentTouchListener listener) {
        listeners.add(listener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener listener) {
        listeners.remove(listener);
    }

    public interface FragmentTouchListener {
        boolean onTouchEvent(MotionEvent event);
    }
}
