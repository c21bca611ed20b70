/*
 * Connects a FullScreenFragment to its inflated layout. The constructor finds each required child
 * under the source view by resource id, checks it against the expected widget class, and assigns
 * it to the matching fragment field. Ten of these views also get a click listener that forwards to
 * the fragment's one onViewClicked method. The clickable views are also held here, so that unbind,
 * which must run once after construction, can detach their listeners after clearing the fragment's
 * fields.
 */
package com.pridatra.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pridatra.app.R;
import com.pridatra.app.tools.videogesture.ShowChangeLayout;
import com.pridatra.app.tools.videogesture.VideoGestureRelativeLayout;
import com.pridatra.app.view.AnimatorLove;
import com.pridatra.app.view.MarqueTextView;

public class FullScreenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null and also uses it to detect a
   * second call.
   */
  private FullScreenFragment target;

  /**
   * This View field and the ones after it hold each clickable view so that unbind can remove its
   * listener. They are set only in the constructor.
   */
  private View tvCommentView;

  private View ivQualityStatusView;

  private View ivDanmuStatusView;

  private View ivCloseView;

  private View ivBlockView;

  private View ivBetView;

  private View ivBetDisableView;

  private View ivLockView;

  private View mImgGiftView;

  private View ivGameMoreView;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated under source. A
   * missing id or a wrong widget class makes that lookup throw IllegalStateException, which stops
   * binding partway and leaves later fields unset.
   */
  @UiThread
  public FullScreenFragment_ViewBinding(final FullScreenFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched once as a plain View, cast for the fragment
    // field, kept in a holder field, and then given a listener.
    View view;
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.animLove = Utils.findRequiredViewAsType(source, R.id.anim_love, "field 'animLove'", AnimatorLove.class);
    // The description string is used in the error raised when the id is missing, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // Each listener captures the final target parameter, not this.target, so it keeps calling the
    // fragment until unbind removes it. DebouncingOnClickListener drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmu_view, "field 'danMuView'", DanMuView.class);
    target.mSp1 = Utils.findRequiredViewAsType(source, R.id.mSp1, "field 'mSp1'", Space.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.mSp2, "field 'mSp2'", Space.class);
    target.mSp3 = Utils.findRequiredViewAsType(source, R.id.mSp3, "field 'mSp3'", Space.class);
    target.mSp4 = Utils.findRequiredViewAsType(source, R.id.mSp4, "field 'mSp4'", Space.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quality_status, "field 'ivQualityStatus' and method 'onViewClicked'");
    target.ivQualityStatus = Utils.castView(view, R.id.iv_quality_status, "field 'ivQualityStatus'", ImageView.class);
    ivQualityStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danmu_status, "field 'ivDanmuStatus' and method 'onViewClicked'");
    target.ivDanmuStatus = Utils.castView(view, R.id.iv_danmu_status, "field 'ivDanmuStatus'", ImageView.class);
    ivDanmuStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_block, "field 'ivBlock' and method 'onViewClicked'");
    target.ivBlock = Utils.castView(view, R.id.iv_block, "field 'ivBlock'", ImageView.class);
    ivBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id fl_bet must be a LinearLayout or a subclass of it, otherwise the lookup
    // fails.
    target.flBet = Utils.findRequiredViewAsType(source, R.id.fl_bet, "field 'flBet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bet, "field 'ivBet' and method 'onViewClicked'");
    // ivBet is checked as an SVGAImageView, while ivBetDisable below is a plain ImageView. Both
    // forward their clicks to the same handler.
    target.ivBet = Utils.castView(view, R.id.iv_bet, "field 'ivBet'", SVGAImageView.class);
    ivBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bet_disable, "field 'ivBetDisable' and method 'onViewClicked'");
    target.ivBetDisable = Utils.castView(view, R.id.iv_bet_disable, "field 'ivBetDisable'", ImageView.class);
    ivBetDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onViewClicked'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAnchorFrom = Utils.findRequiredViewAsType(source, R.id.tv_anchor_from, "field 'tvAnchorFrom'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    // lottieLoading is bound as an SVGAImageView, the same class as ivBet, but gets no listener.
    target.lottieLoading = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'lottieLoading'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.mImgGift, "field 'mImgGift' and method 'onViewClicked'");
    target.mImgGift = Utils.castView(view, R.id.mImgGift, "field 'mImgGift'", ImageView.class);
    mImgGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scl = Utils.findRequiredViewAsType(source, R.id.scl, "field 'scl'", ShowChangeLayout.class);
    target.videoGestureLl = Utils.findRequiredViewAsType(source, R.id.video_gesture_ll, "field 'videoGestureLl'", VideoGestureRelativeLayout.class);
    target.tvNewround = Utils.findRequiredViewAsType(source, R.id.tv_newround, "field 'tvNewround'", TextView.class);
    target.mLinNotice = Utils.findRequiredViewAsType(source, R.id.mLinNotice, "field 'mLinNotice'", LinearLayout.class);
    target.mMarqueTextView = Utils.findRequiredViewAsType(source, R.id.mMarqueTextView, "field 'mMarqueTextView'", MarqueTextView.class);
    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.mImgHome, "field 'mImgHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.mTvHome, "field 'mTvHome'", TextView.class);
    target.mImgAway = Utils.findRequiredViewAsType(source, R.id.mImgAway, "field 'mImgAway'", ImageView.class);
    target.mTvAway = Utils.findRequiredViewAsType(source, R.id.mTvAway, "field 'mTvAway'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mLinSer = Utils.findRequiredViewAsType(source, R.id.mLinSer, "field 'mLinSer'", LinearLayout.class);
    target.mImgFengmian = Utils.findRequiredViewAsType(source, R.id.mImgFengmian, "field 'mImgFengmian'", ImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.mTvStart, "field 'mTvStart'", TextView.class);
    // iv_game_more is the only clickable view with no fragment field. It is looked up only to
    // attach the listener, so the fragment can reach it only through the View passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_game_more, "method 'onViewClicked'");
    ivGameMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenFragment target = this.target;
    // A second call throws instead of doing nothing, because the listener holder fields would
    // already be null and detaching them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the fragment stops referencing these views. The order matches
    // the order in which they were bound.
    target.flRoot = null;
    target.animLove = null;
    target.tvComment = null;
    target.linBottom = null;
    target.danMuView = null;
    target.mSp1 = null;
    target.mSp2 = null;
    target.mSp3 = null;
    target.mSp4 = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvHot = null;
    target.tvLike = null;
    target.ivQualityStatus = null;
    target.ivDanmuStatus = null;
    target.ivClose = null;
    target.linTop = null;
    target.ivBlock = null;
    target.flBet = null;
    target.ivBet = null;
    target.ivBetDisable = null;
    target.ivLock = null;
    target.tvAnchorFrom = null;
    target.tvRoomId = null;
    target.lottieLoading = null;
    target.mImgGift = null;
    target.scl = null;
    target.videoGestureLl = null;
    target.tvNewround = null;
    target.mLinNotice = null;
    target.mMarqueTextView = null;
    target.mImgHome = null;
    target.mTvHome = null;
    target.mImgAway = null;
    target.mTvAway = null;
    target.mTvTime = null;
    target.mLinSer = null;
    target.mImgFengmian = null;
    target.mTvStart = null;

    // Detaching each listener removes the view's hold on the captured fragment. The holder field
    // is then cleared.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivQualityStatusView.setOnClickListener(null);
    ivQualityStatusView = null;
    ivDanmuStatusView.setOnClickListener(null);
    ivDanmuStatusView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBlockView.setOnClickListener(null);
    ivBlockView = null;
    ivBetView.setOnClickListener(null);
    ivBetView = null;
    ivBetDisableView.setOnClickListener(null);
    ivBetDisableView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
    mImgGiftView.setOnClickListener(null);
    mImgGiftView = null;
    // ivGameMore had no fragment field to null above, so this is the only cleanup it gets.
    ivGameMoreView.setOnClickListener(null);
    ivGameMoreView = null;
  }
}
