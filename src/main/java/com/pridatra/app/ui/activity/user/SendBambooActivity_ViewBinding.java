/*
 * Connects SendBambooActivity's layout views to its fields. The constructor looks up each required
 * view by id and stores it on the activity. It routes clicks on eight views to the activity's
 * single onViewClicked handler, which must tell them apart by the clicked view. Views that carry
 * only a click handler are still held here so their listeners can be removed later. unbind must
 * run once, after the activity is done with its views. It clears the activity's fields and
 * detaches every listener, and a second call throws.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class SendBambooActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SendBambooActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can detach their listeners. iv_back
   * and mImgQus have no matching field on the activity.
   */
  private View mImgRight1View;

  private View tvBalanceView;

  private View ivAgreeView;

  private View tvSummaryView;

  private View btnSureView;

  private View tvAgreeView;

  private View ivBackView;

  private View mImgQusView;

  @UiThread
  public SendBambooActivity_ViewBinding(SendBambooActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBambooActivity_ViewBinding(final SendBambooActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the quoted
    // description, if the id is absent. castView throws if the view is not of the requested type.
    // A layout change therefore fails here at bind time rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImg_right1, "field 'mImg_right1' and method 'onViewClicked'");
    target.mImg_right1 = Utils.castView(view, R.id.mImg_right1, "field 'mImg_right1'", ImageView.class);
    mImgRight1View = view;
    // The debouncing listener ignores clicks that arrive back to back before the main thread has
    // run again, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_msg_dot = Utils.findRequiredViewAsType(source, R.id.iv_msg_dot, "field 'iv_msg_dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_summary, "field 'tvSummary' and method 'onViewClicked'");
    target.tvSummary = Utils.castView(view, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    tvSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_back is looked up only to attach the handler, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgQus, "method 'onViewClicked'");
    mImgQusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendBambooActivity target = this.target;
    // Reading the target into a local and nulling the field first makes a second unbind throw
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.tvTitle = null;
    target.mImg_right1 = null;
    target.iv_msg_dot = null;
    target.tvBalance = null;
    target.etNumber = null;
    target.etAmount = null;
    target.ivAgree = null;
    target.tvSummary = null;
    target.btnSure = null;
    target.tvAgree = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous listener.
    mImgRight1View.setOnClickListener(null);
    mImgRight1View = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvSummaryView.setOnClickListener(null);
    tvSummaryView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mImgQusView.setOnClickListener(null);
    mImgQusView = null;
  }
}
