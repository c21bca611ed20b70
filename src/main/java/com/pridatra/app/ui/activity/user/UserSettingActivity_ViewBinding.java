/*
 * Butter Knife binding for the user settings activity. The constructor finds each required view in
 * the given root, assigns it to the activity's fields, and attaches debounced click listeners that
 * all forward to the activity's single onViewClicked. unbind reverses this work. Each clickable
 * view is also kept in a private field, so unbind can detach its listener, including the back
 * arrow, which has no activity field. Bind once after the layout is set, and unbind at most once
 * after that.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class UserSettingActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here is how a second unbind call is detected.
     */
    private UserSettingActivity target;

    /**
     * Private references to each clickable view, kept only so that unbind can remove their
     * listeners.
     */
    private View mobileView;


    private View passwordView;


    private View alipayView;


    private View wechatView;


    private View qqView;


    private View logoutView;


    private View backView;


    @UiThread

    public UserSettingActivity_ViewBinding(UserSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread

    public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws when the id is missing or the view has the wrong type; the quoted
        // text names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
        target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        // A clickable row is found once as a plain View, cast for the typed field, and also kept
        // as the raw view for later listener removal.
        view = Utils.findRequiredView(source, R.id.lin_mobile, "field 'linMobile' and method 'onViewClicked'");
        target.linMobile = Utils.castView(view, R.id.lin_mobile, "field 'linMobile'", LinearLayout.class);
        mobileView = view;
        // Butter Knife's debouncing listener ignores clicks while an earlier click on any
        // debounced view is waiting on the main thread, so two quick taps on different rows do not
        // both reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvPasswordState = Utils.findRequiredViewAsType(source, R.id.tv_password_state, "field 'tvPasswordState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_password, "field 'linPassword' and method 'onViewClicked'");
        target.linPassword = Utils.castView(view, R.id.lin_password, "field 'linPassword'", LinearLayout.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlipayState = Utils.findRequiredViewAsType(source, R.id.tv_alipay_state, "field 'tvAlipayState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_alipay, "field 'linAlipay' and method 'onViewClicked'");
        target.linAlipay = Utils.castView(view, R.id.lin_alipay, "field 'linAlipay'", LinearLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'tvWechatState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_wechat, "field 'linWechat' and method 'onViewClicked'");
        target.linWechat = Utils.castView(view, R.id.lin_wechat, "field 'linWechat'", LinearLayout.class);
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQqState = Utils.findRequiredViewAsType(source, R.id.tv_qq_state, "field 'tvQqState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_qq, "field 'linQq' and method 'onViewClicked'");
        target.linQq = Utils.castView(view, R.id.lin_qq, "field 'linQq'", LinearLayout.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_logout, "field 'linLogout' and method 'onViewClicked'");
        target.linLogout = Utils.castView(view, R.id.lin_logout, "field 'linLogout'", LinearLayout.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow has no field on the activity, so only its listener is bound and backView
        // is the only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read, checked and cleared before any other work, so a repeated unbind
        // throws instead of acting on an activity that was already released.
        UserSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set to null here; a field added to the
        // constructor needs a matching line in this block.
        target.tvTitle = null;
        target.tvIdentify = null;
        target.linMobile = null;
        target.tvMobile = null;
        target.tvPasswordState = null;
        target.linPassword = null;
        target.tvAlipayState = null;
        target.linAlipay = null;
        target.tvWechatState = null;
        target.linWechat = null;
        target.tvQqState = null;
        target.linQq = null;
        target.linLogout = null;

        // Removing each listener drops the anonymous listener, which captures target, so the views
        // no longer keep the activity reachable.
        mobileView.setOnClickListener(null);
        mobileView = null;

        passwordView.setOnClickListener(null);
        passwordView = null;

        alipayView.setOnClickListener(null);
        alipayView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        qqView.setOnClickListener(null);
        qqView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
