/*
 * Connects a CommonDialog to its inflated layout. The constructor looks up six views by id into
 * the dialog's fields and sends clicks on the cancel and confirm labels to the dialog's
 * onViewClicked, and unbind later reverses all of it. The constructor must run on the UI thread
 * before those fields are used, and unbind can succeed only once.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  /**
   * Kept only so unbind can detach the click listener; the typed field on the dialog is cleared
   * separately.
   */
  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // The field and the click handler both come from this one lookup, so a layout without
    // tv_cancel fails here at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    CommonDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvCancel = null;
    target.vLine = null;
    target.linBottom = null;
    target.tvConfirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
