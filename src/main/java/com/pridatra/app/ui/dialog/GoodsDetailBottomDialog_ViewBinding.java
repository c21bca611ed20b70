/*
 * Binds the goods dialog's layout views into its fields and sends clicks on the instruction text,
 * the minus and plus icons and the submit area to onViewClicked. Each clickable view is also kept
 * in a field of its own, so unbind can detach its listener. unbind then nulls every bound field.
 * Calling it a second time throws.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class GoodsDetailBottomDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; nulled by unbind, which is how a repeated unbind is detected.
   */
  private GoodsDetailBottomDialog target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View mImgSubView;

  private View mImgAddView;

  private View mTvInstructionView;

  private View linSubmitView;

  @UiThread
  public GoodsDetailBottomDialog_ViewBinding(final GoodsDetailBottomDialog target, View source) {
    this.target = target;

    View view;
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.mtvMoney, "field 'mtvMoney'", TextView.class);
    target.mTvDec = Utils.findRequiredViewAsType(source, R.id.mTvDec, "field 'mTvDec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvInstruction, "field 'mTvInstruction' and method 'onViewClicked'");
    target.mTvInstruction = Utils.castView(view, R.id.mTvInstruction, "field 'mTvInstruction'", TextView.class);
    mTvInstructionView = view;
    // The debouncing listener ignores a rapid repeat click before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgSub, "field 'mImgSub' and method 'onViewClicked'");
    target.mImgSub = Utils.castView(view, R.id.mImgSub, "field 'mImgSub'", ImageView.class);
    mImgSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count field has no click binding; only its reference is stored.
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.mEditNum, "field 'mEditNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mImgAdd, "field 'mImgAdd' and method 'onViewClicked'");
    target.mImgAdd = Utils.castView(view, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
    mImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRecommend = Utils.findRequiredViewAsType(source, R.id.mImgRecommend, "field 'mImgRecommend'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.mTvNum, "field 'mTvNum'", TextView.class);
    target.mtvOldMoney = Utils.findRequiredViewAsType(source, R.id.mtvOldMoney, "field 'mtvOldMoney'", TextView.class);
    target.mTvDz = Utils.findRequiredViewAsType(source, R.id.mTvDz, "field 'mTvDz'", TextView.class);
    target.mtvXiangou = Utils.findRequiredViewAsType(source, R.id.mtvXiangou, "field 'mtvXiangou'", TextView.class);
    // The submit area is bound for clicks only and gets no field in the dialog.
    view = Utils.findRequiredView(source, R.id.lin_submit, "method 'onViewClicked'");
    linSubmitView = view;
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
    GoodsDetailBottomDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvName = null;
    target.mtvMoney = null;
    target.mTvDec = null;
    target.mTvInstruction = null;
    target.mImgSub = null;
    target.mEditNum = null;
    target.mImgAdd = null;
    target.mImgRecommend = null;
    target.mTvNum = null;
    target.mtvOldMoney = null;
    target.mTvDz = null;
    target.mtvXiangou = null;

    // Removes the click listeners so the views no longer hold references back to the dialog.
    mTvInstructionView.setOnClickListener(null);
    mTvInstructionView = null;
    mImgSubView.setOnClickListener(null);
    mImgSubView = null;
    mImgAddView.setOnClickListener(null);
    mImgAddView = null;
    linSubmitView.setOnClickListener(null);
    linSubmitView = null;
  }
}
