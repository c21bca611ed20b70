/*
 * Lets a vertical RecyclerView inside a ViewPager2 keep vertical drags while it can still scroll,
 * and hands them to the pager at its top or bottom edge. Each gesture blocks the pager on down, is
 * re-decided on every move from the vertical step since the previous event, and gives input back
 * to the pager on up or cancel. setViewPager2 must be called before the first touch, because every
 * branch uses the pager without a null check.
 */
package com.pridatra.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class NestedRecyclerView extends RecyclerView {
    private ViewPager2 viewPager2;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float mStartY;

    private float mLastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //当点击事件为按下时，请求父布局不要拦截该事件
                viewPager2.requestDisallowInterceptTouchEvent(true);
                viewPager2.setUserInputEnabled(false);

                mStartY = ev.getY();
                mLastY = mStartY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //当点击事件为移动时，判断是否可以继续滑动，如果不可以继续滑动，则让父布局接管事件，否则继续处理事件
                float y = ev.getY();
                // Step since the previous move, not since the down; positive means the finger
                // moved down.
                float diff = y - mLastY;
                mLastY = y;
                // With room in both directions the list keeps the drag whichever way it goes.
                if (canScrollVertically(-1) && canScrollVertically(1)) {
                    viewPager2.setUserInputEnabled(false);
                } else if (diff > 0) {
                    //下滑
                    if (canScrollVertically(-1)) {
                        // A downward finger pulls content toward the top, so the pager gets input
                        // back only once the list is already at its top.
                        viewPager2.setUserInputEnabled(false);
                    } else {
                        viewPager2.setUserInputEnabled(true);
                    }
                } else {
                    //上滑
                    if (canScrollVertically(1)) {
                        // An upward finger needs room toward the bottom; a zero step also lands
                        // here.
                        viewPager2.setUserInputEnabled(false);
                    } else {
                        viewPager2.setUserInputEnabled(true);
                    }
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Both flags are restored so the pager responds to the next gesture that starts
                // outside this list.
                viewPager2.setUserInputEnabled(true);
                viewPager2.requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }
}
