/*
 * Gives a RecyclerView a 30dp faded top and bottom edge.
 */
package com.pridatra.app.tools.alphastyle;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.app.tools.CommonUtil;

/**
 * 聊天列表边缘渐隐
 */
public class AlphaStyle {

    public static void setupAlphaStyle(Context context, RecyclerView recyclerView) {
        recyclerView.setVerticalFadingEdgeEnabled(true);
        // The length is converted from dp to pixels, so it looks the same on every screen density.
        recyclerView.setFadingEdgeLength(CommonUtil.dp2px(context, 30));
    }
}
