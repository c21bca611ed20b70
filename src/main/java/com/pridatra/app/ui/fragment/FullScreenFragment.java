/*
 * Drives the full-screen overlay of a live room. It takes a TXCloudVideoView handed over by the
 * parent HomeFragment, places it under its own controls, and fills the overlay from a LiveRoom:
 * host header, heat and likes, prediction button, quality, danmaku and match header.
 * initViewAndData reads both the video view and the room, so setUpFullScreen calls addVideoView
 * before setupLiveRoom. Playback is started and stopped through HomeFragment on resume, pause and
 * quality change. The locked and controlsShown flags, together with delayed runnables on one
 * Handler, decide which controls are visible, while websocket messages arrive through
 * dealWsMessage and EventBus events drive the timer, notice marquee, loading overlay and match
 * header.
 */
package com.pridatra.app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anbetter.danmuku.DanMuView;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.entity.CoinItem;
import com.pridatra.app.entity.GameNum;
import com.pridatra.app.entity.GiftInfo;
import com.pridatra.app.entity.LiveAnchorInfo;
import com.pridatra.app.entity.LiveBetRatio;
import com.pridatra.app.entity.LiveBetState;
import com.pridatra.app.entity.LiveFirstReward;
import com.pridatra.app.entity.LiveHeart;
import com.pridatra.app.entity.LiveLike;
import com.pridatra.app.entity.LiveMsg;
import com.pridatra.app.entity.LivePredict;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.entity.LiveState;
import com.pridatra.app.entity.LiveTotalReward;
import com.pridatra.app.entity.RoomContent;
import com.pridatra.app.entity.SeriesData;
import com.pridatra.app.event.LiveStartEnd;
import com.pridatra.app.event.LottingShowEvent;
import com.pridatra.app.event.SerShowEvent;
import com.pridatra.app.event.Time;
import com.pridatra.app.http.websocket.LiveWsManager;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.DanmuStyleManager;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LiveActionManager;
import com.pridatra.app.tools.NumberToCH;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.Spanny;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.tools.videogesture.ShowChangeLayout;
import com.pridatra.app.tools.videogesture.VideoGesture;
import com.pridatra.app.tools.videogesture.VideoGestureRelativeLayout;
import com.pridatra.app.ui.activity.login.LoginActivity;
import com.pridatra.app.ui.dialog.AnchorBetDialog;
import com.pridatra.app.ui.dialog.DanMuChooseDialog;
import com.pridatra.app.ui.dialog.InputDialog;
import com.pridatra.app.ui.dialog.QualityDialog;
import com.pridatra.app.ui.dialog.RoomGiftDialog;
import com.pridatra.app.ui.dialog.TopSnackBarDialog;
import com.pridatra.app.view.AnimatorLove;
import com.pridatra.app.view.MarqueTextView;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The control buttons switch the overlay between shown and hidden and reschedule a 4-second
 * auto-hide. removeHandlerCallbacks runs before each postDelayed, so at most one hide runnable is
 * pending.
 */
public class FullScreenFragment extends BaseFragment {

