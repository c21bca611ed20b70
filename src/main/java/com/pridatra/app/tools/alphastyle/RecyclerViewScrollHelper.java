/*
 * Turns RecyclerView scroll events into four position callbacks. Callers override only the ones
 * they need from CallbackAdapter, whose methods do nothing by default.
 */
package com.pridatra.app.tools.alphastyle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动位置回调：到顶、到底，手指下拉（查看更早的内容）、上推
 */
public class RecyclerViewScrollHelper {

    public void attachRecyclerView(RecyclerView recyclerView, final CallbackAdapter callback) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Bottom is checked before top, so a list too short to scroll either way reports
                // bottom only. RecyclerView also calls onScrolled(0, 0) after layout, so this can
                // fire without any user scroll.
                if (!recyclerView.canScrollVertically(1)) {
                    callback.onScrolledToBottom();
                } else if (!recyclerView.canScrollVertically(-1)) {
                    callback.onScrolledToTop();
                } else if (dy < 0) {
                    callback.onScrolledToDown();
                } else if (dy > 0) {
                    callback.onScrolledToUp();
                }
            }
        });
    }

    public static class CallbackAdapter {
        public void onScrolledToTop() {
        }

        public void onScrolledToDown() {
        }

        public void onScrolledToUp() {
        }

        public void onScrolledToBottom() {
        }
    }
}
