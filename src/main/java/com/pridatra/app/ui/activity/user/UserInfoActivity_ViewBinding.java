/*
 * Connects UserInfoActivity's fields to its layout views. Clicks on the avatar, nickname and
 * introduction rows and the back icon are sent to onViewClicked. Each clickable view is kept in
 * its own field so unbind can remove its listener. unbind then nulls the activity's view fields
 * and its own target, and throws if run a second time.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridatra.app.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View linAvatarView;

  private View linNickNameView;

  private View linIntroduceView;

  private View ivBackView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // LinearLayout; the string is only the error text.
    view = Utils.findRequiredView(source, R.id.lin_avatar, "field 'linAvatar' and method 'onViewClicked'");
    target.linAvatar = Utils.castView(view, R.id.lin_avatar, "field 'linAvatar'", LinearLayout.class);
    linAvatarView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // which helps keep a row from opening its editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_nick_name, "field 'linNickName' and method 'onViewClicked'");
    target.linNickName = Utils.castView(view, R.id.lin_nick_name, "field 'linNickName'", LinearLayout.class);
    linNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_introduce, "field 'linIntroduce' and method 'onViewClicked'");
    target.linIntroduce = Utils.castView(view, R.id.lin_introduce, "field 'linIntroduce'", LinearLayout.class);
    linIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is routed to onViewClicked but has no field of its own, so only its listener
    // is cleared later.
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind throw.
    this.target = null;

    // Dropping these references leaves the activity holding no bound views once unbinding is done.
    target.tvLeft = null;
    target.tvIdentify = null;
    target.ivAvatar = null;
    target.linAvatar = null;
    target.tvNickname = null;
    target.linNickName = null;
    target.tvIntroduce = null;
    target.linIntroduce = null;

    // Listeners are removed before the references are dropped, so the rows and back icon stop
    // calling into the activity.
    linAvatarView.setOnClickListener(null);
    linAvatarView = null;
    linNickNameView.setOnClickListener(null);
    linNickNameView = null;
    linIntroduceView.setOnClickListener(null);
    linIntroduceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
