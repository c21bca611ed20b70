/*
 * Binds BetPayLandDialog's etAmount and tvSure from the inflated layout and routes clicks on
 * tvSure to onViewClicked through a debouncing listener. unbind clears both fields and the click
 * listener. It may run only once; a second call throws IllegalStateException.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class BetPayLandDialog_ViewBinding implements Unbinder {
  private BetPayLandDialog target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvSureView;

  @UiThread
  public BetPayLandDialog_ViewBinding(final BetPayLandDialog target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // Utils.findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    BetPayLandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
