/*
 * Base activity that inflates the subclass layout, binds its views with ButterKnife and registers
 * it with EventBus only when it declares a subscriber method. It then calls initViewAndData once
 * all of that is ready, and onDestroy undoes the registration and the binding.
 */
package com.pridatra.app.base;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        // EventBus.register throws for a class with no @Subscribe methods, so registration is
        // skipped for such classes.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        // Called last, so views are bound and event delivery is active when subclasses start
        // loading data.
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    public ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    /**
     * 状态栏颜色与字体颜色
     */
    public void setStatusbar(@ColorRes int color, boolean darkFont) {
        // fitsSystemWindows(true) lays the content out below the status bar instead of under it.
        getImmersionBar().statusBarColor(color).statusBarDarkFont(darkFont).fitsSystemWindows(true).init();
    }

    /**
     * EventBus 只接受声明了 @Subscribe 方法的类
     */
    static boolean hasSubscriber(Object target) {
        // Walks from the runtime class up through its superclasses and stops at the first one
        // whose name starts with android, which also covers androidx, so only app classes are
        // scanned. getDeclaredMethods is called for each level because it reports only that
        // class's own methods.
        for (Class<?> clz = target.getClass(); clz != null && !clz.getName().startsWith("android"); clz = clz.getSuperclass()) {
            for (Method method : clz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public abstract int getLayout();

    public abstract void initViewAndData();
}
