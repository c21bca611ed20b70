/*
 * Binds InnerWebActivity's title TextView and WebView. The back button is wired to onViewClicked,
 * and unbind clears all of it.
 */
package com.pridatra.app.ui.activity.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class InnerWebActivity_ViewBinding implements Unbinder {
    private InnerWebActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View ivBackView;

    @UiThread
    public InnerWebActivity_ViewBinding(InnerWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InnerWebActivity_ViewBinding(final InnerWebActivity target, View source) {
        this.target = target;

        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // ButterKnife's debouncing listener drops a second click posted before the first is
        // handled.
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
        InnerWebActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.webView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
