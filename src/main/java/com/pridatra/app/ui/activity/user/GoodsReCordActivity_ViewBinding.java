/*
 * Binds GoodsReCordActivity's title, refresh layout and list to its fields, and routes clicks on
 * the back view to onViewClicked. The views are found under the activity's decor view unless
 * another root is passed. unbind clears the fields and detaches the back listener, and it can run
 * only once.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsReCordActivity_ViewBinding implements Unbinder {
    private GoodsReCordActivity target;

    /**
     * Kept only so unbind can remove the listener; the back view is not stored in any activity
     * field.
     */
    private View ivBackView;

    @UiThread
    public GoodsReCordActivity_ViewBinding(GoodsReCordActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsReCordActivity_ViewBinding(final GoodsReCordActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw with the field's name if an id is missing or has the wrong type.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        GoodsReCordActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.srlRefresh = null;
        target.rvRecord = null;

        // Detaching the listener drops its captured reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
