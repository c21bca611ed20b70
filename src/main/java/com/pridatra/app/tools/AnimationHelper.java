/*
 * Flashes a TextView between two colours for three seconds. A float ValueAnimator runs from 0 to
 * 5, and each frame's value picks the colour. The helper is shared through a lazily created
 * singleton.
 */
package com.pridatra.app.tools;

import android.animation.ValueAnimator;
import android.util.Log;
import android.widget.TextView;

public class AnimationHelper {


    /**
     * Holder idiom: the JVM builds the instance when Holder is first initialised, which happens on
     * the first getInstance call.
     */
    private static class Holder {
        private static AnimationHelper instance = new AnimationHelper();
    }

    public static AnimationHelper getInstance() {
        return Holder.instance;
    }

    /**
     * The whole-number band of the animated value picks the colour. Bands [0,1), [2,3) and [4,5)
     * show startColor, and the others show endColor. For example, 2.4 shows startColor and 3.7
     * shows endColor, while the final value 5.0 falls outside every start band, so the text ends
     * on endColor.
     */
    public void textShakeAnimation(int startColor, int endColor, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 5.0f);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                boolean showStartColor;
                float value = (Float) animation.getAnimatedValue();
                if (value < 1.0f && value >= 0.0f || value < 3.0f && value >= 2.0f || value < 5.0f && value >= 4.0f) {
                    showStartColor = true;
                    Log.e("onAnimationUpdate", "color_FFA902 1111" + (!showStartColor));
                    Log.e("onAnimationUpdate", "color_FFA902 " + showStartColor);
                    textView.setTextColor(startColor);
                } else {
                    textView.setTextColor(endColor);
                }
            }
        });
        animator.start();
    }
}
