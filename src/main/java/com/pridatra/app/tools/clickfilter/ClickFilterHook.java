/*
 * Throttles clicks across the whole app with one shared timestamp. The wrapped onClick proceeds
 * only if at least FILTER_TIME has passed since the last click that was let through.
 */
package com.pridatra.app.tools.clickfilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 防重复点击。织入后的 onClick 经 clickFilterHook 执行：距上次执行不足 FILTER_TIME 的点击被丢弃；
 * 标注 @UncheckClick 的点击在执行时调用 beforeuncheckClcik，清除计时，不影响之后的点击
 */
public class ClickFilterHook {

    public static final long FILTER_TIME = 1000;
    private static final ClickFilterHook instance = new ClickFilterHook();

    private long lastClick;

    /**
     * AspectJ-woven code fetches the aspect through aspectOf, so this single instance holds the
     * shared timestamp.
     */
    public static ClickFilterHook aspectOf() {
        return instance;
    }

    public Object clickFilterHook(ProceedingJoinPoint joinPoint) {
        long now = System.currentTimeMillis();
        // The first click always passes because lastClick starts at 0. A click at 5000 ms passes;
        // one at 5600 is dropped and returns null without changing lastClick, so a click at 6000
        // passes.
        if (now - lastClick < FILTER_TIME) {
            return null;
        }
        lastClick = now;
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            // Checked throwables are wrapped because this method declares none.
            throw new RuntimeException(e);
        }
    }

    public void beforeuncheckClcik(JoinPoint joinPoint) {
        // Resetting to 0 lets the very next click pass.
        lastClick = 0;
    }
}
