/*
 * Slides a text view horizontally with a ValueAnimator that moves its translationX in proportion
 * to elapsed time. Either start variant measures the view width and the text width, builds the
 * animator once, and plays it for a duration derived from the speed attribute. The update listener
 * turns the animated fraction into an offset. The animator, the running flag and the current
 * offset are shared state: stop discards the animator so the next start rebuilds it with a fresh
 * repeat count, listener and interpolator, while pause keeps it and only freezes the text at its
 * current offset.
 */
package com.pridatra.app.view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridatra.app.R;

public class MarqueTextView extends AppCompatTextView {

    private ValueAnimator mAnimator;
    private TimeInterpolator mInterpolator;
    private float width;
    private float mLength;
    /**
     * Latest translationX written by the update listener; pause reads it to hold the text where it
     * stopped.
     */
    private float mCurLeft;
    private float mLastLeft;
    /**
     * Scroll speed in pixels per second from mvSpeed, default 50; the width is divided by it to
     * get the duration.
     */
    private int mSpeed;
    private TextPaint mPaint;
    /**
     * Guards against starting twice; stop and pause both clear it.
     */
    private boolean mIsRunning;

    public MarqueTextView(Context context) {
        this(context, null);
    }

    public MarqueTextView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public MarqueTextView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attr) {
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.MarqueeView);
        mSpeed = array.getDimensionPixelSize(R.styleable.MarqueeView_mvSpeed, 50);
        array.getDimensionPixelSize(R.styleable.MarqueeView_mvTextSize, 24);
        array.recycle();
        mPaint = getPaint();
    }

    //动画重复次数，负数表示循环播放
    public void start(final int animCount, final Animator.AnimatorListener animatorListener) {
        // Posting defers the measurement until the view is laid out, so the measured width is not
        // zero when start is called before layout.
        post(new Runnable() {
            @Override
            public void run() {
                width = getMeasuredWidth();
                mLength = mPaint.measureText(getText().toString());
                // Count and listener only take effect when the animator is created; if one
                // survives from an earlier start or a pause, they are ignored until stop clears
                // it.
                if (mAnimator == null) {
                    ensureAnimator(animCount, animatorListener);
                }
                if (mIsRunning) {
                    return;
                }
                mIsRunning = true;
                // Duration in ms is width divided by pixels per second, e.g. width 500 and speed
                // 50 give 10000 ms per pass.
                mAnimator.setDuration((long) (width * 1000 / mSpeed));
                mAnimator.start();
            }
        });

    }

    /**
     * Unposted variant that repeats forever with no listener; it reads the width at once, so call
     * it only after layout.
     */
    public void start() {
        width = getMeasuredWidth();
        mLength = mPaint.measureText(getText().toString());//文字的长度
        if (mAnimator == null) {
            ensureAnimator(-1, null);
        }
        if (mIsRunning) {
            return;
        }
        mIsRunning = true;
        mAnimator.setDuration((long) (width * 1000 / mSpeed));//初始化时间
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mCurLeft = 0;
            mLastLeft = 0;
            setTranslationX(0);
            // Dropping the animator forces the next start to rebuild it, picking up a new
            // interpolator, count or listener.
            mAnimator = null;
        }
        mIsRunning = false;
    }

    public void pause() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Wraps an offset at or past -mLength back by one text length, e.g. -130 with a text
            // length of 100 becomes -30.
            if (mCurLeft <= -mLength) {
                mCurLeft = mCurLeft + mLength;
            }
            mLastLeft = mCurLeft;
            setTranslationX(mCurLeft);
        }
        mIsRunning = false;
    }

    //设置插值器
    public void setInterpolator(TimeInterpolator interpolator) {
        // Only read when the animator is built, so set it before start or after stop.
        mInterpolator = interpolator;
    }

    //animCount 重复次数
    private void ensureAnimator(int animCount, Animator.AnimatorListener animatorListener) {
        Log.e("ensureAnimator", "ensureAnimator " + width);
        mAnimator = ValueAnimator.ofFloat(0, 1);//这里的时间是相对的，故用float 1  和上面的时间无关，是相对时间
        mAnimator.setInterpolator(mInterpolator != null ? mInterpolator : new LinearInterpolator());
        // Zero keeps the default of a single pass; -1 (ValueAnimator.INFINITE) loops forever; a
        // positive n replays the pass n more times.
        if (animCount != 0) {
            mAnimator.setRepeatCount(animCount);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (animatorListener != null) {
            mAnimator.addListener(animatorListener);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {//不断更新
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Offset is mLength minus fraction times width, so with text length 300 and width
                // 500 each pass runs from 300 down to -200.
                float translateXWidht = animation.getAnimatedFraction() * width;//用进度*控件宽度 得到当前已移动的距离
                mCurLeft = -translateXWidht + mLength;
                setTranslationX(mCurLeft);
            }
        });
    }
}
