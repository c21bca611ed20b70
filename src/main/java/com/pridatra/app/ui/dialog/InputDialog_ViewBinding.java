/*
 * Binds the input dialog's list, text field and send button into its fields, and forwards send
 * clicks through a debouncing listener to the no-argument onViewClicked. unbind clears the fields
 * and the send listener, and throws if called twice.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View ivSendView;

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The send icon is both a bound field and a click target, so its view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // Repeated unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etInput = null;
    target.ivSend = null;

    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}
