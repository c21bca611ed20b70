/*
 * Connects SendRecordActivity's title, right icon, tab strip and pager to its fields. Clicks on
 * the right icon and the back button go to onViewClicked, the pair listed in its @OnClick. unbind
 * is called once when the views are no longer needed. It clears those fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pridatra.app.R;

public class SendRecordActivity_ViewBinding implements Unbinder {
  private SendRecordActivity target;

  private View mImgRight1View;

  private View ivBackView;

  @UiThread
  public SendRecordActivity_ViewBinding(SendRecordActivity target) {
    // Searches the whole window's decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRecordActivity_ViewBinding(final SendRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvTitle'", TextView.class);
    // Throws if mImg_right1 is missing or is not an ImageView, so a layout mismatch shows up at
    // bind time.
    view = Utils.findRequiredView(source, R.id.mImg_right1, "field 'mImg_right1' and method 'onViewClicked'");
    target.mImg_right1 = Utils.castView(view, R.id.mImg_right1, "field 'mImg_right1'", ImageView.class);
    mImgRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The back button has no activity field. It is kept in ivBackView only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    SendRecordActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind fail fast instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mImg_right1 = null;
    target.tabLayout = null;
    target.vpContent = null;

    mImgRight1View.setOnClickListener(null);
    mImgRight1View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
