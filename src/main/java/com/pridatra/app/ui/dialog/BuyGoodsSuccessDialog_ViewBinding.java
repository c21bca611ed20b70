/*
 * Binds BuyGoodsSuccessDialog's mTvOrder, mtvHint and mImgCopy from the inflated layout. It
 * attaches debouncing click listeners for mImgCopy, lin_submit and mImgClose, each forwarding to
 * onViewClicked. lin_submit and mImgClose get listeners only, with no fields. unbind clears the
 * fields and all three listeners. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class BuyGoodsSuccessDialog_ViewBinding implements Unbinder {
  private BuyGoodsSuccessDialog target;

  /**
   * The view references are kept only so unbind can remove their click listeners.
   */
  private View imgCopyView;

  private View submitView;

  private View closeView;

  @UiThread
  public BuyGoodsSuccessDialog_ViewBinding(final BuyGoodsSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.mTvOrder, "field 'mTvOrder'", TextView.class);
    target.mtvHint = Utils.findRequiredViewAsType(source, R.id.mtvHint, "field 'mtvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImgCopy, "field 'mImgCopy' and method 'onViewClicked'");
    target.mImgCopy = Utils.castView(view, R.id.mImgCopy, "field 'mImgCopy'", ImageView.class);
    imgCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView throws if the layout lacks lin_submit; the same holds for mImgClose below.
    view = Utils.findRequiredView(source, R.id.lin_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgClose, "method 'onViewClicked'");
    closeView = view;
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
    BuyGoodsSuccessDialog target = this.target;
    // this.target is nulled before cleanup, which turns any second call into the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrder = null;
    target.mtvHint = null;
    target.mImgCopy = null;

    // Detaching the listeners stops later clicks from reaching a dialog whose fields are now null.
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
