/*
 * Reads dimension resources in pixels and rotates a view between two angles.
 */
package com.pridatra.app.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewUtils {

    public static int getDimension(int resource) {
        // The cast truncates the pixel value, e.g. 10.7 becomes 10; getDimensionDouble keeps the
        // fraction.
        return (int)AppManager.getsApplication().getResources().getDimension(resource);
    }
    public static double getDimensionDouble(int resource) {
        return AppManager.getsApplication().getResources().getDimension(resource);
    }
    public static void rotate(final View view, int start, int end) {
        // A hardware layer speeds up redrawing during the rotation and is dropped in
        // onAnimationEnd, so it does not stay allocated afterwards.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", start, end);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        animator.start();

    }
}
