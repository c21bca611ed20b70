/*
 * Assigns SendNoticeDialog's text box and icon fields from views looked up in the inflated layout,
 * and routes icon clicks to its onViewClicked. unbind reverses this and may run only once.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class SendNoticeDialog_ViewBinding implements Unbinder {
  private SendNoticeDialog target;

  /**
   * Kept only so unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewImgIcon;

  @UiThread
  public SendNoticeDialog_ViewBinding(final SendNoticeDialog target, View source) {
    this.target = target;

    View view;
    target.mEtNotice = Utils.findRequiredViewAsType(source, R.id.mEtNotice, "field 'mEtNotice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mImgIcon, "field 'mImgIcon' and method 'onViewClicked'");
    target.mImgIcon = Utils.castView(view, R.id.mImgIcon, "field 'mImgIcon'", ImageView.class);
    viewImgIcon = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst of taps sends the
    // notice once.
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
    SendNoticeDialog target = this.target;
    // A null target means the bindings were already released, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNotice = null;
    target.mImgIcon = null;

    viewImgIcon.setOnClickListener(null);
    viewImgIcon = null;
  }
}
