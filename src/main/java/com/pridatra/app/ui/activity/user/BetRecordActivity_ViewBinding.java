/*
 * Binds BetRecordActivity's views to its fields and routes clicks on six views to its single
 * onViewClicked handler, then reverses both in unbind. The constructor looks each view up by id
 * under a source view and casts it to the field's type. For clickable views it also keeps the view
 * in a private field, so unbind can detach the listener later. The target reference doubles as the
 * bound state: the constructor sets it and unbind clears it before anything else.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pridatra.app.R;

public class BetRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private BetRecordActivity target;

  /**
   * This and the View fields below exist only so unbind can remove the click listeners; ivBackView
   * has no matching field on the activity.
   */
  private View mImgRight1View;

  private View tvAllSelectView;

  private View tvCancelView;

  private View tvSureView;

  private View ivCheckView;

  private View ivBackView;

  @UiThread
  public BetRecordActivity_ViewBinding(BetRecordActivity target) {
    // Without an explicit root, lookups run against the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetRecordActivity_ViewBinding(final BetRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // findRequiredView throws if the id is not found under source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.mImg_right1, "field 'mImg_right1' and method 'onViewClicked'");
    target.mImg_right1 = Utils.castView(view, R.id.mImg_right1, "field 'mImg_right1'", ImageView.class);
    mImgRight1View = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.linGameType = Utils.findRequiredViewAsType(source, R.id.lin_game_type, "field 'linGameType'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    BetRecordActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind throw instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.mImg_right1 = null;
    target.linContent = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.linGameType = null;
    target.rvList = null;
    target.tvAllSelect = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.iv_check = null;

    // Each listener captures target, so detaching it lets these views drop their reference to the
    // activity.
    mImgRight1View.setOnClickListener(null);
    mImgRight1View = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
