/*
 * Decides on each move whether the parent may intercept the gesture, using the total displacement
 * since the down. A down always blocks interception. A move keeps blocking while the list can
 * scroll vertically both ways; otherwise it follows the dominant axis and blocks only if the list
 * can still scroll that way. Up or cancel releases the parent.
 */
package com.pridatra.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView 解决ViewPager2嵌套RecyclerView使用滑动冲突
 */


public class RecyclerViewAtViewPager2 extends RecyclerView {
    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //    按下时的坐标点
    private int startX, startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            //按下时 利用getParent().requestDisallowInterceptTouchEvent()绕开拦截。
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            //滑动时判断是否嵌套的页面滑动结束，即不能再滑动时，父布局又重新获取控制权
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Absolute distances from the down point pick the axis; a tie counts as vertical.
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
//                判断里层页面是否有滑动空间
                if (canScrollVertically(-1) && canScrollVertically(1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);

                } else if (disX > disY) {
                    // The sign is start minus end, e.g. start 100 and end 60 give 40, asking
                    // whether the list can scroll further right; false lets the parent take the
                    // swipe.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    // E.g. a finger moving up from 400 to 350 gives 50, asking whether the list
                    // can scroll further down.
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released so the next gesture starts with the parent free to intercept.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;

        }
        return super.dispatchTouchEvent(ev);
    }
}
