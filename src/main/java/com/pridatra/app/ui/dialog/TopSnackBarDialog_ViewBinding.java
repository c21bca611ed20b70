/*
 * Looks up TopSnackBarDialog's avatar, nickname, content and banner container views in the
 * inflated layout and assigns them to its fields. No click listeners are attached, since the
 * banner handles its own touches.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class TopSnackBarDialog_ViewBinding implements Unbinder {
  private TopSnackBarDialog target;

  @UiThread
  public TopSnackBarDialog_ViewBinding(TopSnackBarDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or belongs to a different view type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopSnackBarDialog target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.linContent = null;
  }
}
