/*
 * Connects UpdateMobileActivity's fields to views in its layout. It also routes clicks on the two
 * get-code texts, the next and done buttons and the back icon to onViewClicked. The constructor
 * finds each id under a root view, casts it to the field's type, and keeps every clickable view so
 * unbind can detach its listener. unbind may run once per binding; afterwards the activity's view
 * fields are null.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private UpdateMobileActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the matching activity field is cleared
   * separately.
   */
  private View tvGetcodeView;

  private View btnNextView;

  private View tvGetcodeNewView;

  private View btnDoneView;

  private View ivBackView;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    // Searches from the window's decor view, so the content layout must already be set and must
    // contain every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
    target.linOld = Utils.findRequiredViewAsType(source, R.id.lin_old, "field 'linOld'", LinearLayout.class);
    target.linNew = Utils.findRequiredViewAsType(source, R.id.lin_new, "field 'linNew'", LinearLayout.class);
    target.tvMobileArea = Utils.findRequiredViewAsType(source, R.id.tv_mobile_area, "field 'tvMobileArea'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // DebouncingOnClickListener lets one click through and ignores others until the main thread
    // has handled it, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobileAreaNew = Utils.findRequiredViewAsType(source, R.id.tv_mobile_area_new, "field 'tvMobileAreaNew'", TextView.class);
    target.etMobileNew = Utils.findRequiredViewAsType(source, R.id.et_mobile_new, "field 'etMobileNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode_new, "field 'tvGetcodeNew' and method 'onViewClicked'");
    target.tvGetcodeNew = Utils.castView(view, R.id.tv_getcode_new, "field 'tvGetcodeNew'", TextView.class);
    tvGetcodeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeNew = Utils.findRequiredViewAsType(source, R.id.et_code_new, "field 'etCodeNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field, only a click route, so unbind just removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    UpdateMobileActivity target = this.target;
    // Stops a second unbind from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no bound views after unbinding.
    target.tvTitle = null;
    target.linOld = null;
    target.linNew = null;
    target.tvMobileArea = null;
    target.etMobile = null;
    target.tvGetcode = null;
    target.etCode = null;
    target.btnNext = null;
    target.tvMobileAreaNew = null;
    target.etMobileNew = null;
    target.tvGetcodeNew = null;
    target.etCodeNew = null;
    target.btnDone = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGetcodeNewView.setOnClickListener(null);
    tvGetcodeNewView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
