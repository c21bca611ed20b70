/*
 * Binds a DanMuChooseDialog to its layout. The constructor fills the dialog's fifteen view fields
 * by id and sends mTvDefault clicks through a DebouncingOnClickListener to onViewClicked, and
 * unbind sets those fields back to null. Only mTvDefault gets a handler here; the type icons,
 * their labels and the size labels receive listeners later in initViewAndData, which uses these
 * fields, so binding has to run first.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;
import com.suke.widget.SwitchButton;

public class DanMuChooseDialog_ViewBinding implements Unbinder {
  private DanMuChooseDialog target;

  /**
   * Held only so unbind can remove the click listener from the default label.
   */
  private View mTvDefaultView;

  @UiThread
  public DanMuChooseDialog_ViewBinding(final DanMuChooseDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch fails at bind time instead of later.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, which is why the error text names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.mTvDefault, "field 'mTvDefault' and method 'onViewClicked'");
    target.mTvDefault = Utils.castView(view, R.id.mTvDefault, "field 'mTvDefault'", TextView.class);
    mTvDefaultView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap runs the reset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.mImgClose, "field 'mImgClose'", ImageView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.mTvClose, "field 'mTvClose'", TextView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.mImgTop, "field 'mImgTop'", ImageView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.mTvTop, "field 'mTvTop'", TextView.class);
    target.mImgCenter = Utils.findRequiredViewAsType(source, R.id.mImgCenter, "field 'mImgCenter'", ImageView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.mTvCenter, "field 'mTvCenter'", TextView.class);
    target.mImgFull = Utils.findRequiredViewAsType(source, R.id.mImgFull, "field 'mImgFull'", ImageView.class);
    target.mTvFull = Utils.findRequiredViewAsType(source, R.id.mTvFull, "field 'mTvFull'", TextView.class);
    target.mTvBig = Utils.findRequiredViewAsType(source, R.id.mTvBig, "field 'mTvBig'", TextView.class);
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.mTvMiddle, "field 'mTvMiddle'", TextView.class);
    target.mTvSmall = Utils.findRequiredViewAsType(source, R.id.mTvSmall, "field 'mTvSmall'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanMuChooseDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.mTvProgress = null;
    target.mTvDefault = null;
    target.mImgClose = null;
    target.mTvClose = null;
    target.mImgTop = null;
    target.mTvTop = null;
    target.mImgCenter = null;
    target.mTvCenter = null;
    target.mImgFull = null;
    target.mTvFull = null;
    target.mTvBig = null;
    target.mTvMiddle = null;
    target.mTvSmall = null;
    target.switch_button = null;

    // Removing the listener drops its reference to the dialog, so the label can no longer call
    // onViewClicked after unbinding.
    mTvDefaultView.setOnClickListener(null);
    mTvDefaultView = null;
  }
}
