/*
 * Connects AnchorBetDialog's fields to views found under a given root view, and routes clicks on
 * iv_data, tv_rule and mViewbg to onViewClicked. The constructor does all the lookups, which fail
 * on a missing or wrongly typed view. unbind clears the fields and detaches the click listeners,
 * and can run only once.
 */
package com.pridatra.app.ui.dialog;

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

public class AnchorBetDialog_ViewBinding implements Unbinder {
  private AnchorBetDialog target;

  /**
   * The three clicked views are kept so unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View ivDataClickedView;

  private View tvRuleClickedView;

  private View mViewbgClickedView;

  @UiThread
  public AnchorBetDialog_ViewBinding(AnchorBetDialog target, View source) {
    this.target = target;

    View view;
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description string appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_data, "field 'ivData' and method 'onViewClicked'");
    target.ivData = Utils.castView(view, R.id.iv_data, "field 'ivData'", ImageView.class);
    ivDataClickedView = view;
    // A debouncing listener, so a click that follows another too quickly is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivTrans = Utils.findRequiredViewAsType(source, R.id.iv_trans, "field 'ivTrans'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mViewbg, "field 'mViewbg' and method 'onViewClicked'");
    // mViewbg is a plain View, so no cast is needed.
    target.mViewbg = view;
    mViewbgClickedView = view;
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
    AnchorBetDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linRoot = null;
    target.tvName = null;
    target.ivData = null;
    target.tvRule = null;
    target.rvList = null;
    target.ivTrans = null;
    target.mViewbg = null;

    ivDataClickedView.setOnClickListener(null);
    ivDataClickedView = null;
    tvRuleClickedView.setOnClickListener(null);
    tvRuleClickedView = null;
    mViewbgClickedView.setOnClickListener(null);
    mViewbgClickedView = null;
  }
}