    @BindView(R.id.anim_love)
    AnimatorLove animLove;
    @BindView(R.id.danmu_view)
    DanMuView danMuView;
    @BindView(R.id.fl_bet)
    LinearLayout flBet;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_bet)
    SVGAImageView ivBet;
    @BindView(R.id.iv_bet_disable)
    ImageView ivBetDisable;
    @BindView(R.id.iv_danmu_status)
    ImageView ivDanmuStatus;
    @BindView(R.id.iv_quality_status)
    ImageView ivQualityStatus;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_block)
    ImageView ivBlock;
    @BindView(R.id.lottie_loading)
    SVGAImageView lottieLoading;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_anchor_from)
    TextView tvAnchorFrom;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_newround)
    TextView tvNewround;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.video_gesture_ll)
    VideoGestureRelativeLayout videoGestureLl;
    @BindView(R.id.scl)
    ShowChangeLayout scl;
    @BindView(R.id.mImgGift)
    ImageView mImgGift;
    @BindView(R.id.mLinNotice)
    LinearLayout mLinNotice;
    @BindView(R.id.mMarqueTextView)
    MarqueTextView mMarqueTextView;
    @BindView(R.id.mImgHome)
    ImageView mImgHome;
    @BindView(R.id.mImgAway)
    ImageView mImgAway;
    @BindView(R.id.mTvHome)
    TextView mTvHome;
    @BindView(R.id.mTvAway)
    TextView mTvAway;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mTvStart)
    TextView mTvStart;
    @BindView(R.id.mLinSer)
    LinearLayout mLinSer;
    @BindView(R.id.mSp1)
    Space mSp1;
    @BindView(R.id.mSp2)
    Space mSp2;
    @BindView(R.id.mSp3)
    Space mSp3;
    @BindView(R.id.mSp4)
    Space mSp4;
    @BindView(R.id.mImgFengmian)
    ImageView mImgFengmian;

    /**
     * Posts the auto-hide runnables. The no-argument constructor binds it to the looper of the
     * thread that creates the fragment.
     */
    Handler handler = new Handler();
    /**
     * Loaded from SPUtil.DANMU_SWITCH in initDanmu. It decides whether danmaku and the comment
     * entry are shown.
     */
    boolean danmuSwitchOn = true;
    /**
     * When true, the top and bottom bars stay hidden, the prediction button fades out, and taps
     * only bring the lock icon back.
     */
    boolean locked = false;
    /**
     * Set by lockShow and cleared by lockHide, so it follows the lock icon's fade. Most click
     * branches test it to choose between acting and only revealing the controls.
     */
    boolean controlsShown = true;
    /**
     * Index into liveRoom.getPlayUrlArray() of the quality being played. -1 means it has not been
     * derived yet, and setQualitySwitch searches for it only while it is negative.
     */
    int qualityIndex = -1;
    /**
     * Set by startLoadingAnimation and cleared by stopLoadingAnimation.
     */
    public boolean loading = false;

    /**
     * Fades flBet from alpha 1 to 0 over 1200 ms while locking. iv_bet ignores clicks until the
     * alpha is back to exactly 1.
     */
    ObjectAnimator fadeOutAnimator;

    VideoGesture videoGesture;
    Animation alphaInAnim;
    Animation alphaOutAnim;
    Animation topOutAnim, bottomInAnim, topInAnim, bottomOutAnim;

    LiveRoom liveRoom;
    /**
     * Lets onResume skip its first call, so playback is restarted only on later resumes.
     */
    private boolean firstResume = true;
    InputDialog inputDialog;
    AnchorBetDialog anchorBetDialog;
    QualityDialog qualityDialog;
    DanMuChooseDialog danMuChooseDialog;
    private RoomGiftDialog roomGiftDialog;

    /**
     * Built in initDanmu over danMuView and used for reward, gift and plain danmaku.
     */
    DanmuStyleManager danmuStyleManager;

    /**
     * Stored by addVideoView and inserted into flRoot at index 0 by initViewAndData.
     */
    TXCloudVideoView cloudVideoView;
    TXVodPlayer vodPlayer;
    TXLivePlayer livePlayer;
    /**
     * Parent fragment. It receives chat sends, orientation changes, room switches and playback
     * start and stop.
     */
    HomeFragment homeFragment;
    /**
     * Created lazily by startLoadingAnimation and nulled by removeLoadingCallback, so each load
     * after a stop posts a fresh instance.
     */
    FengmianRunnable fengmianRunnable;
    /**
     * Created at the first marquee end and reused for later notices.
     */
    MarQueFinishRunable marqueFinishRunnable;

    @Override
    public int getLayout() {
        return R.layout.fragment_fullscreen;
    }

    /**
     * The arguments bundle is empty. The room and the video view arrive later through
     * setUpFullScreen.
     */
    public static FullScreenFragment newInstance() {
        Bundle bundle = new Bundle();
        FullScreenFragment fragment = new FullScreenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from setupLiveRoom once the fragment is added. liveRoom and cloudVideoView must
     * already be set, because the first steps dereference both.
     */
    @Override
    public void initViewAndData() {

        homeFragment = (HomeFragment) getParentFragment();

        // Index 0 draws the video beneath every overlay child of flRoot. addVideoView has already
        // detached the view from any earlier parent, which addView requires.
        flRoot.addView(cloudVideoView, 0);

        initLiveRoom();

        initDanmu();

        initLike();

        initAnim();

        // The reset has to come before setQualitySwitch so that the index is derived again from
        // the current room's URLs.
        initPositon();

        setQualitySwitch();

        setLockSwitch();

        // Starts from the locked or shown layout and schedules the first auto-hide.
        setWakeUpState();

        initVideoGesture();

    }

    /**
     * VideoGesture reads gestures over videoGestureLl and shows its feedback in scl. Only the
     * single tap is handled here.
     */
    private void initVideoGesture() {
        videoGesture = new VideoGesture(getActivity(), scl, videoGestureLl);
        videoGesture.init();
        videoGesture.setOnTapListener(new VideoGesture.OnTapListener() {
            @Override
            public void onSingleTap() {
                // A single tap acts as a tap on ivBlock, so it runs the iv_block branch of
                // onViewClicked and toggles the controls.
                ivBlock.callOnClick();
            }

            @Override
            public void onDoubleTap() {

            }
        });

    }

    private void initPositon() {
        qualityIndex = -1;
    }

    /**
     * Every view animation lasts 300 ms. setFillAfter keeps the final frame, because view
     * animations do not change the view's real properties and the bars would otherwise snap back
     * after sliding out.
     */
    public void initAnim() {
        topInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        topInAnim.setDuration(300);
        topInAnim.setFillAfter(true);

        topOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_out);
        topOutAnim.setDuration(300);
        topOutAnim.setFillAfter(true);

        bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in);
        bottomInAnim.setDuration(300);
        // The comment entry becomes visible when the bottom bar starts sliding in. It goes GONE
        // once the bar has slid out, so it tracks the bottom bar regardless of its earlier
        // visibility.
        bottomInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvComment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomInAnim.setFillAfter(true);

        bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out);
        bottomOutAnim.setDuration(300);
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvComment.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomOutAnim.setFillAfter(true);

        alphaInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in);
        alphaInAnim.setDuration(300);
        alphaInAnim.setFillAfter(true);

        alphaOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out);
        alphaOutAnim.setDuration(300);
        alphaOutAnim.setFillAfter(true);

        fadeOutAnimator = ObjectAnimator.ofFloat(flBet, "alpha", 1f, 0f);
        fadeOutAnimator.setDuration(1200);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
    }

    private void fadeOutAnimCancel() {
        fadeOutAnimator.cancel();
    }

    private void fadeOutAnimStart() {
        fadeOutAnimator.start();
    }

    /**
     * Six like drawables, drawn by AnimatorLove inside flRoot.
     */
    private void initLike() {
        animLove.setDrawableRes(new int[]{R.drawable.ic_zan_1, R.drawable.ic_zan_2,
                R.drawable.ic_zan_3, R.drawable.ic_zan_4, R.drawable.ic_zan_5, R.drawable.ic_zan_6});
        animLove.setRootLayout(flRoot);
        animLove.setCanShowClickListener(new AnimatorLove.CanShowClickListener() {
            @Override
            public boolean canShow() {
                // Like animations run only for logged-in users.
                return UserManager.getInstance().isLogin();
            }
        });

        animLove.setOnShowLikeListener(new AnimatorLove.OnShowLikeListener() {
            @Override
            public void onShow(int likeCount) {
                // Each like vibrates and sends a type-200 websocket message with null data. The
                // chat notice through homeFragment is throttled per room: it goes out only when
                // isPraiseOverTime returns true, and setPraiseData then records the send so later
                // likes are skipped until it reports over time again.
                CommonUtil.vibrate(getActivity());
                LiveWsManager.getInstance().send(new LiveMsg<String>(200, null).toGsonString());
                if (LiveActionManager.getInstance().isPraiseOverTime(liveRoom.getRoomId())) {
                    homeFragment.sendMessage("", 2, null, null);
                    LiveActionManager.getInstance().setPraiseData(liveRoom.getRoomId());
                }
            }
        });
    }

    private void initDanmu() {
        danMuView.prepare();
        // Opacity is stored as a percentage, default 85. 85 / 100f gives an alpha of 0.85f.
        int danmuAlpha = SPUtil.getInstance().getInt(SPUtil.DANMUALPHA, 85);
        danMuView.setAlpha(danmuAlpha / 100f);
        danmuSwitchOn = SPUtil.getInstance().getBoolean(SPUtil.DANMU_SWITCH, true);
        // setDanmuSwitch runs before the style manager exists, which works because it touches only
        // views.
        setDanmuSwitch();
        danmuStyleManager = new DanmuStyleManager(danMuView);
        initDanmuType();
    }

    /**
     * Applies the stored danmaku type, default 2. Type 0 only repeats the on/off display of
     * setDanmuSwitch, and types 1, 2 and 3 map to DanMuView locations 1, 2 and 0. A stored value
     * outside 0 to 3 changes nothing.
     */
    private void initDanmuType() {
        int danmuType = SPUtil.getInstance().getInt(SPUtil.DANMUTYPE, 2);
        switch (danmuType) {
            case 0:
                if (danmuSwitchOn) {
                    ivDanmuStatus.setImageResource(R.drawable.ic_danmu_on);
                    danMuView.hideAllDanMuView(false);
                    tvComment.setVisibility(View.VISIBLE);
                } else {
                    ivDanmuStatus.setImageResource(R.drawable.ic_danmu_off);
                    danMuView.hideAllDanMuView(true);
                    tvComment.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                danMuView.setDanMuLocation(1);
                break;
            case 2:
                danMuView.setDanMuLocation(2);
                break;
            case 3:
                danMuView.setDanMuLocation(0);
                break;
        }
    }

    /**
     * Reads liveRoom with no null check, so the room must be stored before this runs. setPredict
     * at the end sets up the bet button for the room's prediction flag.
     */
    private void initLiveRoom() {

        GlideImgManager.loadCircleImage(getContext(), liveRoom.getAvatar(), ivAvatar);
        tvNickname.setText(liveRoom.getNickname());
        tvHot.setText(String.valueOf(liveRoom.getMaxHeat()));
        tvLike.setText(String.valueOf(liveRoom.getLikeCount()));
        tvRoomId.setText("房号 " + liveRoom.getShowRoomId());
        tvAnchorFrom.setText(liveRoom.getShowPlatformName());
        // Keeps the SVGA content of the bet icon after the view detaches.
        ivBet.setClearsAfterDetached(false);
        setPredict();
    }

    /**
     * A View can have only one parent, so the shared video view is removed from its current
     * container before initViewAndData adds it to flRoot.
     */
    public void addVideoView(TXCloudVideoView view) {
        ViewGroup parentView = (ViewGroup) view.getParent();
        if (parentView != null) {
            parentView.removeView(view);
        }
        cloudVideoView = view;

    }

    /**
     * After this call, startPlay and FengmianRunnable return early.
     */
    public void clearLiveRoom() {
        liveRoom = null;
    }

    /**
     * One handler covers ten click targets, and view.getId() selects the branch.
     */
    @OnClick({R.id.iv_bet, R.id.iv_close, R.id.iv_lock, R.id.iv_danmu_status, R.id.iv_game_more,
            R.id.iv_quality_status, R.id.iv_block, R.id.tv_comment, R.id.mImgGift, R.id.iv_bet_disable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The disabled bet icon sends guests to login. Everyone else only gets the
            // no-prediction toast.
            case R.id.iv_bet_disable:
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可参与预言");
                    LoginActivity.start(getActivity());
                    return;
                }
                ToastUtils.show("该直播间暂无预言");
                break;
            case R.id.iv_bet:
                //弹窗的时候 隐藏控件
                if (flBet.getAlpha() != 1.0f) {
                    return;
                }
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可参与预言");
                    LoginActivity.start(getActivity());
                    return;
                }
                // A prediction room opens AnchorBetDialog, and a repeat tap while it is showing
                // does nothing. Other rooms get a toast.
                if (liveRoom.getIsPredictRoom() == 1) {
                    if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                        return;
                    }
                    anchorBetDialog = new AnchorBetDialog(liveRoom, 0);
                    anchorBetDialog.show(getChildFragmentManager());
                } else {
                    ToastUtils.show("该直播间暂无预言");
                }
                break;
            // Ignored while locked. With the controls shown, the parent switches to portrait and
            // the controls are hidden. With them hidden, this only reveals them and schedules the
            // 4-second auto-hide.
            case R.id.iv_close:
                if (locked) {
                    return;
                }
                showflBetAlpha();
                setPredict();
                if (controlsShown) {
                    HomeFragment parentFragment = (HomeFragment) getParentFragment();
                    parentFragment.changePort();
                    removeHandlerCallbacks();
                    lockHide();
                    showIvBlock();
                    hideTopBottomView();
                } else {
                    removeHandlerCallbacks();
                    lockShow();
                    hideIvBlock();
                    showTopBottomView();
                    handler.postDelayed(hideControlsRunnable, 4000);
                }
                break;
            case R.id.iv_block:
                // When locked, only the lock icon toggles: it is hidden now, or shown and hidden
                // again after 4 s. The bars stay hidden and flBet stays at alpha 0.
                if (locked) {
                    if (controlsShown) {
                        lockHide();
                        removeHandlerCallbacks();
                    } else {
                        lockShow();
                        removeHandlerCallbacks();
                        handler.postDelayed(hideLockRunnable, 4000);
                    }
                    hideflBetAlpha();
                    showIvBlock();
                } else {
                    // When unlocked, a tap toggles the whole set of controls and restores the
                    // prediction button.
                    showflBetAlpha();
                    setPredict();
                    if (controlsShown) {
                        removeHandlerCallbacks();
                        lockHide();
                        showIvBlock();
                        hideTopBottomView();
                    } else {
                        removeHandlerCallbacks();
                        lockShow();
                        hideIvBlock();
                        showTopBottomView();
                        handler.postDelayed(hideControlsRunnable, 4000);
                    }
                }
                break;

            case R.id.iv_lock:
                // The lock state flips only while the controls are shown. A tap on the faded lock
                // icon only brings the controls back and leaves locked as it was.
                if (controlsShown) {
                    locked = !locked;
                    setLockSwitch();
                    // Locking starts the flBet fade and hides the bars. ivBlock stays up, and the
                    // lock icon fades after 4 s.
                    if (locked) {
                        removeHandlerCallbacks();
                        fadeOutAnimStart();
                        hideTopBottomView();
                        handler.postDelayed(hideLockRunnable, 4000);
                        showIvBlock();
                    } else {
                        // Unlocking stops the fade, shows the bars with the normal auto-hide and
                        // puts flBet back at alpha 1.
                        fadeOutAnimCancel();
                        removeHandlerCallbacks();
                        showTopBottomView();
                        handler.postDelayed(hideControlsRunnable, 4000);
                        showflBetAlpha();
                        setPredict();
                    }
                } else {
                    // With the controls hidden and the screen locked, this restarts the fade and
                    // shows only the lock icon. No auto-hide is scheduled in this case.
                    if (locked) {
                        fadeOutAnimStart();
                        lockShow();
                        showIvBlock();
                        removeHandlerCallbacks();
                    } else {
                        showflBetAlpha();
                        setPredict();
                        lockShow();
                        hideIvBlock();
                        removeHandlerCallbacks();
                        showTopBottomView();
                        handler.postDelayed(hideControlsRunnable, 4000);
                    }
                }
                break;
            case R.id.iv_danmu_status:
                if (locked) {
                    return;
                }
                showflBetAlpha();
                setPredict();
                if (controlsShown) {
                    // The toggle is written to SPUtil, so initDanmu restores it on the next setup.
                    danmuSwitchOn = !danmuSwitchOn;
                    if (danmuSwitchOn) {
                        ToastUtils.show("弹幕已开启");
                    } else {
                        ToastUtils.show("弹幕已关闭");
                    }
                    SPUtil.getInstance().setBoolean(SPUtil.DANMU_SWITCH, danmuSwitchOn);
                    setDanmuSwitch();
                    removeHandlerCallbacks();
                    handler.postDelayed(hideControlsRunnable, 4000);
                } else {
                    removeHandlerCallbacks();
                    lockShow();
                    hideIvBlock();
                    showTopBottomView();
                    handler.postDelayed(hideControlsRunnable, 4000);
                }
                break;
            case R.id.iv_quality_status:
                if (locked) {
                    return;
                }
                showflBetAlpha();
                setPredict();
                if (controlsShown) {
                    // The quality button toggles its dialog. flBet is hidden while the dialog is
                    // open, and the dismiss listener restores it unless the screen is locked. The
                    // controls are hidden whether the dialog opened or closed.
                    if (qualityDialog != null && qualityDialog.isShowing()) {
                        qualityDialog.dismiss();
                    } else {
                        qualityDialog = new QualityDialog(liveRoom.getPlayUrlArray(), qualityIndex);

                        qualityDialog.setOnSelectItemListener(new QualityDialog.OnSelectItemListener() {
                            @Override
                            public void onSelectItem(int index, String text) {
                                // Choosing the current quality again does nothing. Otherwise the
                                // icon changes, the room's play position is stored and playback
                                // restarts through the parent. qualityIndex is now 0 or more, so
                                // setQualitySwitch skips its search and only sets the icon.
                                if (qualityIndex == index) {
                                    return;
                                }
                                qualityIndex = index;
                                String strUrl = liveRoom.getPlayUrlArray()[index];

                                // Indexes 0, 1 and 2 select the high, super and blue icons. Any
                                // other index leaves the icon as it was.
                                switch (index) {
                                    case 0:
                                        ivQualityStatus.setImageResource(R.drawable.ic_quality_high);
                                        break;
                                    case 1:
                                        ivQualityStatus.setImageResource(R.drawable.ic_quality_super);
                                        break;
                                    case 2:
                                        ivQualityStatus.setImageResource(R.drawable.ic_quality_blue);
                                        break;
                                }
                                ToastUtils.show("正在切换" + text);

                                liveRoom.setPlayPostion(index);
                                setQualitySwitch();
                                startPlay();
                            }
                        });

                        qualityDialog.setOnDismissListener(new BaseDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (!locked) {
                                    showflBetAlpha();
                                }
                            }
                        });
                        qualityDialog.show(getChildFragmentManager());
                        hideflBetAlpha();
                    }
                    removeHandlerCallbacks();
                    lockHide();
                    showIvBlock();
                    hideTopBottomView();
                } else {
                    removeHandlerCallbacks();
                    lockShow();
                    hideIvBlock();
                    showTopBottomView();
                    handler.postDelayed(hideControlsRunnable, 4000);
                }
                break;
            case R.id.iv_game_more:
                if (locked) {
                    return;
                }
                showflBetAlpha();
                setPredict();
                if (controlsShown) {

                    // Uses the same toggle pattern as the quality dialog, here for the danmaku
                    // settings dialog.
                    if (danMuChooseDialog != null && danMuChooseDialog.isShowing()) {
                        danMuChooseDialog.dismiss();
                    } else {
                        danMuChooseDialog = new DanMuChooseDialog();
                        danMuChooseDialog.setOnDismissListener(new BaseDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (!locked) {
                                    showflBetAlpha();
                                }
                            }
                        });
                        danMuChooseDialog.setOnDanmuTypeListener(new DanMuChooseDialog.OnDanmuTypeListener() {
                            @Override
                            public void onDanmuTypeChange(int danmuType) {
                                // Type 0 turns danmaku off and any other type turns it on.
                                // initDanmuType then reads the type from SPUtil, not from this
                                // argument, to set the location.
                                if (danmuType == 0) {
                                    danmuSwitchOn = false;
                                } else {
                                    danmuSwitchOn = true;
                                }
                                setDanmuSwitch();
                                initDanmuType();
                            }

                            @Override
                            public void onAlphaChanged(float alpha) {
                                // The new alpha is applied to the view only and is not written to
                                // SPUtil here.
                                danMuView.setAlpha(alpha);
                            }
                        });
                        danMuChooseDialog.show(getChildFragmentManager());
                        hideflBetAlpha();
                    }
                    removeHandlerCallbacks();
                    lockHide();
                    showIvBlock();
                    hideTopBottomView();
                } else {
                    removeHandlerCallbacks();
                    lockShow();
                    hideIvBlock();
                    showTopBottomView();
                    handler.postDelayed(hideControlsRunnable, 4000);
                }

                break;

            case R.id.tv_comment:  //评论
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可参与聊天");
                    LoginActivity.start(getActivity());
                    return;
                }
                // The input dialog and its listener are built once and reused. Text is sent
                // through the parent with type 0.
                if (inputDialog == null) {
                    inputDialog = new InputDialog();
                    inputDialog.setOnResultListener(new InputDialog.OnResultListener() {
                        @Override
                        public void onSuccess(String content, String atUserId, String atUserName) {
                            homeFragment.sendMessage(content, 0, null, null);
                        }
                    });
                }
                if (inputDialog.isShowing()) {
                    return;
                }
                inputDialog.show(getChildFragmentManager());
                break;
            case R.id.mImgGift:// 礼品
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可赠送礼物");
                    LoginActivity.start(getActivity());
                    return;
                }
                // A new gift dialog is built on each tap unless one is already added and showing.
                // It uses getFragmentManager(), while the other dialogs here use the child
                // manager.
                if (roomGiftDialog != null && roomGiftDialog.isAdded() && roomGiftDialog.isShowing()) {
                    return;
                }
                roomGiftDialog = new RoomGiftDialog(liveRoom);
                roomGiftDialog.show(getFragmentManager());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parent releases its players and video view, and the marquee text is cleared.
        homeFragment.Txdestroy();
        stopMarque();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops through the parent whenever this fragment pauses, and onResume starts it
        // again.
        homeFragment.stopTXPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The match header is refreshed on every resume.
        setSeriesData();
        // The first resume follows the initial setup, so only later resumes call startPlay.
        if (firstResume) {
            firstResume = false;
        } else {
            startPlay();
        }
    }

    private void startPlay() {
        // With no room there is nothing to play, which also covers the state after clearLiveRoom.
        if (liveRoom == null) {
            return;
        }
        homeFragment.startPlay();
    }

    /**
     * Closes the bet, quality, danmaku and gift dialogs if they are open. The input dialog is left
     * alone.
     */
    public void exitDialog() {
        if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
            anchorBetDialog.dismiss();
        }
        if (qualityDialog != null && qualityDialog.isShowing()) {
            qualityDialog.dismiss();
        }
        if (danMuChooseDialog != null && danMuChooseDialog.isShowing()) {
            danMuChooseDialog.dismiss();
        }
        if (roomGiftDialog != null && roomGiftDialog.isShowing()) {
            roomGiftDialog.dismiss();
        }
    }

    /**
     * Each branch turns msg.getData() back into JSON and parses it into the class for that message
     * type, because LiveMsg is used raw and its data has no concrete type here.
     */
    public void dealWsMessage(LiveMsg msg) {
        if (msg.getType() == LiveMsg.TYPE_MESSAGE) { // 无操作
        } else if (msg.getType() == 200) {// 预言详情

            List<LiveBetState> betList = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()),
                    new TypeToken<ArrayList<LiveBetState>>() {
                    }.getType());
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.setUpdateState(betList);
            }
            // A prediction-detail message marks the room as a prediction room and refreshes the
            // button if it was not one yet.
            if (liveRoom.getIsPredictRoom() != 1) {
                liveRoom.setIsPredictRoom(1);
                setPredict();
            }
        } else if (msg.getType() == LiveMsg.TYPE_HEART) {// 直播间心跳
            LiveHeart live = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()),
                    LiveHeart.class);
            // A heartbeat carries both heat and like count, while a like message updates only the
            // like count.
            tvHot.setText(String.valueOf(live.getMaxHeat()));
            tvLike.setText(String.valueOf(live.getLikeCount()));
        } else if (msg.getType() == LiveMsg.TYPE_LIKE) { //直播间点赞
            LiveLike live = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()),
                    LiveLike.class);
            tvLike.setText(String.valueOf(live.getLikeCount()));

        } else if (msg.getType() == LiveMsg.TYPE_RATIO) {//预言赔率

            List<LiveBetRatio> ratioList = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()),
                    new TypeToken<ArrayList<LiveBetRatio>>() {
                    }.getType());
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.setUpdateRatio(ratioList);
            }
            // A ratio update also means a prediction is active, handled as for type 200.
            if (liveRoom.getIsPredictRoom() != 1) {
                liveRoom.setIsPredictRoom(1);
                setPredict();
            }
        } else if (msg.getType() == 302) { // 直播状态
            LiveState liveState = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()),
                    LiveState.class);
            int roomId = liveState.getRoomId();
            // A status message switches back to portrait only when it is about the room on screen.
            if (liveRoom.getRoomId() == roomId) { // 正在直播的直播间竖屏
                homeFragment.changePort();
            }
        } else if (msg.getType() == 203) { // 新局开始
            BetGroup cBetGroup = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()),
                    BetGroup.class);
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                // The open bet dialog receives the new group first. The room then records the
                // stage, turns prediction on and plays the new-round banner.
                anchorBetDialog.addItem(cBetGroup);
            }
            liveRoom.setCurrentStage(cBetGroup.getStage());
            liveRoom.setIsPredictRoom(1);
            setPredict();
            showNewRound(cBetGroup.getStage());
        } else if (msg.getType() == LiveMsg.TYPE_PREDICT) {
            LivePredict livePredict = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), LivePredict.class);
            // The prediction flag is taken from the message as is. When it is not 1, an open bet
            // dialog is closed with a toast, and setPredict swaps in the disabled icon.
            liveRoom.setIsPredictRoom(livePredict.getIsPredictRoom());
            if (liveRoom.getIsPredictRoom() != 1) {
                if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                    anchorBetDialog.dismiss();
                    ToastUtils.show("预言已关闭");
                }
            }
            setPredict();
        } else if (msg.getType() == LiveMsg.TYPE_TOTAL_REWARD) {
            // Reward danmaku are dropped while the fragment is not visible.
            if (!isVisible()) {
                return;
            }
            LiveTotalReward liveTotalReward = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), LiveTotalReward.class);
            // Builds one bold line: a white prefix, the winner count and stage in the text_yellow
            // color, then white coin text. The coin count is cast to int, so 12.9 prints as x12.
            Spanny spanny = new Spanny();
            spanny.append("恭喜", new ForegroundColorSpan(Color.WHITE));
            spanny.append(liveTotalReward.getNumberPeople() + "名参与者 第" + liveTotalReward.getStage()
                    + "局预言", new ForegroundColorSpan(ColorUtils.getColor(R.color.text_yellow)));
            spanny.append(" 赢得金币", new ForegroundColorSpan(Color.WHITE));
            spanny.append("x" + (int) liveTotalReward.getCoinCount(), new ForegroundColorSpan(Color.WHITE));
            spanny.setSpan(new StyleSpan(Typeface.BOLD), 0, spanny.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            danmuStyleManager.sendCurrentMsg(liveTotalReward.getAvatar(), spanny);
        } else if (msg.getType() == LiveMsg.TYPE_FIRST_REWARD) {
            if (!isVisible()) {
                return;
            }
            // Uses the same layout as the total reward, with the winner's nickname in place of the
            // count.
            LiveFirstReward liveFirstReward = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), LiveFirstReward.class);
            Spanny spanny = new Spanny();
            spanny.append("恭喜", new ForegroundColorSpan(Color.WHITE));
            spanny.append(liveFirstReward.getNickname() + " 第" + liveFirstReward.getStage() + "局",
                    new ForegroundColorSpan(ColorUtils.getColor(R.color.text_yellow)));
            spanny.append(" 赢得金币", new ForegroundColorSpan(Color.WHITE));
            spanny.append("x" + (int) liveFirstReward.getCoinCount(), new ForegroundColorSpan(Color.WHITE));
            spanny.setSpan(new StyleSpan(Typeface.BOLD), 0, spanny.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            danmuStyleManager.sendCurrentMsg(liveFirstReward.getAvatar(), spanny);
        } else if (msg.getType() == 500) {
            if (!isVisible()) {
                return;
            }
            LiveAnchorInfo anchor = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), LiveAnchorInfo.class);
            // Messages about the room already on screen are ignored. For another room a top snack
            // bar appears, and tapping it asks the parent to load that room.
            if (liveRoom.getRoomId() == anchor.getRoomId()) {
                return;
            }

            TopSnackBarDialog dialog = new TopSnackBarDialog(anchor.getAvatar(), anchor.getNickName(), "开启了新的预言，前去围观");
            dialog.setOnClickPanelListener(new TopSnackBarDialog.OnClickPanelListener() {
                @Override
                public void onClick() {
                    homeFragment.getRoom(anchor.getRoomId());
                }
            });
            dialog.show(getFragmentManager());
        } else if (msg.getType() == LiveMsg.TYPE_OTHER_FIRST_REWARD) {
            if (!isVisible()) {
                return;
            }
            LiveFirstReward firstReward = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), LiveFirstReward.class);
            // Same pattern for first rewards won in other rooms.
            if (liveRoom.getRoomId() == firstReward.getRoomId()) {
                return;
            }
            TopSnackBarDialog dialog = new TopSnackBarDialog(firstReward.getAvatar(), firstReward.getNickname(), "赢了" + firstReward.getCoinCount() + "金币，前去围观");
            dialog.setOnClickPanelListener(new TopSnackBarDialog.OnClickPanelListener() {
                @Override
                public void onClick() {
                    homeFragment.getRoom(firstReward.getRoomId());
                }
            });
            dialog.show(getFragmentManager());
        } else if (msg.getType() == LiveMsg.TYPE_ROOM_GIFT) {
            // Gift danmaku respect the SENDGIFT preference, default true, and only gifts with
            // consecutive status 2 are shown.
            if (!SPUtil.getInstance().getBoolean(SPUtil.SENDGIFT, true)) {
                return;
            }
            GiftInfo giftInfo = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), GiftInfo.class);
            if (giftInfo.getConsecutiveStatus() == 2) {
                Spanny spanny = new Spanny();
                spanny.append(giftInfo.getNickname() + "  ", new ForegroundColorSpan(ColorUtils.getColor(R.color.white)));
                spanny.append(giftInfo.getGiftName() + "  ", new ForegroundColorSpan(Color.WHITE));
                spanny.append("x" + giftInfo.getNum(), new ForegroundColorSpan(Color.WHITE));
                danmuStyleManager.sendGiftMsg(giftInfo.getGiftId(), spanny);
            }
        } else if (msg.getType() == LiveMsg.TYPE_COIN_CHANGE) {
            CoinItem coinItem = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), CoinItem.class);
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.setUpdateCoin(coinItem);
            }
        } else if (msg.getType() == LiveMsg.TYPE_GAME_NUM) {
            GameNum gameNum = GsonUtil.fromJson(GsonUtil.toJson(msg.getData()), GameNum.class);
            // Returns early when no room is set. The round label is rewritten only for type 2
            // rooms whose time left is 0 or less, which is the case where setTimeEnd shows it.
            if (liveRoom == null) {
                return;
            }
            liveRoom.setCurrentStage(gameNum.getCurrentStage());
            if (liveRoom.getCustomerLiveType() == 2 && liveRoom.getLeftTime() <= 0) {
                mTvStart.setText("第" + NumberToCH.numberToCH(liveRoom.getCurrentStage()) + "局");
            }


        }
    }

    private void setLockSwitch() {
        if (locked) {
            ivLock.setImageResource(R.drawable.ic_lock_white_on);
        } else {
            ivLock.setImageResource(R.drawable.ic_lock_white_off);
        }
    }

    /**
     * For type 1 with qualityIndex still -1, the stored play position is used when its URL equals
     * getPlayUrl(), and otherwise the array is searched. Example: URLs [A, B, C], playUrl B,
     * position -1 gives index 1 and the super icon. If nothing matches, the index stays -1 and the
     * icon is shown unchanged. Other types fix the index at 0 with the high icon.
     */
    private void setQualitySwitch() {
        if (liveRoom.getCustomerLiveType() == 1) {
            if (qualityIndex < 0) {
                String[] playUrlArray = liveRoom.getPlayUrlArray();
                int playPostion = liveRoom.getPlayPostion();

                if (playPostion == -1 || !TextUtils.equals(playUrlArray[playPostion], liveRoom.getPlayUrl())) {
                    for (int i = 0; i < playUrlArray.length; i++) {
                        if (TextUtils.equals(playUrlArray[i], liveRoom.getPlayUrl())) {
                            qualityIndex = i;
                            break;
                        }
                    }
                } else {
                    qualityIndex = playPostion;
                }
            }
            ivQualityStatus.setVisibility(View.VISIBLE);

            switch (qualityIndex) {
                case 0:
                    ivQualityStatus.setImageResource(R.drawable.ic_quality_high);
                    break;
                case 1:
                    ivQualityStatus.setImageResource(R.drawable.ic_quality_super);
                    break;
                case 2:
                    ivQualityStatus.setImageResource(R.drawable.ic_quality_blue);
                    break;
            }
        } else if (liveRoom.getCustomerLiveType() == 2) {
            qualityIndex = 0;
            ivQualityStatus.setVisibility(View.VISIBLE);
            ivQualityStatus.setImageResource(R.drawable.ic_quality_high);
        } else {
            qualityIndex = 0;
            ivQualityStatus.setVisibility(View.VISIBLE);
            ivQualityStatus.setImageResource(R.drawable.ic_quality_high);
        }
    }

    private void setDanmuSwitch() {
        if (danmuSwitchOn) {
            ivDanmuStatus.setImageResource(R.drawable.ic_danmu_on);
            danMuView.hideAllDanMuView(false);
            tvComment.setVisibility(View.VISIBLE);
        } else {
            ivDanmuStatus.setImageResource(R.drawable.ic_danmu_off);
            danMuView.hideAllDanMuView(true);
            tvComment.setVisibility(View.INVISIBLE);
        }
    }

    private void setPredict() {

        // In a prediction room the animated bet icon is shown, and the isAnimating check keeps a
        // running animation from restarting. Otherwise the animation pauses, the disabled icon
        // takes its place and any open bet dialog closes.
        if (liveRoom.getIsPredictRoom() == 1) {
            ivBetDisable.setVisibility(View.INVISIBLE);
            ivBet.setVisibility(View.VISIBLE);
            if (!ivBet.isAnimating()) {
                ivBet.startAnimation();
            }
        } else { // 没有预言
            ivBet.pauseAnimation();
            ivBet.setVisibility(View.INVISIBLE);
            ivBetDisable.setVisibility(View.VISIBLE);
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.dismiss();
            }

        }
    }

    /**
     * Posted 3 s after loading starts. If the fragment is visible and has a room, the room picture
     * is loaded into mImgFengmian over the video. stopLoadingAnimation cancels the post and hides
     * the image.
     */
    class FengmianRunnable implements Runnable {
        @Override
        public void run() {
            if (!isVisible()) return;
            if (liveRoom == null) return;
            mImgFengmian.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(FullScreenFragment.this, liveRoom.getRoomPic(), mImgFengmian, R.color.transparent);
        }
    }

    /**
     * Plays the fill-after animations from initAnim. The bottom ones also show or hide tvComment.
     */
    private void hideTopBottomView() {
        linTop.startAnimation(topOutAnim);
        linBottom.startAnimation(bottomOutAnim);
    }

    private void showTopBottomView() {
        linTop.startAnimation(topInAnim);
        linBottom.startAnimation(bottomInAnim);
    }

    /**
     * Alpha rather than visibility is changed, which lets iv_bet's alpha check detect the hidden
     * state.
     */
    private void showflBetAlpha() {
        flBet.setAlpha(1);
    }

    private void hideflBetAlpha() {
        flBet.setAlpha(0);
    }

    /**
     * controlsShown changes at once and does not wait for the 300 ms fade.
     */
    private void lockHide() {
        ivLock.startAnimation(alphaOutAnim);
        controlsShown = false;
    }

    private void lockShow() {
        ivLock.startAnimation(alphaInAnim);
        controlsShown = true;
    }

    /**
     * ivBlock covers the video while the controls are hidden, and its click brings them back.
     */
    private void showIvBlock() {
        ivBlock.setVisibility(View.VISIBLE);
    }

    private void hideIvBlock() {
        ivBlock.setVisibility(View.GONE);
    }

    /**
     * Plain danmaku from outside, sent through the style manager built in initDanmu.
     */
    public void sendDanmu(String content) {
        danmuStyleManager.sendNormal(content);
    }

    private void removeHandlerCallbacks() {
        handler.removeCallbacks(hideControlsRunnable);
        handler.removeCallbacks(hideLockRunnable);
    }

    /**
     * Auto-hide for the unlocked layout: fades the lock icon, shows ivBlock and slides both bars
     * out.
     */
    Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            lockHide();
            showIvBlock();
            hideTopBottomView();
        }
    };

    /**
     * Auto-hide for the locked layout, where the bars are already hidden, so only the lock icon
     * fades.
     */
    Runnable hideLockRunnable = new Runnable() {
        @Override
        public void run() {
            lockHide();
            showIvBlock();
        }
    };

    /**
     * true shows the countdown label and false the round label.
     */
    private void setStartEnd(boolean isStart) {
        if (isStart) {
            setTimeStart();
        } else {
            setTimeEnd();
        }
    }

    private void setTimeStart() {
        // setUpFullScreen can call this before the views are bound, hence the null check.
        if (mTvStart != null) {
            mTvStart.setText("距比赛开始");
        }
    }

    private void setTimeEnd() {
        if (mTvStart != null && liveRoom != null) {
            mTvStart.setText("第" + NumberToCH.numberToCH(liveRoom.getCurrentStage()) + "局");
        }
        if (mTvTime != null) {
            mTvTime.setText("进行中");

        }
    }

    /**
     * Stores the room and, once the fragment is added, rebuilds the whole overlay. Before that
     * only the field is set.
     */
    public void setupLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        if (isAdded()) {
            initViewAndData();
        }
    }

    /**
     * Restores the overlay for the current lock state. Locked reruns the fade and bar hide with a
     * 4-second lock-icon hide, while unlocked shows everything and schedules the full auto-hide.
     */
    public void setWakeUpState() {

        if (locked) {
            removeHandlerCallbacks();
            fadeOutAnimStart();
            hideTopBottomView();
            handler.postDelayed(hideLockRunnable, 4000);

        } else {

            lockShow();
            showflBetAlpha();
            setPredict();
            removeHandlerCallbacks();
            showTopBottomView();
            handler.postDelayed(hideControlsRunnable, 4000);

        }
    }

    private void vodStartPlay(String videoPlayUrl) {
        vodPlayer.startPlay(videoPlayUrl);
    }

    private void liveStartPlay(String videoPlayUrl) {
        boolean rtmp = videoPlayUrl.startsWith("rtmp://"); // rtmp://内容
        boolean flv = (videoPlayUrl.startsWith("http://") ||
                videoPlayUrl.startsWith("https://")) && videoPlayUrl.contains(".flv"); // flv内容
        boolean hls = videoPlayUrl.contains("m3u8"); // hls内容
        boolean mp4 = videoPlayUrl.contains(".mp4"); // mp4内容
        int type;
        if (mp4) {
            type = TXLivePlayer.PLAY_TYPE_VOD_MP4;
        } else if (flv) {
            type = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        } else if (rtmp) {
            type = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else {
            type = TXLivePlayer.PLAY_TYPE_VOD_HLS;
        }
        livePlayer.startPlay(videoPlayUrl, type);
    }

    public void onPlayStop() {
        stopLoadingAnimation();
    }

    private void stopTXPlay() {
        stopVodPlay();
        stopLivePlay();
        onPlayStop();
    }

    private void stopVodPlay() {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
    }

    private void stopLivePlay() {
        if (livePlayer != null) {
            // Any recording is stopped before playback stops.
            livePlayer.stopRecord();
            livePlayer.stopPlay(true);
        }
    }

    /**
     * Stops both players and destroys the video view, nulling each one so the null checks in the
     * stop methods skip them afterwards.
     */
    private void Txdestroy() {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            cloudVideoView = null;
        }
    }

    /**
     * setUpFullScreen calls this first, possibly before the views are bound. Both helpers check
     * lottieLoading for null.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            startLoadingAnimation();
        } else {
            stopLoadingAnimation();
        }
    }

    /**
     * Marks loading, schedules the cover image for 3 s later and starts the loading SVGA. Starting
     * twice without a stop posts the same runnable twice, and removeCallbacks in
     * removeLoadingCallback drops every pending post of it.
     */
    private void startLoadingAnimation() {
        if (lottieLoading != null) {
            lottieLoading.setVisibility(View.VISIBLE);
            loading = true;
            if (fengmianRunnable == null) {
                fengmianRunnable = new FengmianRunnable();
            }
            flRoot.postDelayed(fengmianRunnable, 3000);
            lottieLoading.startAnimation();
        }
    }

    private void stopLoadingAnimation() {
        if (lottieLoading != null) {
            lottieLoading.setVisibility(View.GONE);
            lottieLoading.stopAnimation();
            loading = false;
            removeLoadingCallback();
        }
    }

    /**
     * Cancels the pending cover and hides the cover image. Dropping the runnable makes the next
     * start create a new one.
     */
    private void removeLoadingCallback() {
        flRoot.removeCallbacks(fengmianRunnable);
        mImgFengmian.setVisibility(View.GONE);
        fengmianRunnable = null;
    }

    /**
     * The order matters: the loading state is set first, then addVideoView stores the view before
     * setupLiveRoom runs initViewAndData, which adds it to flRoot. The match header is hidden
     * unless the room is type 2 with series data, and start picks the countdown or round label.
     */
    public void setUpFullScreen(TXCloudVideoView videoView, boolean start, LiveRoom liveRoom, boolean loading) {
        setLoading(loading);
        addVideoView(videoView);
        setupLiveRoom(liveRoom);
        if (liveRoom == null || liveRoom.getCustomerLiveType() != 2 || liveRoom.getSeriesData() == null) {
            if (mLinSer != null) {
                mLinSer.setVisibility(View.GONE);
            }
        }

        setStartEnd(start);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeEvent(Time time) {
        // EventBus delivers this on the main thread, and the event text goes straight into the
        // timer label.
        mTvTime.setText(time.getTime());
    }

    /**
     * The header is shown only for type 2 rooms with series data: team names and icons, then the
     * countdown label while getLeftTime() is above 0 and the round label otherwise.
     */
    private void setSeriesData() {
        if (liveRoom != null && liveRoom.getCustomerLiveType() == 2 && liveRoom.getSeriesData() != null) {
            SeriesData series = liveRoom.getSeriesData();
            mTvHome.setText(series.getHomeTeamName());
            mTvAway.setText(series.getAwayTeamName());
            GlideImgManager.loadImage(getContext(), series.getHomeTeamIcon(), mImgHome);
            GlideImgManager.loadImage(getContext(), series.getAwayTeamIcon(), mImgAway);

            if (liveRoom.getLeftTime() > 0) {
                setTimeStart();
            } else {
                setTimeEnd();
            }

        } else {
            // This branch hides the header when there is no room, no type 2 or no series data.
            mLinSer.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeStartEnd(LiveStartEnd liveStartEnd) {
        if (liveStartEnd.isStart()) {
            setTimeStart();
        } else {
            setTimeEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerShowEvent(SerShowEvent event) {
        if (event.isShow()) {
            mLinSer.setVisibility(View.VISIBLE);
            setSeriesData();
        } else {
            mLinSer.setVisibility(View.GONE);
        }

    }

    public void showNewRound(int stage) {
        int screenW = CommonUtil.getScreenW(getContext());
        // Stage 100 gets its own label, and every other stage is numbered.
        if (stage == 100) {
            tvNewround.setText("全场 预言开始");
        } else {
            tvNewround.setText("第" + stage + "局 预言开始");
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The banner enters from the right screen edge and stops 100 px from its resting position.
        ObjectAnimator showAnima = ObjectAnimator.ofFloat(tvNewround, "translationX", screenW, 100);
        showAnima.setDuration(2000);
        showAnima.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator stayAnima = ObjectAnimator.ofFloat(tvNewround, "translationX", 100, 0);
        stayAnima.setDuration(1000);
        stayAnima.setInterpolator(new LinearInterpolator());

        // The exit distance is the banner's width read at this moment, so it slides just past its
        // left edge.
        ObjectAnimator hintAnima = ObjectAnimator.ofFloat(tvNewround, "translationX", 0, -tvNewround.getWidth());
        hintAnima.setStartDelay(3000);
        hintAnima.setDuration(1000);
        hintAnima.setInterpolator(new AccelerateInterpolator());

        // Every before() call refers to showAnima, so stayAnima and hintAnima both start when
        // showAnima ends at 2000 ms. stayAnima runs from 2000 to 3000 ms, and hintAnima waits its
        // 3000 ms delay and slides out from 5000 to 6000 ms, when the banner is hidden again.
        animatorSet.play(showAnima).before(stayAnima).before(hintAnima);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tvNewround.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvNewround.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Stops the marquee and hides the notice bar.
     */
    class MarQueFinishRunable implements Runnable {

        @Override
        public void run() {
            mMarqueTextView.stop();
            mLinNotice.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomNoticeEvent(RoomContent bean) {
        // A pending hide from an earlier notice is removed first, so it cannot close this one
        // early.
        mMarqueTextView.removeCallbacks(marqueFinishRunnable);
        mLinNotice.setVisibility(View.VISIBLE);
        mMarqueTextView.stop();
        mMarqueTextView.setText(bean.getContent());
        mMarqueTextView.start(1, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (marqueFinishRunnable == null) {
                    marqueFinishRunnable = new MarQueFinishRunable();
                }
                // The notice bar stays up for 10 s after the marquee animation ends, then the
                // finish runnable hides it.
                mMarqueTextView.postDelayed(marqueFinishRunnable, 10000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlottingEvent(LottingShowEvent event) {

        if (event.isShowlotting()) {
            startLoadingAnimation();
        } else {
            stopLoadingAnimation();
        }
    }

    /**
     * Clears the text and stops the marquee when the fragment is destroyed.
     */
    private void stopMarque() {
        mMarqueTextView.setText("");
        mMarqueTextView.stop();
    }

}
