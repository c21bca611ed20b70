/*
 * Loads URLs into ImageViews with Glide, with optional placeholders, circle crop, rounded corners
 * and decode size. Each placeholder is also used as the error image, so a failed load keeps
 * showing it.
 */
package com.pridatra.app.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideImgManager {

    public static void loadImage(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    public static void loadImage(Context context, String url, ImageView iv, @DrawableRes int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    public static void loadImage(Fragment fragment, String url, ImageView iv, @DrawableRes int placeholder) {
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    /**
     * width and height are passed to override, so the image is decoded at that pixel size; format
     * chooses the bitmap config.
     */
    public static void loadImage(Fragment fragment, String url, ImageView iv, @DrawableRes int placeholder,
                                 DecodeFormat format, int width, int height) {
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).format(format)
                .override(width, height).into(iv);
    }

    public static void loadCircleImage(Context context, String url, ImageView iv) {
        // circleCrop trims the image to a circle cut from its center.
        Glide.with(context).load(url).circleCrop().into(iv);
    }

    public static void loadCircleImage(Context context, String url, ImageView iv, @DrawableRes int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(iv);
    }

    /**
     * 圆角图片
     *
     * @param centerCrop 是否先居中裁剪
     */
    public static void loadCornerImage(Context context, String url, ImageView iv, int radius, boolean centerCrop) {
        Glide.with(context).load(url).apply(cornerOptions(radius, centerCrop)).into(iv);
    }

    public static void loadCornerImage(Context context, String url, ImageView iv, int radius, boolean centerCrop,
                                       @DrawableRes int placeholder) {
        Glide.with(context).load(url).apply(cornerOptions(radius, centerCrop)).placeholder(placeholder)
                .error(placeholder).into(iv);
    }

    /**
     * Both transforms go in one transform call, so they run in order: the image is cropped to the
     * view first and the corners are rounded on the cropped result. Without centerCrop, only the
     * corners are rounded, and Glide skips its scale-type default because a transform is set. The
     * radius is in pixels.
     */
    private static RequestOptions cornerOptions(int radius, boolean centerCrop) {
        return centerCrop ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().transform(new RoundedCorners(radius));
    }
}
