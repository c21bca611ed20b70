/*
 * Binds the bet dialog's views from the inflated layout and sends clicks on the balance label, the
 * amount field, the confirm button and the root layout to onViewClicked, which switches on the
 * view id. Each required lookup fails with the quoted field description if the id is missing or
 * has the wrong type. unbind reverses all of this and may run only once.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.EditText;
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

public class BetPayDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private BetPayDialog target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View tvBalanceView;
    private View etAmountView;
    private View tvSureView;
    private View linRootView;

    @UiThread
    public BetPayDialog_ViewBinding(BetPayDialog target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The view is looked up as a plain View first, so one reference gets both the typed field
        // cast and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        tvBalanceView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_amount, "field 'etAmount' and method 'onViewClicked'");
        target.etAmount = Utils.castView(view, R.id.et_amount, "field 'etAmount'", EditText.class);
        etAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_root, "field 'linRoot' and method 'onViewClicked'");
        target.linRoot = Utils.castView(view, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
        linRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BetPayDialog target = this.target;
        // A second call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the dialog from holding views after unbind.
        target.tvName = null;
        target.tvBalance = null;
        target.tvScale = null;
        target.ivArrow = null;
        target.tvAward = null;
        target.rvList = null;
        target.etAmount = null;
        target.tvSure = null;
        target.linRoot = null;

        // Removing the listeners stops the views from keeping a path back to the dialog.
        tvBalanceView.setOnClickListener(null);
        tvBalanceView = null;
        etAmountView.setOnClickListener(null);
        etAmountView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        linRootView.setOnClickListener(null);
        linRootView = null;
    }
}
