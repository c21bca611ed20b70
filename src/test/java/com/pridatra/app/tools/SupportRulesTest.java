/*
 * Tests two helpers. ClickFilterHook drops a click arriving within FILTER_TIME of the last one it
 * let through. NumberToCH spells integers as Chinese numerals. The click is a dynamic proxy of
 * ProceedingJoinPoint whose proceed() only counts runs, so the aspect method can be called
 * directly with no woven view.
 */
package com.pridatra.app.tools;

import static org.junit.Assert.assertEquals;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.ProceedingJoinPoint;
import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SupportRulesTest {
    /**
     * Number of proceed() calls, that is, click bodies the filter let run.
     */
    private int runs;

    /** A woven onClick as the click filter sees it: proceed() runs the click body. */
    private final ProceedingJoinPoint click = (ProceedingJoinPoint) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{ProceedingJoinPoint.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    if (method.getName().equals("proceed")) {
                        runs++;
                    }
                    // Every method, proceed included, returns null.
                    return null;
                }
            });

    @Test
    public void repeatedClickInsideIntervalIsDroppedAndOneAfterItRuns() throws InterruptedException {
        // aspectOf() gives the aspect instance AspectJ uses for woven calls, so the test exercises
        // the same filter state.
        ClickFilterHook hook = ClickFilterHook.aspectOf();
        hook.clickFilterHook(click);
        assertEquals(1, runs);

        hook.clickFilterHook(click);
        assertEquals("second click inside the interval", 1, runs);

        // Waiting 100 ms past FILTER_TIME gives the third click margin to fall outside the
        // interval.
        Thread.sleep(ClickFilterHook.FILTER_TIME + 100);
        hook.clickFilterHook(click);
        assertEquals("click after the interval", 2, runs);
    }

    @Test
    public void numbersBecomeChineseNumerals() {
        // Zero gives an empty string rather than 零.
        assertEquals("", NumberToCH.numberToCH(0));
        assertEquals("一", NumberToCH.numberToCH(1));
        // A leading 一十 is shortened to 十 for 10 to 19, but inside a larger number it stays: 110
        // gives 一百一十.
        assertEquals("十", NumberToCH.numberToCH(10));
        assertEquals("十二", NumberToCH.numberToCH(12));
        assertEquals("二十", NumberToCH.numberToCH(20));
        // A run of zero digits becomes a single 零. 101 gives 一百零一, 1005 gives 一千零五 with two zero
        // places collapsed, and 10020 gives 一万零二十.
        assertEquals("一百零一", NumberToCH.numberToCH(101));
        assertEquals("一百一十", NumberToCH.numberToCH(110));
        assertEquals("一千零五", NumberToCH.numberToCH(1005));
        assertEquals("一万零二十", NumberToCH.numberToCH(10020));
    }
}
