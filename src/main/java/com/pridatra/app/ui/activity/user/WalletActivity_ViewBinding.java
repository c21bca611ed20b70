/*
 * Binds the wallet screen's views into a WalletActivity and wires their clicks using ButterKnife's
 * binding helpers. The constructor looks up each view by id under a root view, stores twelve of
 * them in the activity's fields, and attaches a debouncing click listener to ten views, all of
 * which forward to the activity's single onViewClicked method. Every view with a listener is also
 * kept in this object's own fields, so unbind can detach the listener later. Construct it on the
 * UI thread after the layout is set, and call unbind only once; afterwards the activity's bound
 * fields are null.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private WalletActivity target;

    /**
     * Views that carry click listeners. Some are also activity fields and four are held only here;
     * unbind uses these references to remove the listeners and drop the views.
     */
    private View ivBackView;
    private View ivRefreshView;
    private View tvUnlockView;
    private View tvBuyView;
    private View tvSendView;
    private View mImgRight1View;
    private View mImgRechargeView;
    private View mTvRechargeView;
    private View mImgSendView;
    private View mTvSendView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        // The activity's content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener, whether or not it is also stored in an
        // activity field.
        View view;
        // findRequiredView throws an IllegalStateException with this description if the id is
        // missing. A layout change that drops the view therefore fails here, not later as a null
        // field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops repeat clicks until its posted reset runs, so a fast
        // double tap calls onViewClicked once. The clicked view is passed along because all ten
        // sources share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound by type with no listener. If the view has the wrong class,
        // the helper throws instead of returning a miscast view.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        ivRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unlock, "field 'tvUnlock' and method 'onViewClicked'");
        target.tvUnlock = Utils.castView(view, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
        tvUnlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.mtvMoney, "field 'mtvMoney'", TextView.class);
        target.mtvSendMoney = Utils.findRequiredViewAsType(source, R.id.mtvSendMoney, "field 'mtvSendMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImg_right1, "field 'mImg_right1' and method 'onViewClicked'");
        target.mImg_right1 = Utils.castView(view, R.id.mImg_right1, "field 'mImg_right1'", ImageView.class);
        mImgRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the recharge and send image and text views are bound only for clicks. The
        // activity has no field for them, so their references live only in this object.
        view = Utils.findRequiredView(source, R.id.mImgRecharge, "method 'onViewClicked'");
        mImgRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvRecharge, "method 'onViewClicked'");
        mTvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mImgSend, "method 'onViewClicked'");
        mImgSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvSend, "method 'onViewClicked'");
        mTvSendView = view;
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
        WalletActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent before the fields are released.
        this.target = null;

        target.ivBack = null;
        target.tvLeft = null;
        target.tvBalance = null;
        target.ivRefresh = null;
        target.tvUnlock = null;
        target.tvBuy = null;
        target.tvSend = null;
        target.srlRefresh = null;
        target.rvRecord = null;
        target.mtvMoney = null;
        target.mtvSendMoney = null;
        target.mImg_right1 = null;

        // Removing each listener stops the view from holding an anonymous listener, which reaches
        // the activity through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
        tvUnlockView.setOnClickListener(null);
        tvUnlockView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        mImgRight1View.setOnClickListener(null);
        mImgRight1View = null;
        mImgRechargeView.setOnClickListener(null);
        mImgRechargeView = null;
        mTvRechargeView.setOnClickListener(null);
        mTvRechargeView = null;
        mImgSendView.setOnClickListener(null);
        mImgSendView = null;
        mTvSendView.setOnClickListener(null);
        mTvSendView = null;
    }
}
