/*
 * Shows short on-screen messages from anywhere using the application context. The Toasty methods
 * give styled error, info, success, warning and custom toasts from either a string or a string
 * resource. The show methods build a centered toast from the app's own layout. Only the show path
 * keeps its toast in a static field, so each new one cancels the previous; Toasty toasts are not
 * tracked.
 */
package com.pridatra.app.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.pridatra.app.R;

import es.dmoral.toasty.Toasty;

public class ToastUtils {

    /**
     * Last toast built by init; it is replaced on each show call.
     */
    private static Toast toast;


    public static void custom(Drawable icon,@StringRes int res){
        // The 2000 is passed as the duration, and true asks Toasty to display the given icon.
        Toasty.custom(AppManager.getsApplication(),res,icon,2000,true).show();
    }

    public static  void error(String error){
        Toasty.error(AppManager.getsApplication(), error).show();
    }

    public static  void info(String info){
        Toasty.info(AppManager.getsApplication(), info).show();
    }

    /**
     * 设置Toast相关参数
     *
     * @param content 内容
     * @param time    显示时间
     * @return Toast
     */
    private static Toast init(String content, int time) {
        // Cancelling the previous toast first means rapid calls replace the visible message
        // instead of queuing behind it.
        if (toast != null) {
            toast.cancel();
        }
        Context mContext = AppManager.getsApplication();
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflate = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must contain a TextView with id tv_content, which is looked up below to hold
        // the text.
        View v = inflate.inflate(R.layout.layout_toast, null);
        toast.setView(v);
        TextView tv = toast.getView().findViewById(R.id.tv_content);
        tv.setText(content);
        // time goes straight to setDuration, so callers pass Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(time);
        return toast;
    }

    /**
     * 吐出个提示  自定义布局
     */
    public static void show(String content) {
        init(content, Toast.LENGTH_SHORT).show();
    }

    public static  void success(String success){
        Toasty.success(AppManager.getsApplication(),success).show();
    }

    public static void warning(String warning){
        Toasty.warning(AppManager.getsApplication(),warning).show();
    }

    public static void error(@StringRes int res) {
        Toasty.error(AppManager.getsApplication(),res).show();
    }

    public static void info(@StringRes int res) {
        Toasty.info(AppManager.getsApplication(),res).show();
    }

    public static void show(String content, int time) {
        init(content, time).show();
    }

    public static void success(@StringRes int res){
        Toasty.success(AppManager.getsApplication(),res).show();
    }

    public static void warning(@StringRes int res){
        Toasty.warning(AppManager.getsApplication(),res).show();
    }

    public static void show(@StringRes int resId) {
        init(AppManager.getsApplication().getString(resId), Toast.LENGTH_SHORT).show();
    }
}
