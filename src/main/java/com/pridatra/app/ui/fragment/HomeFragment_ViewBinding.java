/*
 * Binds HomeFragment's view fields by id from a source view and routes taps on the menu image to
 * its onViewClicked. unbind clears those fields and the listener, and can succeed only once per
 * binding.
 */
package com.pridatra.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View ivMenuView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // The menu view is kept so unbind can detach its listener.
        ivMenuView = view;
        // The debouncing listener drops taps that arrive too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.flPort = Utils.findRequiredViewAsType(source, R.id.fl_port, "field 'flPort'", FrameLayout.class);
        target.flLand = Utils.findRequiredViewAsType(source, R.id.fl_land, "field 'flLand'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.vpContent = null;
        target.ivMenu = null;
        target.flPort = null;
        target.flLand = null;

        // Clearing the listener ends its reference to the fragment.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
    }
}
