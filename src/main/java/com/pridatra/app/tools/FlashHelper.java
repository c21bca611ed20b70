/*
 * Keeps one process-wide helper that makes a view blink by animating its alpha and can stop the
 * blinking. Each view's animator is stored in a WeakHashMap, so a view that is no longer
 * referenced elsewhere is not kept alive by this map.
 */
package com.pridatra.app.tools;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class FlashHelper {

    private final Map<View, Animator> flicks = new WeakHashMap<>();

    public static FlashHelper getInstance() {
        return FlashHelper.Holder.instance;
    }

    private static class Holder {
        private static FlashHelper instance = new FlashHelper();
    }

    private FlashHelper() {
    }

    public void startFlick(View view, Animator.AnimatorListener listener) {
        if (null == view) {
            Log.e("onAnimationStart", "return");
            return;
        }
        view.clearAnimation();
        // Each cycle fades from 1.0 to 0.0 over 1000 ms. setRepeatCount(5) gives six cycles, about
        // six seconds in all, and the view is left at alpha 0 unless stopFlick is called.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        anim.setDuration(1000);
        anim.setRepeatCount(5);
        if (listener != null) {
            anim.addListener(listener);
        }
        flicks.put(view, anim);
        anim.start();
        Log.e("onAnimationStart", "view.startAnimation");

    }


    public void stopFlick(View view) {
        if (null == view)
            return;
        view.clearAnimation();
        Animator anim = flicks.remove(view);
        if (anim != null) {
            anim.cancel();
        }
        // Alpha is restored to 1.0 even when no animator was recorded, so the view is visible
        // after any stop.
        view.setAlpha(1.0f);
    }


}
