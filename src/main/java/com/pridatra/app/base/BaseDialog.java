/*
 * Base for dialog fragments anchored to the bottom of the screen. onCreateDialog inflates the
 * subclass layout, binds ButterKnife views to it, and sizes the window to full width and content
 * height. initViewAndData runs on every onStart, so it repeats each time the dialog becomes
 * visible again. The fluent setters change the live window through getDialog, so they need the
 * dialog to have been created already. show resets two private DialogFragment flags by reflection
 * before adding the fragment, and onDismiss notifies the optional listener before the framework's
 * own dismiss handling.
 */
package com.pridatra.app.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.lang.reflect.Field;

public abstract class BaseDialog extends DialogFragment {
    private View rootView;
    private OnDismissListener onDismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), getLayout(), null);
        // Views are bound from rootView onto this fragment, so subclass fields are set before
        // onStart calls initViewAndData.
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        // Default placement: bottom of the screen, resized when the soft keyboard shows, full
        // width and content height.
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is optional, and it fires before super.onDismiss runs.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        initViewAndData();
    }

    /**
     * 设置是否填充高度
     */
    public BaseDialog setFillHeight(boolean fillHeight) {
        // true gives full screen in both directions; false returns to the default of full width
        // and content height.
        if (fillHeight) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * 设置是否填充宽度
     */
    public BaseDialog setFillWidth(boolean fillWidth) {
        if (fillWidth) {
            // Filling width also resets the height to wrap content, so calling this after
            // setFillHeight(true) undoes the full height.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Without full width the dialog gets 75% of the display width. For example, a 1080 px
            // display gives (int)(1080 * 0.75) = 810 px, and the height wraps the content.
            DisplayMetrics dm = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public BaseDialog setGravity(int gravity) {
        getDialog().getWindow().setGravity(gravity);
        return this;
    }

    public BaseDialog setHeight(int heightPixel) {
        // Width is always forced back to full width, and heightPixel is taken in pixels.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heightPixel);
        return this;
    }

    public BaseDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //反射还原状态
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe flags to false before
            // showing. If a field lookup or access fails, the exception is only printed and
            // showing continues.
            Class<?> clz = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissed = clz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);

            Field shownByMe = clz.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss does not throw when the host's state has already been saved.
        ft.commitAllowingStateLoss();
    }

    public void show(FragmentManager manager) {
        // This calls DialogFragment's own show, not the override above, so this path skips the
        // reflective flag reset. The tag is the current time in milliseconds, so two shows in the
        // same millisecond share a tag.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Layout resource inflated each time onCreateDialog runs.
     */
    public abstract int getLayout();

    /**
     * Called from every onStart, after views have been bound.
     */
    public abstract void initViewAndData();

    /**
     * Null until onCreateDialog has run.
     */
    public View getRootView() {
        return rootView;
    }

    public boolean isShowing(){
        // False when no dialog has been created yet or when it is not showing.
        return getDialog() != null && getDialog().isShowing();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
