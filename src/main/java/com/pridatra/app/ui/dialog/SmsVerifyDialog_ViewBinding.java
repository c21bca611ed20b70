/*
 * Assigns SmsVerifyDialog's five view fields from the inflated layout. Clicks on the resend label,
 * cancel and confirm all go to its single onViewClicked, which tells them apart by view id. The
 * three clickable views are kept so unbind can detach their listeners after nulling the fields.
 * unbind may run only once.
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

public class SmsVerifyDialog_ViewBinding implements Unbinder {
  private SmsVerifyDialog target;

  /**
   * Each of these three fields is held only for detaching its click listener in unbind.
   */
  private View viewGetcode;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public SmsVerifyDialog_ViewBinding(final SmsVerifyDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or has another view type; the description
    // string names the field in that failure.
    target.tvDesp = Utils.findRequiredViewAsType(source, R.id.tv_desp, "field 'tvDesp'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewGetcode = view;
    // The clicked view itself is passed so the shared handler can switch on its id, and debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    viewSure = view;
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
    SmsVerifyDialog target = this.target;
    // The target was nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesp = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.btnCancel = null;
    target.btnSure = null;

    // Listeners are removed so the released views no longer call into the dialog.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
