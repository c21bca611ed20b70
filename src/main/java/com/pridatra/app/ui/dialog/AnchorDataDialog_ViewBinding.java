/*
 * Connects AnchorDataDialog's annotated fields to views in its inflated layout and routes
 * back-icon clicks to onViewClicked. The constructor looks up each required id and fails if one is
 * missing. unbind reverses this once, nulling the fields and removing the click listener.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class AnchorDataDialog_ViewBinding implements Unbinder {
  private AnchorDataDialog target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View ivBackView;

  @UiThread
  public AnchorDataDialog_ViewBinding(final AnchorDataDialog dialog, View source) {
    target = dialog;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    dialog.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onViewClicked();
      }
    });
    dialog.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    dialog.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    dialog.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    dialog.mLinContent = Utils.findRequiredViewAsType(source, R.id.mLinContent, "field 'mLinContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorDataDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.rvList = null;
    target.rvSub = null;
    target.mLinContent = null;

    // Removing the listener drops the view's reference to the dialog captured by the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
