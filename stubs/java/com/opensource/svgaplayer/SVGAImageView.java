// Stand-in for SVGAPlayer's SVGAImageView: an ImageView (it shows its own drawable; no .svga file is decoded)
// that runs FRAMES frames at FPS on an animator, loops (0 = forever), and reports onStep/onRepeat/onFinished/onPause.
// Detached from its window it stops, unless setClearsAfterDetached(false) keeps it running.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    /**
     * The real view takes its frame count and frame rate from the loaded .svga video; this stub
     * fixes both at twenty, so a full pass from frame 0 lasts one second whatever is shown.
     */
    private static final int FRAMES = 20;
    private static final int FPS = 20;

    private int loops;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void startAnimation() {
        play(0);
    }

    /**
     * With andPlay false the real view pauses and then moves its drawable to the given frame; this
     * stub only pauses and ignores the frame argument.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            play(frame);
        } else {
            pauseAnimation();
        }
    }

    public void pauseAnimation() {
        cancel();
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        cancel();
    }

    private void cancel() {
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.removeAllListeners();
            old.removeAllUpdateListeners();
            old.cancel();
        }
    }

    private void play(int fromFrame) {
        cancel();
        final int start = Math.max(0, Math.min(fromFrame, FRAMES - 1));
        final ValueAnimator anim = ValueAnimator.ofInt(start, FRAMES - 1);
        anim.setDuration((FRAMES - start) * 1000L / FPS);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = (int) animation.getAnimatedValue();
                if (callback != null) {
                    callback.onStep(frame, (frame + 1) / (double) FRAMES);
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == anim) {
                    animator = null;
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });
        animator = anim;
        anim.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clearsAfterDetached) {
            cancel();
        }
    }
}
