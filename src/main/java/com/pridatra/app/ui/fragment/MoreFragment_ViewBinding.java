/*
 * Binds MoreFragment's four view fields from its layout and hooks the search and close views to
 * its two onViewClicked overloads. unbind nulls those fields and detaches both listeners, and it
 * may run only once.
 */
package com.pridatra.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridatra.app.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  private View linSearchView;

  private View mLinCloseView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    target.linMore = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'linMore'", LinearLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    View view;
    // The search view has no field. Its click calls the no-argument overload, which opens search.
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onViewClicked'");
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The close view calls the View overload instead, which branches on the clicked id.
    view = Utils.findRequiredView(source, R.id.mLinClose, "method 'onViewClicked'");
    mLinCloseView = view;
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
    MoreFragment target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMore = null;
    target.flSearch = null;
    target.tabLayout = null;
    target.vpContent = null;

    // Removing the listeners drops their hold on the fragment.
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    mLinCloseView.setOnClickListener(null);
    mLinCloseView = null;
  }
}
