/*
 * Detects the soft keyboard opening and closing by comparing the window's visible frame with the
 * root view height on every global layout pass. It reports only changes of state to one optional
 * listener. Registration happens at construction, so each instance stays attached until destroy is
 * called.
 */
package com.pridatra.app.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View decorView;
    private KeyboardListener keyboardListener;
    private boolean isShow;

    /**
     * Registers itself at once; without a later destroy the listener stays on the decor view's
     * tree observer.
     */
    private KeyboardChangeListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardChangeListener create(Activity activity) {
        return new KeyboardChangeListener(activity);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = decorView.getRootView().getHeight();
        // The height the visible frame lost at the bottom, taken as the keyboard height.
        int keyboardHeight = rootHeight - rect.bottom;
        // A quarter of the root height is the threshold. For example, root 2000 and visible bottom
        // 1200 give 800 > 500, so the keyboard counts as shown; a 100-pixel nav bar stays below
        // it.
        boolean show = keyboardHeight > rootHeight / 4;
        // isShow starts false, so layouts with the keyboard hidden report nothing until it first
        // appears. Repeated layouts in the same state are ignored.
        if (show != isShow) {
            isShow = show;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }

    public void destroy() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public interface KeyboardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
