/*
 * Binds the views of LiveFragment's layout to its fields and sends clicks on nine views to its one
 * onViewClicked(View) handler, which can tell them apart by the clicked view. The constructor
 * looks up each view under the given root and fails if one is absent or of the wrong class. It
 * keeps each clickable view in a private field. unbind later uses those fields to detach the
 * listeners and nulls every fragment field it set. Construct it once the layout exists, and call
 * unbind once when those views go away.
 */
package com.pridatra.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pridatra.app.R;
import com.pridatra.app.view.AnimatorLove;
import com.pridatra.app.view.MarqueTextView;
import com.pridatra.app.view.NestedRecyclerView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private LiveFragment target;

  /**
   * Clickable views are held here because unbind needs each one to remove its listener. Three of
   * them (lin_more, lin_game_info, mImgGift) have no field on the fragment at all.
   */
  private View tvCommentView;

  private View ivBetView;

  private View ivBetDisableView;

  private View linMsgView;

  private View ivFullscreenView;

  private View ivMenuView;

  private View linMoreView;

  private View linGameInfoView;

  private View mImgGiftView;

  /**
   * Runs on the main thread. source is the root that the ids are searched under. An id that is not
   * found, or is found with a different class, throws IllegalStateException with the quoted field
   * text in the message, so the layout and the fragment's fields must stay in step.
   */
  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched untyped first so the same instance can be cast
    // into the fragment field, stored for unbind and given a listener.
    View view;
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.animLove = Utils.findRequiredViewAsType(source, R.id.anim_love, "field 'animLove'", AnimatorLove.class);
    target.flPlay = Utils.findRequiredViewAsType(source, R.id.fl_play, "field 'flPlay'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", SVGAImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // Clickable views are found with findRequiredView and then cast, so a failure message names
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a double tap runs the handler once. The clicked view is passed on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flBet = Utils.findRequiredViewAsType(source, R.id.fl_bet, "field 'flBet'", FrameLayout.class);
    // Bet image uses the same handler as the comment view, so the fragment must tell them apart by
    // id, not by handler.
    view = Utils.findRequiredView(source, R.id.iv_bet, "field 'ivBet' and method 'onViewClicked'");
    target.ivBet = Utils.castView(view, R.id.iv_bet, "field 'ivBet'", SVGAImageView.class);
    ivBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The disabled bet image gets its own listener, so a tap on it also reaches onViewClicked,
    // where the fragment can react to a bet that is not available.
    view = Utils.findRequiredView(source, R.id.iv_bet_disable, "field 'ivBetDisable' and method 'onViewClicked'");
    target.ivBetDisable = Utils.castView(view, R.id.iv_bet_disable, "field 'ivBetDisable'", ImageView.class);
    ivBetDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain typed lookups like this one only store the view on the fragment; no click handling is
    // attached.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", NestedRecyclerView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_msg, "field 'linMsg' and method 'onViewClicked'");
    target.linMsg = Utils.castView(view, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
    linMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgAmount = Utils.findRequiredViewAsType(source, R.id.tv_msg_amount, "field 'tvMsgAmount'", TextView.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    target.linGift = Utils.findRequiredViewAsType(source, R.id.lin_gift, "field 'linGift'", LinearLayout.class);
    target.tvNewround = Utils.findRequiredViewAsType(source, R.id.tv_newround, "field 'tvNewround'", TextView.class);
    target.ivGameLogo = Utils.findRequiredViewAsType(source, R.id.iv_game_logo, "field 'ivGameLogo'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvAnchorFrom = Utils.findRequiredViewAsType(source, R.id.tv_anchor_from, "field 'tvAnchorFrom'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'onViewClicked'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottieLoading = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'lottieLoading'", SVGAImageView.class);
    target.linAnchorInfo = Utils.findRequiredViewAsType(source, R.id.lin_anchor_info, "field 'linAnchorInfo'", LinearLayout.class);
    target.linRoomInfo = Utils.findRequiredViewAsType(source, R.id.lin_room_info, "field 'linRoomInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMarqueTextView = Utils.findRequiredViewAsType(source, R.id.mMarqueTextView, "field 'mMarqueTextView'", MarqueTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mLinAd = Utils.findRequiredViewAsType(source, R.id.mLinAd, "field 'mLinAd'", LinearLayout.class);
    target.mLinNotice = Utils.findRequiredViewAsType(source, R.id.mLinNotice, "field 'mLinNotice'", LinearLayout.class);
    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.mImgHome, "field 'mImgHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.mTvHome, "field 'mTvHome'", TextView.class);
    target.mImgAway = Utils.findRequiredViewAsType(source, R.id.mImgAway, "field 'mImgAway'", ImageView.class);
    target.mTvAway = Utils.findRequiredViewAsType(source, R.id.mTvAway, "field 'mTvAway'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mLinSer = Utils.findRequiredViewAsType(source, R.id.mLinSer, "field 'mLinSer'", LinearLayout.class);
    target.mImgFengmian = Utils.findRequiredViewAsType(source, R.id.mImgFengmian, "field 'mImgFengmian'", ImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.mTvStart, "field 'mTvStart'", TextView.class);
    // The last three clickable views are bound only for their click. The private field is the only
    // reference kept to each.
    view = Utils.findRequiredView(source, R.id.lin_more, "method 'onViewClicked'");
    linMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_game_info, "method 'onViewClicked'");
    linGameInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgGift, "method 'onViewClicked'");
    mImgGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings exactly once; a second call throws because target is already null. Any
   * override must call through to this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled first, so the binding counts as cleared before any
    // fragment field is touched.
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding these views once its view hierarchy is gone.
    target.flRoot = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvHot = null;
    target.tvLike = null;
    target.animLove = null;
    target.flPlay = null;
    target.videoView = null;
    target.ivMore = null;
    target.tvMore = null;
    target.tvComment = null;
    target.flBet = null;
    target.ivBet = null;
    target.ivBetDisable = null;
    target.rvComment = null;
    target.rvAd = null;
    target.linBottom = null;
    target.linMsg = null;
    target.tvMsgAmount = null;
    target.flComment = null;
    target.linGift = null;
    target.tvNewround = null;
    target.ivGameLogo = null;
    target.tvGameName = null;
    target.tvAnchorFrom = null;
    target.tvRoomId = null;
    target.tvRoomName = null;
    target.ivFullscreen = null;
    target.lottieLoading = null;
    target.linAnchorInfo = null;
    target.linRoomInfo = null;
    target.ivMenu = null;
    target.mMarqueTextView = null;
    target.banner = null;
    target.mLinAd = null;
    target.mLinNotice = null;
    target.mImgHome = null;
    target.mTvHome = null;
    target.mImgAway = null;
    target.mTvAway = null;
    target.mTvTime = null;
    target.mLinSer = null;
    target.mImgFengmian = null;
    target.mTvStart = null;

    // Each listener captures the fragment, so it is removed before the field is dropped; otherwise
    // any view that outlives the binding would keep the fragment reachable. None of these fields
    // can be null here, because the constructor either set them all or threw.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivBetView.setOnClickListener(null);
    ivBetView = null;
    ivBetDisableView.setOnClickListener(null);
    ivBetDisableView = null;
    linMsgView.setOnClickListener(null);
    linMsgView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    linMoreView.setOnClickListener(null);
    linMoreView = null;
    linGameInfoView.setOnClickListener(null);
    linGameInfoView = null;
    mImgGiftView.setOnClickListener(null);
    mImgGiftView = null;
  }
}
