/*
 * Gives Activity- and Fragment-based entry points to Glide.
 */
package com.pridatra.app.tools.glide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 的入口（Glide 注解处理器生成的 GlideApp 的手写版）
 */
public final class GlideApp {

    public static RequestManager with(Activity activity) {
        // Requests made from this manager follow the activity's lifecycle.
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
