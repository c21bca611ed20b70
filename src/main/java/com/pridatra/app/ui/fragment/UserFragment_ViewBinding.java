/*
 * Wires UserFragment's layout to it by looking up eight views into the fragment's fields and
 * attaching click listeners to twelve views, each forwarding to the fragment's single
 * onViewClicked. tv_identify and lin_record are both stored in a field and clickable, so each is
 * found once and then cast. The other ten clickable views get no field. unbind reverses all of
 * this and can run only once per binding.
 */
package com.pridatra.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the fragment's own
   * fields are cleared separately.
   */
  private View identifyView;
  private View recordView;
  private View userContentView;
  private View walletView;
  private View shopView;
  private View msgView;
  private View settingView;
  private View customView;
  private View questionView;
  private View closeView;
  private View agreementView;
  private View privacyView;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every lookup that needs a listener, with or without a field.
    View view;
    // The description names both uses, so a missing id reports which field and which method depend
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_identify, "field 'tvIdentity' and method 'onViewClicked'");
    // castView checks the type after the shared lookup and throws if the view is not a TextView.
    target.tvIdentity = Utils.castView(view, R.id.tv_identify, "field 'tvIdentity'", TextView.class);
    identifyView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    // Field-only views are looked up and type-checked in one call, with no listener.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDesp = Utils.findRequiredViewAsType(source, R.id.tv_desp, "field 'tvDesp'", TextView.class);
    target.linUserInfo = Utils.findRequiredViewAsType(source, R.id.lin_user_info, "field 'linUserInfo'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_record, "field 'linRecord' and method 'onViewClicked'");
    target.linRecord = Utils.castView(view, R.id.lin_record, "field 'linRecord'", LinearLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMsgDot = Utils.findRequiredViewAsType(source, R.id.iv_msg_dot, "field 'ivMsgDot'", TextView.class);
    // From here on the views are click targets only, and nothing is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.lin_user_content, "method 'onViewClicked'");
    userContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wallet, "method 'onViewClicked'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_custom, "method 'onViewClicked'");
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_question, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinClose, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // The target is read into a local first so its fields can still be cleared after this.target
    // is nulled, which makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so code such as setupView must not run on
    // them until a new binding is made.
    target.tvIdentity = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvDesp = null;
    target.linUserInfo = null;
    target.tvAmount = null;
    target.linRecord = null;
    target.ivMsgDot = null;

    // Detaching each listener stops taps on the old views from reaching the fragment, and the
    // reference is then dropped.
    identifyView.setOnClickListener(null);
    identifyView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    userContentView.setOnClickListener(null);
    userContentView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    customView.setOnClickListener(null);
    customView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
