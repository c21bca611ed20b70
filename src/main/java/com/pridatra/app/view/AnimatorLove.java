/*
 * A touch-driven "like" effect: on a double tap, a randomly chosen drawable is added to a separate
 * root layout just above and left of the tap, and animated along a curve toward that layout's
 * top-left corner. The view counts taps, and startAnim builds the image view and combines the
 * static animator factories with the Bézier animator into one set. When the set ends, the image is
 * removed again. Drawables and the root layout must be set before the first double tap.
 */
package com.pridatra.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pridatra.app.tools.LoveTypeEvaluator;

/**
 * 点赞的自定义控件
 *
 */
public class AnimatorLove extends FrameLayout {
    private Context mContext;
    /**
     * Times of the last two ACTION_DOWN events, oldest first.
     */
    long[] mHits = new long[2];
    /**
     * Index into drawableRes of the drawable picked by the latest startAnim call; 0 before any
     * call.
     */
    int drawableIndex = 0;

    int imageWidth = 100;   // 飘的图片 宽高
    int imageHeight = 100;
    int drawableRes[];
    FrameLayout rootLayout;

    public  AnimatorLove(Context context) {
        super(context);
        initView(context);
    }

    public AnimatorLove(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnimatorLove(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
    }




    /**
     * The factories below each return an unstarted animator with the given duration (last) and
     * start delay; all use a linear pace.
     */
    public static ObjectAnimator alpha(View target, float from, float to, long last, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(last);
        return animator;
    }

    /**
     * The anonymous interpolator returns its input unchanged, so it behaves like
     * LinearInterpolator.
     */
    public static ObjectAnimator rotation(View target, long last, long delay, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", values);
        animator.setDuration(last);
        animator.setStartDelay(delay);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });

        return animator;
    }
    public static ObjectAnimator translationX(View target, float from, float to, long last, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(last);

        return animator;
    }
    public static ObjectAnimator translationY(View target, float from, float to, long last, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(last);

        return animator;
    }
    /**
     * tag is the property name animated, for example "scaleX" or "scaleY".
     */
    public static ObjectAnimator scale(View target, String tag, float from, float to, long last, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, tag, from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(delay);
        animator.setDuration(last);

        return animator;
    }


    /**
     * Builds a 2000 ms curve from the image's margin position to (0,0) of rootLayout, steered by
     * two control points the evaluator holds; the image fades out as it moves.
     */
    private Animator getBezierAnimator(final ImageView imageView) {

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        int x = lp.leftMargin;
        int y = lp.topMargin;     // 源点位置
        PointF pointF0 = new PointF(x, y);   //路线的 开始点

        // 两个控制点
        PointF pointF1 = new PointF(x / 3 * 2, y / 3 * 2);
        // Control points sit at two thirds and one third of the way back to the origin, using
        // integer division: for x = 301 they are 200 and 100.
        PointF pointF2 = new PointF(x / 3 , y / 3 );
        PointF pointF3 = new PointF(0,0);

        LoveTypeEvaluator evaluator = new LoveTypeEvaluator(pointF1, pointF2);
        ValueAnimator animator = ObjectAnimator.ofObject(evaluator, pointF0, pointF3);
        animator.setDuration(2000); //飘动的时间
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // setX/setY place the view absolutely, so the margins only supply the starting
                // point.
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                float currentTime = animation.getAnimatedFraction();

                // 透明的部分
                imageView.setAlpha(1-currentTime);
            }
        });
        return animator;
    }




    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }


    public interface CanShowClickListener{
        boolean canShow();
    }
    CanShowClickListener canShowClickListener;

    public void setCanShowClickListener(CanShowClickListener canShowClickListener) {
        this.canShowClickListener = canShowClickListener;
    }

    public void setDrawableRes(int drawableRes[]){
        this.drawableRes = drawableRes;
    }

    public void setRootLayout(FrameLayout rootLayout){
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the listener vetoes, taps are neither recorded nor animated.
        if(canShowClickListener !=null && !canShowClickListener.canShow()){
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Shifts the older tap time into slot 0 before the newest time is stored in the last
            // slot.
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);    //把从第二位至最后一位之间的数字复制到第一位至倒数第一位
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();    //为数组最后一位赋值
            // Taps at 1000 and 1300 ms give 1000 > 800, which counts as a double tap; a third
            // quick tap compares against the second, so it triggers again.
            if (mHits[0] > (SystemClock.uptimeMillis() - 500)) {        // 双击
                startAnim(event);
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnShowLikeListener {
        void onShow(int index);
    }

    OnShowLikeListener onShowLikeListener;
    public void setOnShowLikeListener(OnShowLikeListener onShowLikeListener) {
        this.onShowLikeListener = onShowLikeListener;
    }

    /**
     * Expects drawableRes to be non-empty and rootLayout to be set, or this call fails.
     */
    public void startAnim(MotionEvent event ) {
        // The listener receives drawableIndex before a new one is chosen below, i.e. the index
        // from the previous call.
        if(null != onShowLikeListener){
            onShowLikeListener.onShow(drawableIndex);
        }

        final ImageView imageView = new ImageView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        // Raw screen coordinates become margins in rootLayout: a tap at (400, 900) with 100 px
        // images gives margins (300, 800).
        params.leftMargin = (int) event.getRawX() - imageWidth; // 点击位置x坐标减去图标宽度
        params.topMargin = (int) event.getRawY() - imageHeight;  // 点击位置y坐标减去图标高度

        // Random index in 0 to length - 1.
        drawableIndex = (int) (Math.random()*drawableRes.length);
        imageView.setImageDrawable(getResources().getDrawable(drawableRes[drawableIndex]));

        rootLayout.addView(imageView, params);

        // Every with() attaches to the first scaleX animator, so the timeline is: 0–100 ms shrink
        // from 2 to 0.9 and fade in; 150–200 ms grow to 1.0; 200–1200 ms shrink to 0.3; the curve
        // runs from 100 to 2100 ms, after the first animator ends.
        AnimatorSet enter = new AnimatorSet();
        enter.play(scale(imageView, "scaleX", 2.0f, 0.9f, 100, 0)) // 变化时间100  0延时
                .with(scale(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                .with(alpha(imageView, 0f, 1f, 100, 0))
                .with(scale(imageView, "scaleX", 0.9f, 1.0f, 50, 150))
                .with(scale(imageView, "scaleY", 0.9f, 1.0f, 50, 150))
                .before(getBezierAnimator(imageView))
                .with(scale(imageView, "scaleX", 1.0f, 0.3f, 1000, 200))
                .with(scale(imageView, "scaleY", 1.0f, 0.3f, 1000, 200));

        // 在动画结束的时候移除爱心imageView
        enter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs once the whole set, including the curve, has finished, so each tap's image
                // is removed.
                rootLayout.removeView(imageView);
            }
        });

        enter.start();
    }



}
