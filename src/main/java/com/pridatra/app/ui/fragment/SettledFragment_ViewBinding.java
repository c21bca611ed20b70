/*
 * Binds SettledFragment's refresh layout and list from a root view in the constructor. unbind
 * clears both fields and can only be called once per binding.
 */
package com.pridatra.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatra.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SettledFragment_ViewBinding implements Unbinder {
  private SettledFragment target;

  @UiThread
  public SettledFragment_ViewBinding(SettledFragment target, View source) {
    this.target = target;

    // The view must be present with the expected type, or binding fails with the quoted field
    // description.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding its old views once unbound.
    target.srlRefresh = null;
    target.rvList = null;
  }
}
