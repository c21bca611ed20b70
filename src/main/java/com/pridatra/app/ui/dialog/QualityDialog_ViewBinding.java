/*
 * Looks up QualityDialog's four view fields in an inflated layout and clears them again on unbind.
 * The constructor fails through Butter Knife if a required id is absent or has the wrong type.
 * unbind nulls target first, so a second call throws instead of clearing twice.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class QualityDialog_ViewBinding implements Unbinder {
  private QualityDialog target;

  @UiThread
  public QualityDialog_ViewBinding(QualityDialog target, View source) {
    this.target = target;

    target.tvQualityBlue = Utils.findRequiredViewAsType(source, R.id.tv_quality_blue, "field 'tvQualityBlue'", TextView.class);
    target.tvQualitySuper = Utils.findRequiredViewAsType(source, R.id.tv_quality_super, "field 'tvQualitySuper'", TextView.class);
    target.tvQualityHigh = Utils.findRequiredViewAsType(source, R.id.tv_quality_high, "field 'tvQualityHigh'", TextView.class);
    target.linQuality = Utils.findRequiredViewAsType(source, R.id.lin_quality, "field 'linQuality'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped. No listeners are set in this class, so the click
    // listeners QualityDialog installs stay on the views.
    target.tvQualityBlue = null;
    target.tvQualitySuper = null;
    target.tvQualityHigh = null;
    target.linQuality = null;
  }
}
