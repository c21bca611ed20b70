/*
 * Binds ShopActivity's annotated view fields and click handler to views found under a root view,
 * and clears them again on unbind. Each lookup uses a Butter Knife required-view helper, so a
 * missing id fails at bind time with the quoted description in the message. The four clickable
 * views get debouncing listeners that forward to onViewClicked. Their views are kept in fields so
 * unbind can detach those listeners.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopActivity_ViewBinding implements Unbinder {

    private ShopActivity target;

    /**
     * Kept only so unbind can remove the listener set on it; the three fields below serve the same
     * purpose.
     */
    private View ivBackView;

    private View mImgRight1View;

    private View mtvRecordView;

    private View mtvStatusView;

    /**
     * Uses the window's decor view as the root, so any view in the activity's content can be
     * found.
     */
    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        // Reused for each clickable lookup, and copied into its own field before the next lookup
        // overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debouncing filters rapid repeat clicks before onViewClicked runs; the same wrapper is
        // used for each clickable view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.mtvMoney, "field 'mtvMoney'", TextView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mImg_right1, "field 'mImg_right1' and method 'onViewClicked'");
        target.mImg_right1 = Utils.castView(view, R.id.mImg_right1, "field 'mImg_right1'", ImageView.class);
        mImgRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Record and status have no target field; only their view reference and listener are kept.
        view = Utils.findRequiredView(source, R.id.mtvRecord, "method 'onViewClicked'");
        mtvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtvStatus, "method 'onViewClicked'");
        mtvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Throws if called a second time, because target is nulled on the first call. After unbind,
     * the activity's view fields are null and must not be touched.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvRecord = null;
        target.linContent = null;
        target.ivBack = null;
        target.tvLeft = null;
        target.tvName = null;
        target.mtvMoney = null;
        target.mImgIcon = null;
        target.mImg_right1 = null;

        // Detaching the listeners drops their references to the activity held by these views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        mImgRight1View.setOnClickListener(null);
        mImgRight1View = null;
        mtvRecordView.setOnClickListener(null);
        mtvRecordView = null;
        mtvStatusView.setOnClickListener(null);
        mtvStatusView = null;
    }
}
