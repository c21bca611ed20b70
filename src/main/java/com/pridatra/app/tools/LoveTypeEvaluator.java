/*
 * Cubic Bézier evaluator that moves a PointF animation from its start to its end value along a
 * curve bent by two fixed control points.
 */
package com.pridatra.app.tools;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class LoveTypeEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1, controlPoint2;

    public LoveTypeEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        // Weights are (1-t)^3, 3(1-t)^2t, 3(1-t)t^2 and t^3: t=0 returns the start, t=1 the end,
        // t=0.5 weights 0.125, 0.375, 0.375, 0.125.
        float timeLeft = 1.0f - time;
        // A new point is returned on every frame.
        PointF point = new PointF();
        point.x = timeLeft * timeLeft * timeLeft * startValue.x +
                3 * timeLeft * timeLeft * time * controlPoint1.x +
                3 * timeLeft * time * time * controlPoint2.x +
                time * time * time * endValue.x;
        point.y = timeLeft * timeLeft * timeLeft * startValue.y +
                3 * timeLeft * timeLeft * time * controlPoint1.y +
                3 * timeLeft * time * time * controlPoint2.y +
                time * time * time * endValue.y;
        return point;
    }
}
