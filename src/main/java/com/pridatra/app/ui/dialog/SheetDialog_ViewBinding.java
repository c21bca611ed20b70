/*
 * Assigns SheetDialog's menu list and cancel label from views looked up in the inflated layout,
 * and sends cancel clicks to its no-argument onViewClicked. unbind clears both fields and the
 * listener and may run only once.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class SheetDialog_ViewBinding implements Unbinder {
  private SheetDialog target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewCancel;

  @UiThread
  public SheetDialog_ViewBinding(final SheetDialog target, View source) {
    this.target = target;

    View view;
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // The handler takes no view, so this binding has one clickable view, and debouncing drops
    // rapid repeat taps on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SheetDialog target = this.target;
    // The target is nulled on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenu = null;
    target.tvCancel = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
