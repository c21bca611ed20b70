/*
 * Wires LoginActivity to its layout by looking up seven views by id into the activity's fields and
 * routing clicks on five views to the single target.onViewClicked method. The constructor does all
 * lookups and listener registration at once, so it must run after the activity's content view
 * exists. unbind reverses that work: it clears the fields, detaches each click listener and drops
 * the held views. It can run only once per binding.
 */
package com.pridatra.app.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which is the state
   * unbind checks for.
   */
  private LoginActivity target;

  /**
   * These five references exist so unbind can detach the click listeners; the back, login and
   * forget views are not stored in any activity field, so these are the only handles kept to them.
   */
  private View tvGetcodeView;
  private View tvSwitchView;
  private View ivBackView;
  private View btnLoginView;
  private View tvForgetView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; this requires the content view to be set before the call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message names the field when the id is
    // missing or has the wrong type, so a layout change shows up at bind time rather than later.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.linCode = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'linCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    // The debouncing listener filters rapid repeat clicks. All five views call the same
    // onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linPwd = Utils.findRequiredViewAsType(source, R.id.lin_pwd, "field 'linPwd'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, login and forget views are bound only for clicks, with no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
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
    LoginActivity target = this.target;
    // Reading and nulling target before anything else makes unbind one-shot; a second call throws
    // instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.etMobile = null;
    target.linCode = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.linPwd = null;
    target.etPwd = null;
    target.tvSwitch = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity.
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
