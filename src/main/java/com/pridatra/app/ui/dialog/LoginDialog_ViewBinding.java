/*
 * Connects the login prompt's close and go buttons to onViewClicked through debouncing listeners,
 * without binding any fields. The two views are kept so unbind can detach their listeners. A
 * second unbind throws.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View ivCloseView;

  private View ivGoView;

  @UiThread
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    // The error text names only the method, since neither button is stored in a field of the
    // dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "method 'onViewClicked'");
    ivGoView = view;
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
    // Throws on a second unbind; clearing target marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivGoView.setOnClickListener(null);
    ivGoView = null;
  }
}
