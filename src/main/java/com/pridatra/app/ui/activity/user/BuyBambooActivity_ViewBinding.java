/*
 * Binds BuyBambooActivity's views to its fields and sends clicks on five views to its
 * onViewClicked, the same ids that method lists in its OnClick annotation; unbind reverses both.
 * Each required lookup under the source view throws if the id is missing, so the layout must
 * contain every id bound here. Clickable views are kept in private fields so unbind can detach
 * their listeners, including iv_back and tv_agreement, which have no field on the activity.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class BuyBambooActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private BuyBambooActivity target;

  private View etInputView;

  private View linItemCustomView;

  private View btnBuyView;

  private View ivBackView;

  private View tvAgreementView;

  @UiThread
  public BuyBambooActivity_ViewBinding(BuyBambooActivity target) {
    // Without an explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBambooActivity_ViewBinding(final BuyBambooActivity target, View source) {
    this.target = target;

    View view;
    // The view with id tv_left is bound to the field tvTitle, which the activity uses for the
    // screen title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tvOtherAmount'", TextView.class);
    // et_input is both a field and a click target, so a tap on the text field also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linInput = Utils.findRequiredViewAsType(source, R.id.lin_input, "field 'linInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_item_custom, "field 'linItemCustom' and method 'onViewClicked'");
    target.linItemCustom = Utils.castView(view, R.id.lin_item_custom, "field 'linItemCustom'", LinearLayout.class);
    linItemCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbtn_alipay = Utils.findRequiredViewAsType(source, R.id.rbtn_alipay, "field 'rbtn_alipay'", RadioButton.class);
    target.rbtn_wechat = Utils.findRequiredViewAsType(source, R.id.rbtn_wechat, "field 'rbtn_wechat'", RadioButton.class);
    // Click-only bindings follow: the activity gets no field for these ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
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
    BuyBambooActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.tvOtherAmount = null;
    target.etInput = null;
    target.linInput = null;
    target.linItemCustom = null;
    target.rgPayment = null;
    target.btnBuy = null;
    target.rbtn_alipay = null;
    target.rbtn_wechat = null;

    // Removing each listener drops its captured reference to the activity.
    etInputView.setOnClickListener(null);
    etInputView = null;
    linItemCustomView.setOnClickListener(null);
    linItemCustomView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
