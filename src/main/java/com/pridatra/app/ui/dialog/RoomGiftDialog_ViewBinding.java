/*
 * Connects RoomGiftDialog's view fields to the views of an inflated layout and routes clicks from
 * twenty views to the single target.onViewClicked handler. The constructor finds each required
 * view and stores the typed view in the dialog where it has a field. It also keeps a private
 * reference to each clickable view and installs a DebouncingOnClickListener on it. unbind undoes
 * this: it drops the target, nulls every dialog field it set, then detaches each click listener
 * through the kept references. Construction must complete before unbind, which dereferences every
 * kept reference without a null check.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class RoomGiftDialog_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind; a null here means the bindings are
   * already cleared.
   */
  private RoomGiftDialog target;

  /**
   * Each ...ClickView field holds a view that received a click listener, so unbind can remove
   * exactly those listeners after the dialog's own fields are nulled.
   */
  private View mtvMoneyClickView;

  private View mLinContentClickView;

  private View mlinGiftClickView;

  private View mLinContent1ClickView;

  private View mlinGift1ClickView;

  private View mLinContent2ClickView;

  private View mlinGift2ClickView;

  private View mLinContent3ClickView;

  private View mlinGift3ClickView;

  private View mLinContent4ClickView;

  private View mlinGift4ClickView;

  private View mLinContent5ClickView;

  private View mlinGift5ClickView;

  private View mLinContent6ClickView;

  private View mlinGift6ClickView;

  private View mLinContent7ClickView;

  private View mlinGift7ClickView;

  /**
   * mTvView, mImgRecharge and mImgright are kept only here. The dialog has no fields for them, so
   * these references are the only way unbind can reach their listeners.
   */
  private View mTvViewClickView;

  private View mImgRechargeClickView;

  private View mImgrightClickView;

  @UiThread
  public RoomGiftDialog_ViewBinding(RoomGiftDialog target, View source) {
    // Stored for unbind. The listeners below use the captured target parameter, not this field, so
    // clearing the field alone would not stop them reaching the dialog.
    this.target = target;

    // Reused for every clickable view. findRequiredView returns it untyped, so the same instance
    // can be cast into the dialog's field and also kept as the listener holder.
    View view;
    // The description string only feeds the error Butter Knife raises when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.mtvMoney, "field 'mtvMoney' and method 'onViewClicked'");
    // castView fails if the view is not a TextView. mtvMoney is a different id from mTvMoney
    // below, differing only in case, and only this one is clickable.
    target.mtvMoney = Utils.castView(view, R.id.mtvMoney, "field 'mtvMoney'", TextView.class);
    mtvMoneyClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous debounced click
    // and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; it is the only argument that differs between the twenty
        // listeners sharing onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // This is slot 0 of eight parallel groups (no suffix, then 1 to 7). Each group has a clickable
    // mLinContent and mlinGift, plus mImgLian and mTvMoney fields that get no listener.
    view = Utils.findRequiredView(source, R.id.mLinContent, "field 'mLinContent' and method 'onViewClicked'");
    target.mLinContent = Utils.castView(view, R.id.mLinContent, "field 'mLinContent'", LinearLayout.class);
    mLinContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are bound as typed fields only; no listener is attached, so unbind just nulls them.
    target.mImgLian = Utils.findRequiredViewAsType(source, R.id.mImgLian, "field 'mImgLian'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift, "field 'mlinGift' and method 'onViewClicked'");
    target.mlinGift = Utils.castView(view, R.id.mlinGift, "field 'mlinGift'", LinearLayout.class);
    mlinGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 1 repeats slot 0's four bindings with the 1 suffix, and slots 2 to 7 follow the same
    // pattern. A new slot needs all four lookups, a ClickView field per clickable view and
    // matching unbind lines.
    view = Utils.findRequiredView(source, R.id.mLinContent1, "field 'mLinContent1' and method 'onViewClicked'");
    target.mLinContent1 = Utils.castView(view, R.id.mLinContent1, "field 'mLinContent1'", LinearLayout.class);
    mLinContent1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If the layout lacks either id, construction stops here with a message naming the field, e.g.
    // field 'mImgLian1'.
    target.mImgLian1 = Utils.findRequiredViewAsType(source, R.id.mImgLian1, "field 'mImgLian1'", ImageView.class);
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.mTvMoney1, "field 'mTvMoney1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift1, "field 'mlinGift1' and method 'onViewClicked'");
    target.mlinGift1 = Utils.castView(view, R.id.mlinGift1, "field 'mlinGift1'", LinearLayout.class);
    mlinGift1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinContent2, "field 'mLinContent2' and method 'onViewClicked'");
    target.mLinContent2 = Utils.castView(view, R.id.mLinContent2, "field 'mLinContent2'", LinearLayout.class);
    mLinContent2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgLian2 = Utils.findRequiredViewAsType(source, R.id.mImgLian2, "field 'mImgLian2'", ImageView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.mTvMoney2, "field 'mTvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift2, "field 'mlinGift2' and method 'onViewClicked'");
    target.mlinGift2 = Utils.castView(view, R.id.mlinGift2, "field 'mlinGift2'", LinearLayout.class);
    mlinGift2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every slot's views must exist in the layout, because findRequiredView throws on a missing id
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.mLinContent3, "field 'mLinContent3' and method 'onViewClicked'");
    target.mLinContent3 = Utils.castView(view, R.id.mLinContent3, "field 'mLinContent3'", LinearLayout.class);
    mLinContent3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgLian3 = Utils.findRequiredViewAsType(source, R.id.mImgLian3, "field 'mImgLian3'", ImageView.class);
    target.mTvMoney3 = Utils.findRequiredViewAsType(source, R.id.mTvMoney3, "field 'mTvMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift3, "field 'mlinGift3' and method 'onViewClicked'");
    target.mlinGift3 = Utils.castView(view, R.id.mlinGift3, "field 'mlinGift3'", LinearLayout.class);
    mlinGift3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A type mismatch here is reported with the field name from the description, which ties the
    // exception back to this lookup.
    view = Utils.findRequiredView(source, R.id.mLinContent4, "field 'mLinContent4' and method 'onViewClicked'");
    target.mLinContent4 = Utils.castView(view, R.id.mLinContent4, "field 'mLinContent4'", LinearLayout.class);
    mLinContent4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgLian4 = Utils.findRequiredViewAsType(source, R.id.mImgLian4, "field 'mImgLian4'", ImageView.class);
    target.mTvMoney4 = Utils.findRequiredViewAsType(source, R.id.mTvMoney4, "field 'mTvMoney4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift4, "field 'mlinGift4' and method 'onViewClicked'");
    target.mlinGift4 = Utils.castView(view, R.id.mlinGift4, "field 'mlinGift4'", LinearLayout.class);
    mlinGift4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinContent5, "field 'mLinContent5' and method 'onViewClicked'");
    target.mLinContent5 = Utils.castView(view, R.id.mLinContent5, "field 'mLinContent5'", LinearLayout.class);
    mLinContent5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgLian5 = Utils.findRequiredViewAsType(source, R.id.mImgLian5, "field 'mImgLian5'", ImageView.class);
    target.mTvMoney5 = Utils.findRequiredViewAsType(source, R.id.mTvMoney5, "field 'mTvMoney5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift5, "field 'mlinGift5' and method 'onViewClicked'");
    target.mlinGift5 = Utils.castView(view, R.id.mlinGift5, "field 'mlinGift5'", LinearLayout.class);
    mlinGift5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinContent6, "field 'mLinContent6' and method 'onViewClicked'");
    target.mLinContent6 = Utils.castView(view, R.id.mLinContent6, "field 'mLinContent6'", LinearLayout.class);
    mLinContent6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgLian6 = Utils.findRequiredViewAsType(source, R.id.mImgLian6, "field 'mImgLian6'", ImageView.class);
    target.mTvMoney6 = Utils.findRequiredViewAsType(source, R.id.mTvMoney6, "field 'mTvMoney6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift6, "field 'mlinGift6' and method 'onViewClicked'");
    target.mlinGift6 = Utils.castView(view, R.id.mlinGift6, "field 'mlinGift6'", LinearLayout.class);
    mlinGift6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 7 is the last; its eight slots line up with the eight mTvName fields bound after it.
    view = Utils.findRequiredView(source, R.id.mLinContent7, "field 'mLinContent7' and method 'onViewClicked'");
    target.mLinContent7 = Utils.castView(view, R.id.mLinContent7, "field 'mLinContent7'", LinearLayout.class);
    mLinContent7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgLian7 = Utils.findRequiredViewAsType(source, R.id.mImgLian7, "field 'mImgLian7'", ImageView.class);
    target.mTvMoney7 = Utils.findRequiredViewAsType(source, R.id.mTvMoney7, "field 'mTvMoney7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mlinGift7, "field 'mlinGift7' and method 'onViewClicked'");
    target.mlinGift7 = Utils.castView(view, R.id.mlinGift7, "field 'mlinGift7'", LinearLayout.class);
    mlinGift7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name labels for slots 0 to 7, bound without listeners.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.mTvName1, "field 'mTvName1'", TextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.mTvName2, "field 'mTvName2'", TextView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.mTvName3, "field 'mTvName3'", TextView.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.mTvName4, "field 'mTvName4'", TextView.class);
    target.mTvName5 = Utils.findRequiredViewAsType(source, R.id.mTvName5, "field 'mTvName5'", TextView.class);
    target.mTvName6 = Utils.findRequiredViewAsType(source, R.id.mTvName6, "field 'mTvName6'", TextView.class);
    target.mTvName7 = Utils.findRequiredViewAsType(source, R.id.mTvName7, "field 'mTvName7'", TextView.class);
    // Eight FrameLayout fields with no listeners; each id must resolve to a FrameLayout or the
    // cast check throws.
    target.mFlLove = Utils.findRequiredViewAsType(source, R.id.mFlLove, "field 'mFlLove'", FrameLayout.class);
    target.mFlpear = Utils.findRequiredViewAsType(source, R.id.mFlpear, "field 'mFlpear'", FrameLayout.class);
    target.mFlBbt = Utils.findRequiredViewAsType(source, R.id.mFlBbt, "field 'mFlBbt'", FrameLayout.class);
    target.mFlMeigui = Utils.findRequiredViewAsType(source, R.id.mFlMeigui, "field 'mFlMeigui'", FrameLayout.class);
    target.mFlReqiqiu = Utils.findRequiredViewAsType(source, R.id.mFlReqiqiu, "field 'mFlReqiqiu'", FrameLayout.class);
    target.mFlMojing = Utils.findRequiredViewAsType(source, R.id.mFlMojing, "field 'mFlMojing'", FrameLayout.class);
    target.mFlJianianhua = Utils.findRequiredViewAsType(source, R.id.mFlJianianhua, "field 'mFlJianianhua'", FrameLayout.class);
    target.mFlNotice = Utils.findRequiredViewAsType(source, R.id.mFlNotice, "field 'mFlNotice'", FrameLayout.class);
    // The lookup is still required: a layout without mTvView makes the constructor throw even
    // though no dialog field depends on it.
    view = Utils.findRequiredView(source, R.id.mTvView, "method 'onViewClicked'");
    mTvViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgRecharge, "method 'onViewClicked'");
    mImgRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the twenty listener registrations; each registration here needs a
    // matching setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.mImgright, "method 'onViewClicked'");
    mImgrightClickView = view;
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
    // Copied to a local before the field is cleared, so the field nulling below still has the
    // dialog.
    RoomGiftDialog target = this.target;
    // Unbinding twice throws rather than doing nothing, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every dialog field the constructor set, in the same order, so the dialog holds no
    // bound view references afterwards; using them then gives NullPointerException.
    target.mtvMoney = null;
    target.mLinContent = null;
    target.mImgLian = null;
    target.mTvMoney = null;
    target.mlinGift = null;
    target.mLinContent1 = null;
    target.mImgLian1 = null;
    target.mTvMoney1 = null;
    target.mlinGift1 = null;
    target.mLinContent2 = null;
    target.mImgLian2 = null;
    target.mTvMoney2 = null;
    target.mlinGift2 = null;
    target.mLinContent3 = null;
    target.mImgLian3 = null;
    target.mTvMoney3 = null;
    target.mlinGift3 = null;
    target.mLinContent4 = null;
    target.mImgLian4 = null;
    target.mTvMoney4 = null;
    target.mlinGift4 = null;
    target.mLinContent5 = null;
    target.mImgLian5 = null;
    target.mTvMoney5 = null;
    target.mlinGift5 = null;
    target.mLinContent6 = null;
    target.mImgLian6 = null;
    target.mTvMoney6 = null;
    target.mlinGift6 = null;
    target.mLinContent7 = null;
    target.mImgLian7 = null;
    target.mTvMoney7 = null;
    target.mlinGift7 = null;
    target.mTvName = null;
    target.mTvName1 = null;
    target.mTvName2 = null;
    target.mTvName3 = null;
    target.mTvName4 = null;
    target.mTvName5 = null;
    target.mTvName6 = null;
    target.mTvName7 = null;
    target.mFlLove = null;
    target.mFlpear = null;
    target.mFlBbt = null;
    target.mFlMeigui = null;
    target.mFlReqiqiu = null;
    target.mFlMojing = null;
    target.mFlJianianhua = null;
    target.mFlNotice = null;

    // Detaching matters because each listener captured the dialog directly; left in place, the
    // views would keep the dialog reachable and clicks would still reach onViewClicked.
    mtvMoneyClickView.setOnClickListener(null);
    mtvMoneyClickView = null;
    mLinContentClickView.setOnClickListener(null);
    mLinContentClickView = null;
    mlinGiftClickView.setOnClickListener(null);
    mlinGiftClickView = null;
    mLinContent1ClickView.setOnClickListener(null);
    mLinContent1ClickView = null;
    mlinGift1ClickView.setOnClickListener(null);
    mlinGift1ClickView = null;
    mLinContent2ClickView.setOnClickListener(null);
    mLinContent2ClickView = null;
    mlinGift2ClickView.setOnClickListener(null);
    mlinGift2ClickView = null;
    mLinContent3ClickView.setOnClickListener(null);
    mLinContent3ClickView = null;
    mlinGift3ClickView.setOnClickListener(null);
    mlinGift3ClickView = null;
    mLinContent4ClickView.setOnClickListener(null);
    mLinContent4ClickView = null;
    mlinGift4ClickView.setOnClickListener(null);
    mlinGift4ClickView = null;
    mLinContent5ClickView.setOnClickListener(null);
    mLinContent5ClickView = null;
    mlinGift5ClickView.setOnClickListener(null);
    mlinGift5ClickView = null;
    mLinContent6ClickView.setOnClickListener(null);
    mLinContent6ClickView = null;
    mlinGift6ClickView.setOnClickListener(null);
    mlinGift6ClickView = null;
    mLinContent7ClickView.setOnClickListener(null);
    mLinContent7ClickView = null;
    mlinGift7ClickView.setOnClickListener(null);
    mlinGift7ClickView = null;
    // The click-only views are detached the same way. After this every ClickView field is null,
    // and a repeat unbind throws at the target check before reaching these lines.
    mTvViewClickView.setOnClickListener(null);
    mTvViewClickView = null;
    mImgRechargeClickView.setOnClickListener(null);
    mImgRechargeClickView = null;
    mImgrightClickView.setOnClickListener(null);
    mImgrightClickView = null;
  }
}
