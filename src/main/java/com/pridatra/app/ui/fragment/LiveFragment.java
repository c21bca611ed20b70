/*
 * Drives one live-room page: it plays the room's stream with either the TXLivePlayer or the
 * TXVodPlayer, and overlays comments, likes, gifts, a prediction button, notices, float ads and a
 * banner. initViewAndData reads the LiveRoom argument and the parent HomeFragment, builds both
 * players on one video view, and sets up the overlays. onResume then starts playback and shows the
 * overlay, and onPause stops playback, timers and pending callbacks. Websocket messages passed to
 * dealWsMessage change the shared liveRoom and refresh the views. Chat sending, room switching and
 * float messages all go through the parent. While a stream loads, delayed runnables show the
 * cover, warn about the network and then skip to the next room.
 */
package com.pridatra.app.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.BannerItem;
import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.entity.CoinItem;
import com.pridatra.app.entity.FloatMsg;
import com.pridatra.app.entity.GameNum;
import com.pridatra.app.entity.GiftInfo;
import com.pridatra.app.entity.GiftMsg;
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
import com.pridatra.app.entity.RoomMessage;
import com.pridatra.app.entity.RoomTitle;
import com.pridatra.app.entity.SeriesData;
import com.pridatra.app.entity.StartEnd;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.event.JoinChatEvent;
import com.pridatra.app.event.LiveStartEnd;
import com.pridatra.app.event.LottingShowEvent;
import com.pridatra.app.event.MorePositionEvent;
import com.pridatra.app.event.NetEvent;
import com.pridatra.app.event.SerShowEvent;
import com.pridatra.app.event.Time;
import com.pridatra.app.http.websocket.LiveWsManager;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.FixSizeLinkedList;
import com.pridatra.app.tools.FloatMsgManger;
import com.pridatra.app.tools.GiftManager;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LiveActionManager;
import com.pridatra.app.tools.LiveRoomBannerManger;
import com.pridatra.app.tools.NumberToCH;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.alphastyle.AlphaStyle;
import com.pridatra.app.tools.alphastyle.RecyclerViewScrollHelper;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.ui.activity.guide.GuideActivity;
import com.pridatra.app.ui.activity.login.LoginActivity;
import com.pridatra.app.ui.adapter.CommentAdapter;
import com.pridatra.app.ui.adapter.LiveAdAdapter;
import com.pridatra.app.ui.dialog.AnchorBetDialog;
import com.pridatra.app.ui.dialog.InputDialog;
import com.pridatra.app.ui.dialog.RoomGiftDialog;
import com.pridatra.app.ui.dialog.TopSnackBarDialog;
import com.pridatra.app.view.AnimatorLove;
import com.pridatra.app.view.MarqueTextView;
import com.pridatra.app.view.NestedRecyclerView;
import com.pridatra.app.view.VerticalDecoration;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page inside HomeFragment's pager. homeFragment must be a HomeFragment parent, because nearly
 * every action goes through it: sending chat, switching rooms, reading float messages and checking
 * fullscreen.
 */
public class LiveFragment extends BaseFragment {


    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.fl_play)
    FrameLayout flPlay;
    @BindView(R.id.rv_comment)
    NestedRecyclerView rvComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.lottie_loading)
    SVGAImageView lottieLoading;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.iv_game_logo)
    ImageView ivGameLogo;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.iv_more)
    SVGAImageView ivMore;
    @BindView(R.id.iv_bet)
    SVGAImageView ivBet;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.iv_bet_disable)
    ImageView ivBetDisable;
    @BindView(R.id.tv_anchor_from)
    TextView tvAnchorFrom;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.lin_room_info)
    LinearLayout linRoomInfo;
    @BindView(R.id.lin_anchor_info)
    LinearLayout linAnchorInfo;
    @BindView(R.id.lin_gift)
    LinearLayout linGift;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.fl_bet)
    FrameLayout flBet;
    @BindView(R.id.tv_msg_amount)
    TextView tvMsgAmount;
    @BindView(R.id.lin_msg)
    LinearLayout linMsg;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.anim_love)
    AnimatorLove animLove;
    @BindView(R.id.mTvAway)
    TextView mTvAway;
    @BindView(R.id.mImgHome)
    ImageView mImgHome;
    @BindView(R.id.mTvHome)
    TextView mTvHome;
    @BindView(R.id.mImgAway)
    ImageView mImgAway;
    @BindView(R.id.mTvStart)
    TextView mTvStart;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mLinSer)
    LinearLayout mLinSer;
    @BindView(R.id.mLinNotice)
    LinearLayout mLinNotice;
    @BindView(R.id.mMarqueTextView)
    MarqueTextView mMarqueTextView;
    @BindView(R.id.tv_newround)
    TextView tvNewround;
    @BindView(R.id.mImgFengmian)
    ImageView mImgFengmian;

    /**
     * The three loading runnables are created lazily in startLoadingAnimation.
     * removeLoadingCallback sets them back to null, so each loading round posts fresh instances.
     */
    NextRunnable nextRunnable;
    NetRunnable netRunnable;
    FengmianRunnable fengmianRunnable;
    @BindView(R.id.mLinAd)
    LinearLayout mLinAd;
    //直播api
    TXLivePlayConfig livePlayConfig;
    /**
     * Created in initLivePlayer and set to null by Txdestroy. Used for URLs played as live streams
     * by liveStartPlay.
     */
    TXLivePlayer livePlayer;
    //点播api
    TXVodPlayConfig vodPlayConfig;
    /**
     * Created in initVodPlayer and set to null by Txdestroy. It plays the pre-match URL, the
     * series replay URL and the fallback after a live error.
     */
    TXVodPlayer vodPlayer;

    private RoomGiftDialog roomGiftDialog;
    /**
     * The countdown to match start. startTamer-style replacement happens in startTimer, which
     * cancels any earlier timer first. It is cancelled in onPause and onDestroy so that its
     * onFinish cannot call startPlay on a paused page.
     */
    private CountDownTimer timer;
    LinearLayoutManager layoutManager;
    /**
     * Comes from the fragment arguments and is replaced by updateLiveRoom. Websocket messages in
     * dealWsMessage change its fields in place (heat, likes, stage, predict flag, title, stream
     * URLs).
     */
    LiveRoom liveRoom;
    /**
     * How far the comment frame is shifted up while the input dialog is open. It is the dialog
     * height minus the bottom bar height.
     */
    int inputOffset = 0;
    CommentAdapter commentAdapter;
    InputDialog inputDialog;
    /**
     * The same list instance backs commentAdapter. Changes made in addLastComment and clearComment
     * show up only after the notify call that follows them.
     */
    List<RoomMessage> roomMessages = new ArrayList<>();
    /**
     * Count of messages that arrived while the list was scrolled away from the bottom. It is shown
     * in linMsg and reset when the user returns to the bottom.
     */
    int unreadCount = 0;
    HomeFragment homeFragment;

    /**
     * True between onResume and onPause. Network reconnects and several websocket popups act only
     * while this is true, so background pages stay quiet.
     */
    boolean resumed = false;
    /**
     * Kept up to date by the scroll helper in initComment. addLastComment uses it to choose
     * between auto-scrolling and counting unread messages.
     */
    boolean atBottom = true;
    AnchorBetDialog anchorBetDialog;
    /**
     * Built with size 5. onSuccess appends the time of each sent message, and sendTimeLimit reads
     * the entries at indexes 0 and 4 as the oldest and newest of the last five sends.
     */
    FixSizeLinkedList<Long> sendTimes = new FixSizeLinkedList<>(5);
    GiftManager giftManager;
    /**
     * Public flag that is true while the loading animation is showing. startLoadingAnimation sets
     * it and stopLoadingAnimation clears it.
     */
    public boolean loading = false;
    /**
     * A local copy of homeFragment.getFloatMsgArr(), refilled in initFloatAd. Removals are applied
     * to both lists at the same index.
     */
    List<FloatMsg> floatMsgs = new ArrayList<>();
    LiveAdAdapter floatAdAdapter;

    /**
     * Stores the room under the key "liveRoom", which initViewAndData reads back. LiveRoom has to
     * be Serializable for putSerializable to accept it.
     */
    public static LiveFragment newInstance(LiveRoom liveRoom) {
        Bundle args = new Bundle();
        args.putSerializable("liveRoom", liveRoom);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_live;
    }

    /**
     * Called at the end of stopTXPlay. It hides the spinner, which also removes the pending cover,
     * network and next-room callbacks.
     */
    public void onPlayStop() {
        stopLoadingAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onjoinChatEvent(JoinChatEvent event) {
        homeFragment.enterChatRoom(liveRoom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomNoticeEvent(RoomContent roomContent) {
        mMarqueTextView.removeCallbacks(marqueFinishRunnable);
        mLinNotice.setVisibility(View.VISIBLE);
        mMarqueTextView.stop();
        mMarqueTextView.setText(roomContent.getContent());
        // The marquee starts with argument 1 and a listener. The hide timer is scheduled only when
        // the animation ends, so the bar stays up for the whole scroll plus the delay.
        mMarqueTextView.start(1, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Created once and reused, so that removeCallbacks on the next notice finds and
                // cancels the same instance.
                if (marqueFinishRunnable == null) {
                    marqueFinishRunnable = new MarQueFinishRunable();
                }
                // 10 * 1000 ms, so the notice bar hides 10 seconds after the marquee animation
                // ends.
                mMarqueTextView.postDelayed(marqueFinishRunnable, 10 * 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Txdestroy();
        stopMarque();
        cancelTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void stopMarque() {
        mMarqueTextView.setText("");
        mMarqueTextView.stop();
    }

    MarQueFinishRunable marqueFinishRunnable;

    /**
     * Stops the marquee and hides the whole notice row. It is posted by onRoomNoticeEvent after
     * each marquee pass.
     */
    class MarQueFinishRunable implements Runnable {
        @Override
        public void run() {
            mMarqueTextView.stop();
            mLinNotice.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent event) {
        if (resumed) {
            startPlay();
            LiveWsManager.getInstance().connect();
        }
    }

    private void commentScrollToLast() {
        // Jumps to the newest message, which is at the end because stackFromEnd keeps the list
        // anchored at the bottom.
        rvComment.scrollToPosition(roomMessages.size() - 1);
    }

    private void initComment() {
        // stackFromEnd makes a short list sit at the bottom of the frame, the way a chat does.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        rvComment.setLayoutManager(layoutManager);
        VerticalDecoration verticalDecoration = new VerticalDecoration(getContext(), R.drawable.bg_decoration_5);
        rvComment.addItemDecoration(verticalDecoration);
        // Gives the nested list the parent's ViewPager2 to coordinate with. This needs
        // homeFragment to be set already, which is why initViewAndData assigns it before calling
        // initComment.
        rvComment.setViewPager2(homeFragment.getVpContent());
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        AlphaStyle.setupAlphaStyle(getContext(), rvComment);
        final RecyclerViewScrollHelper scrollHelper = new RecyclerViewScrollHelper();
        scrollHelper.attachRecyclerView(rvComment, new RecyclerViewScrollHelper.CallbackAdapter() {

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToDown() {
                // Any scroll reported as moving down marks the list as away from the bottom. New
                // messages are then counted as unread instead of scrolling the list.
                atBottom = false;
            }

            @Override
            public void onScrolledToUp() {
            }

            @Override
            public void onScrolledToBottom() {
                // Reaching the bottom again clears the unread badge, but only if there was one.
                // This avoids redundant view updates.
                atBottom = true;
                if (unreadCount > 0) {
                    unreadCount = 0;
                    updateMsgState();
                }
            }
        });

        commentAdapter = new CommentAdapter(roomMessages);
        // The argument 3 is passed unchanged to the adapter library's load-animation setting.
        commentAdapter.openLoadAnimation(3);
        rvComment.setAdapter(commentAdapter);
    }

    private void initInputDialog() {
        // Created once. Its three listeners are registered only on creation, so repeated calls do
        // not stack listeners.
        if (inputDialog == null) {
            inputDialog = new InputDialog();
            inputDialog.setOnResultListener(new InputDialog.OnResultListener() {
                @Override
                public void onSuccess(String msgContent, String atUserId, String atUserName) {
                    // The timestamp is recorded only when a message is actually submitted. Opening
                    // and cancelling the dialog does not count toward the rate limit.
                    sendTimes.add(System.currentTimeMillis());
                    // Type 0 is passed for typed chat text. The like handler uses type 2 for its
                    // automatic message.
                    homeFragment.sendMessage(msgContent, 0, atUserId, atUserName);
                }
            });
            inputDialog.setOnHeightChangeListener(new InputDialog.OnHeightChangeListener() {
                @Override
                public void onChange(int newHeight) {
                    // Example: a dialog height of 800 and a bottom bar of 150 give an offset of
                    // 650. The frame gets topMargin -650 and bottomMargin 650, which lifts the
                    // comments above the keyboard area while keeping their height.
                    inputOffset = newHeight - linBottom.getHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flComment.getLayoutParams();
                    layoutParams.topMargin = -inputOffset;
                    layoutParams.bottomMargin = inputOffset;
                    flComment.setLayoutParams(layoutParams);
                    // A fullscreen button that is GONE stays GONE. The dismiss handler restores
                    // only INVISIBLE, so a button that was hidden on purpose never reappears.
                    if (ivFullscreen.getVisibility() != View.GONE) {
                        ivFullscreen.setVisibility(View.INVISIBLE);
                    }
                    // INVISIBLE instead of GONE keeps the layout from reflowing while the comments
                    // are shifted.
                    linAnchorInfo.setVisibility(View.INVISIBLE);
                    linRoomInfo.setVisibility(View.INVISIBLE);
                    ivMenu.setVisibility(View.INVISIBLE);
                    mLinAd.setVisibility(View.INVISIBLE);
                }
            });

            inputDialog.setOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Puts the margins back to zero and restores every overlay that onChange hid.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flComment.getLayoutParams();
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    flComment.setLayoutParams(layoutParams);
                    if (ivFullscreen.getVisibility() == View.INVISIBLE) {
                        ivFullscreen.setVisibility(View.VISIBLE);
                    }
                    linAnchorInfo.setVisibility(View.VISIBLE);
                    linRoomInfo.setVisibility(View.VISIBLE);
                    ivMenu.setVisibility(View.VISIBLE);
                    mLinAd.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initLike() {
        // Six drawables are supplied, and AnimatorLove picks among them for each floating like.
        animLove.setDrawableRes(new int[]{R.drawable.ic_zan_1, R.drawable.ic_zan_2, R.drawable.ic_zan_3, R.drawable.ic_zan_4, R.drawable.ic_zan_5, R.drawable.ic_zan_6});//设置点赞图片素材
        animLove.setRootLayout(flRoot);
        animLove.setCanShowClickListener(new AnimatorLove.CanShowClickListener() {
            @Override
            public boolean canShow() {
                // Only logged-in users get the like animation and its side effects.
                return UserManager.getInstance().isLogin();
            }
        });
        animLove.setOnShowLikeListener(new AnimatorLove.OnShowLikeListener() {
            @Override
            public void onShow(int index) {
                // Every shown like vibrates and sends a type-200 LiveMsg with no data over the
                // websocket, whatever the login state.
                CommonUtil.vibrate(getContext());
                LiveWsManager.getInstance().send(new LiveMsg<>(200, null).toGsonString());
                // The chat like message is throttled separately. It is sent only when
                // LiveActionManager reports that this room's praise interval has passed, and the
                // time is then recorded so that the next likes inside the interval add no chat
                // line.
                if (UserManager.getInstance().isLogin() && LiveActionManager.getInstance().isPraiseOverTime(liveRoom.getRoomId())) {
                    homeFragment.sendMessage("", 2, null, null);
                    LiveActionManager.getInstance().setPraiseData(liveRoom.getRoomId());
                }
            }
        });
    }

    /**
     * Stops and releases both players and the video view. After this, the player fields are null,
     * and any later call into vodStartPlay or setTimeStart would need initTx to run again.
     */
    public void Txdestroy() {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        vodPlayConfig = null;
    }

    @OnClick({R.id.lin_more, R.id.iv_menu, R.id.lin_game_info, R.id.iv_fullscreen, R.id.tv_comment, R.id.iv_bet,
            R.id.lin_msg, R.id.iv_bet_disable, R.id.mImgGift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fullscreen:
                homeFragment.changeLand();
                break;
            case R.id.lin_more: {
                // MOREGUIDE defaults to true, so the guide screen opens until that preference is
                // set to false elsewhere.
                if (SPUtil.getInstance().getBoolean(SPUtil.MOREGUIDE, true)) {
                    GuideActivity.start(getContext(), 1);
                }
                EventBus.getDefault().post(new DrawerEvent(true, Gravity.START));
                // Opens the start drawer on its first tab.
                EventBus.getDefault().post(new MorePositionEvent(0));
            }
            break;
            case R.id.mImgGift: {
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可赠送礼物");
                    LoginActivity.start(getActivity());
                    return;
                }
                // A dialog that is already open is not opened twice. Otherwise a new
                // RoomGiftDialog is created for each opening, bound to the current room.
                if (roomGiftDialog != null && roomGiftDialog.isAdded() && roomGiftDialog.isShowing()) {
                    return;
                }
                roomGiftDialog = new RoomGiftDialog(liveRoom);
                roomGiftDialog.show(getFragmentManager());
            }
            break;
            case R.id.tv_comment:
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可参与聊天");
                    LoginActivity.start(getActivity());
                    return;
                }
                // Rate-limited before the dialog opens. sendTimeLimit explains the rule.
                if (!sendTimeLimit()) {
                    ToastUtils.show("您的发言过于频繁");
                    return;
                }
                initInputDialog();
                if (inputDialog.isShowing()) {
                    return;
                }
                // Active gift animations are cancelled before the keyboard dialog opens, so they
                // do not overlap it.
                giftManager.cancel();
                inputDialog.show(getFragmentManager());
                break;
            case R.id.iv_menu:
                if (UserManager.getInstance().isLogin()) {
                    // Opening the menu counts as having seen the notice. Clearing USER_NOTICE
                    // switches the icon to the plain menu.
                    SPUtil.getInstance().setBoolean(SPUtil.USER_NOTICE, false);
                    updateNotice();
                    EventBus.getDefault().post(new DrawerEvent(true, Gravity.END));
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.iv_bet:
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可参与预言");
                    LoginActivity.start(getActivity());
                    return;
                }
                if (SPUtil.getInstance().getBoolean(SPUtil.BETGUIDE, true)) {
                    GuideActivity.start(getContext(), 2);
                }
                // The bet dialog gets the screen space below the video. For example, a display
                // height of 2340 minus a video bottom of 700 gives 1640.
                if (liveRoom.getIsPredictRoom() == 1) {
                    if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                        return;
                    }
                    anchorBetDialog = new AnchorBetDialog(liveRoom, CommonUtil.getRealDisplay(getActivity()).y - CommonUtil.getViewRect(videoView).bottom);
                    anchorBetDialog.show(getFragmentManager());
                } else {
                    ToastUtils.show("该直播间暂无预言");
                }
                break;
            case R.id.iv_bet_disable:
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("登录即可参与预言");
                    LoginActivity.start(getActivity());
                    return;
                }
                ToastUtils.show("该直播间暂无预言");
                break;
            case R.id.lin_game_info: {
                if (SPUtil.getInstance().getBoolean(SPUtil.MOREGUIDE, true)) {
                    GuideActivity.start(getContext(), 1);
                }
                EventBus.getDefault().post(new DrawerEvent(true, Gravity.START));
                // Defaults to the last tab when the game name matches no entry in
                // MoreFragment.navTitle.
                int pos = MoreFragment.navTitle.length - 1;
                for (int i = 0; i < MoreFragment.navTitle.length; i++) {
                    if (TextUtils.equals(liveRoom.getGameName(), MoreFragment.navTitle[i])) {
                        pos = i;
                        break;
                    }
                }
                EventBus.getDefault().post(new MorePositionEvent(pos, true));
            }
            break;
            case R.id.lin_msg:
                // Jumps to the newest message and clears the badge, the same as scrolling to the
                // bottom by hand.
                atBottom = true;
                commentScrollToLast();
                unreadCount = 0;
                updateMsgState();
                break;
        }
    }

    /**
     * Blocks only when all three conditions hold: five sends are recorded, they span less than
     * 5000 ms, and the newest was under 3000 ms ago. Example: sends at 0, 1000, 2000, 3000 and
     * 4000 ms span 4000 ms. At 6000 ms, 2000 ms have passed since the last send, so it is blocked;
     * at 7500 ms it is allowed. With fewer than five sends it always returns true.
     */
    public boolean sendTimeLimit() {
        long now = System.currentTimeMillis();
        if (sendTimes.size() == 5) {
            if (sendTimes.get(4) - sendTimes.get(0) < 5000) {
                if (now - sendTimes.get(4) < 3000) {
                    return false;
                }
            }
        }
        return true;
    }

    private void updateMsgState() {
        // The count is capped for display, so 150 shows as "99+". INVISIBLE keeps the row's space
        // in the layout.
        if (unreadCount > 0) {
            linMsg.setVisibility(View.VISIBLE);
            tvMsgAmount.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        } else {
            linMsg.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Index 0 puts the video beneath flPlay's other children, so the overlays draw on top. Only
     * the field and the layout change here; the players keep whatever view they were bound to in
     * initTx.
     */
    public void addVideoView(TXCloudVideoView txCloudVideoView) {
        videoView = txCloudVideoView;
        flPlay.addView(txCloudVideoView, 0);
    }

    /**
     * Both players render into the same videoView, so videoView must be bound before this runs.
     * startPlay later decides which player actually plays.
     */
    private void initTx() {
        initLivePlayer();
        initVodPlayer();
    }


    private void initLiveRoom() {
        // Starts GONE, so the input dialog's hide and restore logic leaves it alone until showView
        // sets it VISIBLE.
        ivFullscreen.setVisibility(View.GONE);
        // Both SVGA views are told not to clear after detaching, so their animations survive being
        // detached and reattached by the pager.
        ivMore.setClearsAfterDetached(false);
        ivBet.setClearsAfterDetached(false);
        // A 9:16 ratio gives a landscape 16:9 player height before the stream reports its real
        // size.
        setFlPlayLayout(9, 16);
        GlideImgManager.loadCircleImage(getContext(), liveRoom.getAvatar(), ivAvatar);
        tvNickname.setText(liveRoom.getNickname());
        tvHot.setText(liveRoom.getMaxHeat() + "");
        tvLike.setText(liveRoom.getLikeCount() + "");
        tvRoomId.setText("房间号 " + liveRoom.getShowRoomId());
        tvAnchorFrom.setText(liveRoom.getShowPlatformName());
        if (TextUtils.isEmpty(liveRoom.getRoomTitle())) {
            tvRoomName.setVisibility(View.GONE);
        } else {
            tvRoomName.setText(liveRoom.getRoomTitle());
            tvRoomName.setVisibility(View.VISIBLE);
        }
        GlideImgManager.loadImage(getContext(), liveRoom.getGameIcon(), ivGameLogo);
        tvGameName.setText(liveRoom.getGameName());
        setPredict();
        // giftManager is created here. onPause, the input dialog and the reward popups all use it,
        // so this must run in initViewAndData before the page resumes.
        giftManager = new GiftManager(getContext(), linGift);
    }

    private void vodStartPlay(String vodUrl) {
        // Requires vodPlayer from initVodPlayer. It plays the given URL without checking whether
        // it is empty.
        vodPlayer.startPlay(vodUrl);
    }

    private void stopVodPlay() {
        // Safe to call at any time. It does nothing once Txdestroy has set the player to null.
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
    }


    private void initLivePlayer() {
        // livePlayConfig is not applied here. setPlayerConfig fills in cache times for each URL
        // and sets it just before each play.
        livePlayConfig = new TXLivePlayConfig();
        livePlayer = new TXLivePlayer(getContext());
        livePlayer.setPlayerView(videoView);
        setPlayListener();
        livePlayer.enableHardwareDecode(mHWDecode);
        livePlayer.setRenderRotation(mRenderRotation);
        livePlayer.setRenderMode(mRenderMode);
        // Enables message delivery, so event 2012 can carry the bytes that the play listener
        // decodes and logs.
        livePlayConfig.setEnableMessage(true);
    }

    private void initVodPlayer() {
        vodPlayConfig = new TXVodPlayConfig();
        vodPlayer = new TXVodPlayer(getContext());
        vodPlayer.setPlayerView(videoView);
        setVodPlayListener();
        vodPlayer.enableHardwareDecode(mHWDecode);
        vodPlayer.setRenderRotation(mRenderRotation);
        vodPlayer.setRenderMode(mRenderMode);
        // Unlike the live player, the VOD config is applied immediately and is never changed per
        // URL.
        vodPlayer.setConfig(vodPlayConfig);
    }

    /**
     * Sets the height as the smaller screen dimension times width divided by height, using integer
     * division. Example: a minimum of 1080 with (9, 16) gives 1080 * 9 / 16 = 607. A height
     * argument of 0 throws ArithmeticException.
     */
    private void setFlPlayLayout(int width, int height) {
        ViewGroup.LayoutParams layoutParams = flPlay.getLayoutParams();
        layoutParams.height = CommonUtil.getMin(getContext()) * width / height;
        flPlay.setLayoutParams(layoutParams);
    }

    private void setPredict() {
        // Shows the animated bet button for prediction rooms and the disabled icon otherwise. When
        // prediction turns off, it also dismisses an open bet dialog.
        if (liveRoom.getIsPredictRoom() == 1) {
            ivBetDisable.setVisibility(View.INVISIBLE);
            ivBet.setVisibility(View.VISIBLE);
            // The animation starts only if it is not already running, so repeated websocket
            // updates do not restart it.
            if (!ivBet.isAnimating()) {
                ivBet.startAnimation();
            }
        } else {
            ivBet.stopAnimation();
            ivBet.setVisibility(View.INVISIBLE);
            ivBetDisable.setVisibility(View.VISIBLE);
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.dismiss();
            }
        }
    }


    /**
     * Logged-out users always see the dot. Logged-in users see it until USER_NOTICE, which
     * defaults to true, is cleared by tapping the menu.
     */
    public void updateNotice() {
        if (UserManager.getInstance().isLogin()) {
            boolean userNotice = SPUtil.getInstance().getBoolean(SPUtil.USER_NOTICE, true);
            if (userNotice) {
                ivMenu.setImageResource(R.drawable.ic_menu_dot);
            } else {
                ivMenu.setImageResource(R.drawable.ic_menu);
            }
        } else {
            ivMenu.setImageResource(R.drawable.ic_menu_dot);
        }
    }

    /**
     * Set when a live stream in a room with CustomerLiveType 2 disconnects or ends. startPlay then
     * switches to the series replay URL. The VOD end handler clears it, so the next end tries the
     * live URL again.
     */
    private boolean liveErro = false;

    /**
     * Closes any open room dialogs first, so they do not stay on top of the next room.
     */
    private void nextRoom() {
        ToastUtils.show("进入直播间失败");
        exitDialog();
        homeFragment.nextRoom();
    }

    // 根据地址格式选择播放类型
    private void liveStartPlay(String playUrl) {
        setPlayerConfig(playUrl);
        boolean isRtmp = playUrl.startsWith("rtmp://");
        boolean isFlv = (playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv");
        boolean isM3u8 = playUrl.contains("m3u8");
        boolean isMp4 = playUrl.contains(".mp4");
        int playType = isMp4 ? TXLivePlayer.PLAY_TYPE_VOD_MP4 : isFlv ? TXLivePlayer.PLAY_TYPE_LIVE_FLV : isRtmp ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_VOD_HLS;
        livePlayer.startPlay(playUrl, playType);
    }

    /**
     * Merges incoming messages against the last stored one. If the last is type 1 or 2 from
     * another user, the new message overwrites it. If it is from the current user, the new one is
     * appended, except that a type 1 following a type 1 is dropped. Example: [A(type 0)] plus
     * [B(type 1, other user), C(type 0)] becomes [A, C]. Synchronized on the fragment.
     */
    public synchronized void addLastComment(List<RoomMessage> messages) {
        int lastVisibleItemPosition = roomMessages.size();
        for (int i = 0; i < messages.size(); i++) {
            RoomMessage lastMessage = null;
            RoomMessage message = messages.get(i);
            if (roomMessages.size() > 0) {
                lastMessage = roomMessages.get(roomMessages.size() - 1);
            }
            if (lastMessage == null) {
                roomMessages.add(message);
            } else if (lastMessage.getType() == 1 || lastMessage.getType() == 2) {
                // The logged-in user's own type-1 or type-2 line stays in the list. Only other
                // users' lines of those types are replaced.
                if (UserManager.getInstance().getUser() != null && TextUtils.equals(lastMessage.getFromUserId(), UserManager.getInstance().getUser().getId())) {
                    if (lastMessage.getType() != 1 || message.getType() != 1)
                        roomMessages.add(message);
                } else {
                    roomMessages.set(roomMessages.size() - 1, message);
                }
            } else {
                roomMessages.add(message);
            }
        }
        // The whole list is refreshed because this method can both append and replace entries.
        commentAdapter.notifyDataSetChanged();
        if (atBottom) {
            commentScrollToLast();
        } else {
            // The unread count grows by the number of incoming messages, including ones that
            // replaced or were dropped from the list.
            unreadCount += messages.size();
        }
        updateMsgState();
    }

    public void clearComment() {
        roomMessages.clear();
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps in the new room and refreshes only heat, likes, the unread badge and the scroll
     * position. It does not restart playback.
     */
    public void updateLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        tvHot.setText(String.valueOf(liveRoom.getMaxHeat()));
        tvLike.setText(String.valueOf(liveRoom.getLikeCount()));
        unreadCount = 0;
        updateMsgState();
        commentScrollToLast();
    }

    private void stopLivePlay() {
        if (livePlayer != null) {
            // Recording is stopped before playback, so both are ended before the VOD player takes
            // over or the page pauses.
            livePlayer.stopRecord();
            livePlayer.stopPlay(true);
        }
    }

    /**
     * Both values are passed to both players in initLivePlayer and initVodPlayer.
     */
    private int mRenderMode = 1;
    private int mRenderRotation = 0;
    /**
     * 是否开启硬件加速， true：开启；false：关闭。
     */
    private boolean mHWDecode = true;
    /**
     * 开始播放的时间戳
     */
    private long mStartPlayTS = 0;
    private boolean fristStart = true;

    public void setPlayListener() {
        // Handles the live player's events. A disconnect or end in a room with CustomerLiveType 2
        // retries through startPlay with liveErro set, which switches to the replay VOD. Other
        // rooms stop and move to the next room.
        livePlayer.setPlayListener(new ITXLivePlayListener() {

            @Override
            public void onPlayEvent(int event, Bundle param) {
                Log.e("onPlayEvent", "EVT_DESCRIPTION: " + event + ", " + param.getString(TXLiveConstants.EVT_DESCRIPTION));
                switch (event) {
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        if (liveRoom.getCustomerLiveType() == 2) {
                            liveErro = true;
                            // Stops first so that startPlay begins from a clean state. With
                            // liveErro now true, startPlay picks getSerPlayUrl on the VOD player.
                            stopTXPlay();
                            startPlay();
                        } else {
                            Log.e("onPlayEvent", " stopTXPlay ");
                            stopTXPlay();
                            nextRoom();
                        }
                        break;
                    // Logged as the stream size. The parameters are passed as (PARAM2, PARAM1), so
                    // a 1920x1080 report gives 1080 * 1080 / 1920 = 607 px of height.
                    case 2009:
                        Log.e("onPlayEvent", "size " + param.getInt("EVT_PARAM1") + "x" + param.getInt("EVT_PARAM2"));
                        setFlPlayLayout(param.getInt("EVT_PARAM2"), param.getInt("EVT_PARAM1"));
                        break;
                    // The missing break is deliberate. Play begin falls through to the same
                    // spinner stop as event 2003.
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        Log.e("onPlayEvent", "PLAY_EVT_PLAY_BEGIN" + (System.currentTimeMillis() - mStartPlayTS));
                        // 继续执行首帧处理
                    case 2003:
                        stopLoadingAnimation();
                        Log.e("onPlayEvent", " PLAY_EVT_RCV_FIRST_I_FRAME ");
                        break;
                    case 2007: {
                        // Event 2007 is logged as loading. Showing the spinner again also re-posts
                        // the cover, network and next-room timeouts.
                        startLoadingAnimation();
                        Log.e("onPlayEvent", " PLAY_EVT_PLAY_LOADING ");
                    }
                    break;
                    case 2012: {
                        // Event 2012 carries a byte payload, which is decoded as UTF-8 only to be
                        // logged. An empty or missing payload logs an empty string.
                        byte[] data = param.getByteArray("EVT_GET_MSG");
                        String text = "";
                        if (data != null && data.length > 0) {
                            try {
                                text = new String(data, StandardCharsets.UTF_8);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("onPlayEvent", " PLAY_EVT_GET_MESSAGE " + text);
                    }
                    break;
                    default:
                        break;
                }
                // Negative events are logged with the milliseconds since mStartPlayTS was last set
                // in startPlay.
                if (event < 0) {
                    Log.e("onPlayEvent", (System.currentTimeMillis() - mStartPlayTS) + " error " + param.getString(TXLiveConstants.EVT_DESCRIPTION));
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }


        });
    }
    /**
     * Shows the spinner and arms three timeouts on flRoot: the room cover after 3 s, a network
     * toast after 10 s, and a skip to the next room after 15 s. stopLoadingAnimation or
     * removeLoadingCallback cancels them once the first frame arrives. Nothing happens if the
     * spinner view is null.
     */
    private void startLoadingAnimation() {
        if (lottieLoading != null) {
            loading = true;
            lottieLoading.setVisibility(View.VISIBLE);
            lottieLoading.startAnimation();
            if (netRunnable == null) {
                netRunnable = new NetRunnable();
            }
            if (nextRunnable == null) {
                nextRunnable = new NextRunnable();
            }
            if (fengmianRunnable == null) {
                fengmianRunnable = new FengmianRunnable();
            }
            flRoot.postDelayed(fengmianRunnable, 3000);
            flRoot.postDelayed(netRunnable, 10000);
            flRoot.postDelayed(nextRunnable, 15000);
            // Announces through EventBus that loading is showing. stopLoadingAnimation posts the
            // matching false.
            EventBus.getDefault().post(new LottingShowEvent(true));
        }
    }

    /**
     * After 3 s of loading, shows the room picture over the video so the page is not blank. It
     * does nothing unless the fragment is visible. removeLoadingCallback hides it again.
     */
    class FengmianRunnable implements Runnable {

        @Override
        public void run() {
            if (isVisible()) {
                mImgFengmian.setVisibility(View.VISIBLE);
                GlideImgManager.loadImage(LiveFragment.this, liveRoom.getRoomPic(), mImgFengmian, R.color.transparent);
            }
        }
    }

    /**
     * Shows the network toast after 10 s of loading, only while the fragment is visible.
     */
    class NetRunnable implements Runnable {

        @Override
        public void run() {
            if (isVisible()) {
                ToastUtils.show("网络不给力");
            }
        }
    }

    /**
     * Skips to the next room after 15 s of loading. Rooms with CustomerLiveType 2 are left alone,
     * because they retry or fall back to the replay instead.
     */
    class NextRunnable implements Runnable {

        @Override
        public void run() {
            if (isVisible()) {
                if (liveRoom.getCustomerLiveType() != 2) {
                    nextRoom();
                }
            }
        }
    }

    /**
     * Cancels all three timeouts and hides the cover. The references are set to null so the next
     * loading round creates new runnables.
     */
    private void removeLoadingCallback() {
        flRoot.removeCallbacks(netRunnable);
        flRoot.removeCallbacks(nextRunnable);
        flRoot.removeCallbacks(fengmianRunnable);
        mImgFengmian.setVisibility(View.GONE);
        netRunnable = null;
        nextRunnable = null;
        fengmianRunnable = null;
    }

    /**
     * Clears the loading flag, cancels the timeouts and posts the matching false event. It does
     * nothing if the spinner view is null.
     */
    private void stopLoadingAnimation() {
        if (lottieLoading != null) {
            lottieLoading.setVisibility(View.GONE);
            lottieLoading.stopAnimation();
            loading = false;
            removeLoadingCallback();
            EventBus.getDefault().post(new LottingShowEvent(false));
        }
    }

    private void setPlayerConfig(String playUrl) {
        // FLV, RTMP and MP4 URLs, and empty ones, get a cache range from 1 to 3. Any other URL,
        // for example HLS, gets 3 to 13. The config is then applied to livePlayer.
        livePlayConfig.setAutoAdjustCacheTime(true);
        if (!TextUtils.isEmpty(playUrl)) {
            boolean isFlv = (playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv");
            boolean isRtmp = playUrl.startsWith("rtmp://");
            boolean isM3u8 = playUrl.contains("m3u8");
            boolean isMp4 =  playUrl.contains(".mp4");
            if (isFlv) {
                livePlayConfig.setMaxAutoAdjustCacheTime(3f);
                livePlayConfig.setMinAutoAdjustCacheTime(1f);
            } else if (isRtmp||isMp4) {
                livePlayConfig.setMaxAutoAdjustCacheTime(3f);
                livePlayConfig.setMinAutoAdjustCacheTime(1f);
            } else {
                livePlayConfig.setMaxAutoAdjustCacheTime(13f);
                livePlayConfig.setMinAutoAdjustCacheTime(3f);
            }
        } else {
            livePlayConfig.setMaxAutoAdjustCacheTime(3f);
            livePlayConfig.setMinAutoAdjustCacheTime(1f);
        }
        livePlayer.setConfig(livePlayConfig);
    }

    /**
     * Converts leftTime from seconds to milliseconds with int arithmetic, so values above 2147483
     * overflow. Each second it shows the remaining time, truncated to whole seconds, and posts it
     * as a Time event. When it finishes, it calls startPlay.
     */
    private void startTimer(int leftTime) {
        cancelTimer();
        timer = new CountDownTimer(leftTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = CommonUtil.secToTime((int) (millisUntilFinished / 1000));
                EventBus.getDefault().post(new Time(time));
                mTvTime.setText(time);
            }

            @Override
            public void onFinish() {
                startPlay();
            }
        };
        timer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        homeFragment.setCurrentFragment(this);
        resumed = true;
        startPlay();
        showView();
        updateNotice();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        hideView();
        giftManager.clearAll();
        removeLoadingCallback();
        stopTXPlay();
        cancelTimer();
    }

    /**
     * The counterpart of hideView. It also restarts the "more" SVGA animation that hideView
     * stopped.
     */
    public void showView() {
        linAnchorInfo.setVisibility(View.VISIBLE);
        linRoomInfo.setVisibility(View.VISIBLE);
        ivMenu.setVisibility(View.VISIBLE);
        flComment.setVisibility(View.VISIBLE);
        linBottom.setVisibility(View.VISIBLE);
        rvAd.setVisibility(View.VISIBLE);
        flBet.setVisibility(View.VISIBLE);
        ivMore.startAnimation();
        ivFullscreen.setVisibility(View.VISIBLE);
        mLinAd.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps each overlay's layout space, so showing it again causes no reflow.
     */
    public void hideView() {
        linAnchorInfo.setVisibility(View.INVISIBLE);
        linRoomInfo.setVisibility(View.INVISIBLE);
        ivMenu.setVisibility(View.INVISIBLE);
        flComment.setVisibility(View.INVISIBLE);
        linBottom.setVisibility(View.INVISIBLE);
        rvAd.setVisibility(View.INVISIBLE);
        flBet.setVisibility(View.INVISIBLE);
        ivMore.stopAnimation();
        ivFullscreen.setVisibility(View.INVISIBLE);
        mLinAd.setVisibility(View.INVISIBLE);
    }

    /**
     * Stage 100 gets its own fixed text, and any other stage shows its round number. The three
     * animators are chained: show slides in from screen width to 100 px in 1 s. Then stay drifts
     * from 100 to 0 over 1 s, while hide starts 2 s after show ends and slides out over 1 s, about
     * 4 s in total.
     */
    public void showNewRound(int newestRound) {
        int screenW = CommonUtil.getScreenW(getContext());
        if (newestRound == 100) {
            tvNewround.setText("全场 预言开始");

        } else {
            tvNewround.setText("第" + newestRound + "局 预言开始");
        }
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        ObjectAnimator showAnima = ObjectAnimator.ofFloat(tvNewround, "translationX", screenW, 100);
        showAnima.setDuration(1000);
        showAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator stayAnima = ObjectAnimator.ofFloat(tvNewround, "translationX", 100, 0);
        stayAnima.setDuration(1000);
        stayAnima.setInterpolator(new LinearInterpolator());
        ObjectAnimator hideAnima = ObjectAnimator.ofFloat(tvNewround, "translationX", 0, -tvNewround.getWidth());
        hideAnima.setStartDelay(2000);
        hideAnima.setDuration(1000);
        hideAnima.setInterpolator(new AccelerateInterpolator());
        // before() is called twice on the same builder, so stay and hide both start when show
        // ends. Hide's 2000 ms start delay is what holds the text on screen.
        animatorSet.play(showAnima).before(stayAnima).before(hideAnima);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvNewround.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tvNewround.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    public void dealWsMessage(LiveMsg liveMsg) {
        // Dispatches on the message type. Most branches change liveRoom and refresh views or the
        // bet dialog. Popups about other rooms appear only on the resumed page and outside
        // fullscreen. TYPE_MESSAGE is received but does nothing here.
        if (liveMsg.getType() == LiveMsg.TYPE_MESSAGE) {
        } else if (liveMsg.getType() == 200) {
            // A type-200 message carries a list of bet states for an open bet dialog. Receiving
            // one also marks the room as a prediction room.
            List<LiveBetState> gameNums = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), new TypeToken<ArrayList<LiveBetState>>() {
            }.getType());
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.setUpdateState(gameNums);
            }
            if (liveRoom.getIsPredictRoom() != 1) {
                liveRoom.setIsPredictRoom(1);
                setPredict();
            }
        } else if (liveMsg.getType() == LiveMsg.TYPE_HEART) {
            // Updates heat and likes together, both in liveRoom and on screen.
            LiveHeart liveHeart = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveHeart.class);
            liveRoom.setMaxHeat(liveHeart.getMaxHeat());
            liveRoom.setLikeCount(liveHeart.getLikeCount());
            tvHot.setText("" + liveRoom.getMaxHeat());
            tvLike.setText("" + liveRoom.getLikeCount());
        } else if (liveMsg.getType() == LiveMsg.TYPE_LIKE) {
            // Updates only the like count.
            LiveLike liveLike = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveLike.class);
            tvLike.setText(String.valueOf(liveLike.getLikeCount()));
            liveRoom.setLikeCount(liveLike.getLikeCount());
        } else if (liveMsg.getType() == LiveMsg.TYPE_RATIO) {
            // Passes the new ratios to an open bet dialog and forces the prediction button on.
            List<LiveBetRatio> gameRatios = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), new TypeToken<ArrayList<LiveBetRatio>>() {
            }.getType());
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.setUpdateRatio(gameRatios);
            }
            liveRoom.setIsPredictRoom(1);
            setPredict();
        } else if (liveMsg.getType() == 302) {
            LiveState liveState = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveState.class);
            // A type-302 message closes the bet dialog only when it names this room.
            if (liveRoom.getRoomId() == liveState.getRoomId()) {
                if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                    anchorBetDialog.dismiss();
                }
            }
            if (!resumed) {
                return;
            }
            // Only the resumed page asks the parent to remove the room, and it does so for
            // whichever room id the message names.
            homeFragment.removeRoom(liveState.getRoomId());
        } else if (liveMsg.getType() == 203) {
            // A type-203 message adds a bet group to an open dialog, records its stage and turns
            // prediction on. The round banner is skipped in fullscreen.
            BetGroup betGroup = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), BetGroup.class);
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.addItem(betGroup);
            }

            liveRoom.setCurrentStage(betGroup.getStage());
            liveRoom.setIsPredictRoom(1);
            setPredict();
            if (homeFragment.isFullScreen()) {
                return;
            }
            showNewRound(betGroup.getStage());
        } else if (liveMsg.getType() == LiveMsg.TYPE_PREDICT) {
            LivePredict livePredict = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LivePredict.class);
            // The room's predict flag is taken from the message. If prediction is now off and the
            // dialog was open, it is closed with a toast. The parent's copy of the room is updated
            // too.
            liveRoom.setIsPredictRoom(livePredict.getIsPredictRoom());
            if (liveRoom.getIsPredictRoom() != 1) {
                if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                    anchorBetDialog.dismiss();
                    ToastUtils.show("预言已关闭");
                }
            }
            setPredict();
            homeFragment.setIsPredictRoom(liveRoom.getRoomId(), livePredict.getIsPredictRoom());
        } else if (liveMsg.getType() == LiveMsg.TYPE_NEW_LIVE) {
            // Announces a new room to the parent's room list.
            LiveRoom room = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveRoom.class);
            homeFragment.addRoom(room);
        } else if (liveMsg.getType() == LiveMsg.TYPE_TOTAL_REWARD) {
            // Reward popups appear only on the resumed page and outside fullscreen.
            if (!resumed) {
                return;
            }
            if (homeFragment.isFullScreen()) {
                return;
            }
            LiveTotalReward liveTotalReward = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveTotalReward.class);
            showTotalReword(liveTotalReward);
        } else if (liveMsg.getType() == LiveMsg.TYPE_FIRST_REWARD) {
            if (!resumed) {
                return;
            }
            if (homeFragment.isFullScreen()) {
                return;
            }
            LiveFirstReward liveFirstReward = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveFirstReward.class);
            showFirstReword(liveFirstReward);
        } else if (liveMsg.getType() == 500) {
            // A type-500 message shows a tappable top panel for another room. Messages about this
            // room are ignored. Tapping closes the bet dialog and asks the parent to open that
            // room.
            if (!resumed) {
                return;
            }
            if (homeFragment.isFullScreen()) {
                return;
            }
            LiveAnchorInfo anchorInfo = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveAnchorInfo.class);
            if (liveRoom.getRoomId() == anchorInfo.getRoomId()) {
                return;
            }
            TopSnackBarDialog topSnackBarDialog = new TopSnackBarDialog(anchorInfo.getAvatar(), anchorInfo.getNickName(), "开启了新的预言，前去围观");
            topSnackBarDialog.setOnClickPanelListener(new TopSnackBarDialog.OnClickPanelListener() {
                @Override
                public void onClick() {
                    if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                        anchorBetDialog.dismiss();
                    }
                    homeFragment.getRoom(anchorInfo.getRoomId());
                }
            });
            topSnackBarDialog.show(getFragmentManager());
        } else if (liveMsg.getType() == LiveMsg.TYPE_OTHER_FIRST_REWARD) {
            // Same flow as type 500, but the panel text includes the coin count another room's
            // winner received.
            if (!resumed) {
                return;
            }
            if (homeFragment.isFullScreen()) {
                return;
            }
            LiveFirstReward liveFirstReward = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), LiveFirstReward.class);
            if (liveRoom.getRoomId() == liveFirstReward.getRoomId()) {
                return;
            }
            TopSnackBarDialog topSnackBarDialog = new TopSnackBarDialog(liveFirstReward.getAvatar(), liveFirstReward.getNickname(), "赢了" + liveFirstReward.getCoinCount() + "金币，前去围观");
            topSnackBarDialog.setOnClickPanelListener(new TopSnackBarDialog.OnClickPanelListener() {
                @Override
                public void onClick() {
                    if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                        anchorBetDialog.dismiss();
                    }
                    homeFragment.getRoom(liveFirstReward.getRoomId());
                }
            });
            topSnackBarDialog.show(getFragmentManager());
        } else if (liveMsg.getType() == LiveMsg.TYPE_ROOM_TITLE) {
            RoomTitle roomTitle = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), RoomTitle.class);
            liveRoom.setRoomTitle(roomTitle.getRoomTitle());

            // The play URL is captured before the virtual stream URLs change. Playback restarts
            // only if getPlayUrl returns something different after the update.
            String url=liveRoom.getPlayUrl();

            liveRoom.setVirtualStreamUrl1(roomTitle.getVirtualStreamUrl1());
            liveRoom.setVirtualStreamUrl2(roomTitle.getVirtualStreamUrl2());
            liveRoom.setVirtualStreamUrl3(roomTitle.getVirtualStreamUrl3());
            if(!TextUtils.equals(url,liveRoom.getPlayUrl()))
            {
                startPlay();
            }
            // An empty title hides the name row completely, as in initLiveRoom.
            if (TextUtils.isEmpty(liveRoom.getRoomTitle())) {
                tvRoomName.setVisibility(View.GONE);
            } else {
                tvRoomName.setText(liveRoom.getRoomTitle());
                tvRoomName.setVisibility(View.VISIBLE);
            }
        } else if (liveMsg.getType() == LiveMsg.TYPE_ROOM_GIFT) {
            // Gifts with consecutive status 2 are not shown. Every other gift is shown with a
            // count of 1 as the fifth argument.
            GiftInfo giftInfo = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), GiftInfo.class);
            if (giftInfo.getConsecutiveStatus() == 2) {
                return;
            }
            GiftMsg giftMsg = new GiftMsg(giftInfo.getAvatar(), giftInfo.getNickname(), giftInfo.getGiftName(), giftInfo.getNum(), 1, giftInfo.getGiftId(), giftInfo.getUserId());
            giftManager.showSendGift(giftMsg);
        } else if (liveMsg.getType() == LiveMsg.TYPE_COIN_CHANGE) {
            // Passes a coin balance change to an open bet dialog. It is dropped if no dialog is
            // showing.
            CoinItem balance = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), CoinItem.class);
            if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
                anchorBetDialog.setUpdateCoin(balance);
            }
        } else if (liveMsg.getType() == LiveMsg.TYPE_GAME_NUM) {
            // Stores the new stage. For rooms with CustomerLiveType 2 whose countdown has reached
            // zero or less, the round label is rewritten using NumberToCH.
            GameNum gamenum = GsonUtil.fromJson(GsonUtil.toJson(liveMsg.getData()), GameNum.class);
            liveRoom.setCurrentStage(gamenum.getCurrentStage());
            if (liveRoom.getCustomerLiveType() == 2) {
                if (liveRoom.getLeftTime() <= 0) {
                    mTvStart.setText("第" + NumberToCH.numberToCH(liveRoom.getCurrentStage()) + "局");
                }
            }
        }
    }


    /**
     * Skipped while the input dialog is open. The number of people is passed both as the name text
     * and as the last argument, and the coin count is truncated to int.
     */
    public void showTotalReword(LiveTotalReward liveTotalReward) {
        if (this.inputDialog != null && this.inputDialog.isShowing()) {
            return;
        }
        GiftMsg giftMsg = new GiftMsg(liveTotalReward.getAvatar(), String.valueOf(liveTotalReward.getNumberPeople()), liveTotalReward.getStage(), (int) liveTotalReward.getCoinCount(), liveTotalReward.getNumberPeople());
        giftManager.showGift(giftMsg);
    }

    /**
     * Skipped while the input dialog is open. The coin count is truncated to int.
     */
    public void showFirstReword(LiveFirstReward liveFirstReward) {
        if (this.inputDialog != null && this.inputDialog.isShowing()) {
            return;
        }
        GiftMsg giftMsg = new GiftMsg(liveFirstReward.getAvatar(), liveFirstReward.getNickname(), liveFirstReward.getStage(), (int) liveFirstReward.getCoinCount());
        giftManager.showGift(giftMsg);
    }

    /**
     * Closes the bet and gift dialogs if they are open. nextRoom calls this before leaving a room.
     */
    public void exitDialog() {
        if (anchorBetDialog != null && anchorBetDialog.isShowing()) {
            anchorBetDialog.dismiss();
        }
        if (roomGiftDialog != null && roomGiftDialog.isShowing()) {
            roomGiftDialog.dismiss();
        }
    }

    /**
     * Refreshes the local copy of the parent's float messages. The first call builds the list and
     * its listeners; later calls only notify the adapter. In both cases the comment margin is
     * recomputed.
     */
    public void initFloatAd() {
        floatMsgs.clear();
        floatMsgs.addAll(homeFragment.getFloatMsgArr());

        if (floatAdAdapter == null) {
            rvAd.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            rvAd.addItemDecoration(new VerticalDecoration(getContext(), R.drawable.bg_decoration_10));
            floatAdAdapter = new LiveAdAdapter(floatMsgs);
            floatAdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FloatMsg floatMsg = floatMsgs.get(position);
                    FloatMsgManger.onClickMsg(getActivity(), floatMsg);
                }
            });
            floatAdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The close button records a delete time for this message id. It then removes
                    // the same index from both the local copy and the parent's list, which works
                    // because the copy keeps the parent's order.
                    FloatMsgManger.getInstance().setDeleteTime(floatMsgs.get(position).getId());
                    floatMsgs.remove(position);
                    homeFragment.getFloatMsgArr().remove(position);
                    floatAdAdapter.notifyItemRemoved(position);
                    setCommentRightMargin();
                }
            });
            rvAd.setAdapter(floatAdAdapter);
        } else {
            floatAdAdapter.notifyDataSetChanged();
        }
        setCommentRightMargin();
    }

    /**
     * Posted to rvAd so that it runs after layout, when getMeasuredWidth is valid. With ads, the
     * margin is the ad width plus two 15 dp gaps; for example, 240 px with 15 dp = 45 px gives 330
     * px. Without ads it is one 15 dp gap.
     */
    public void setCommentRightMargin() {
        rvAd.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flComment.getLayoutParams();
                if (floatAdAdapter.getItemCount() > 0) {
                    layoutParams.rightMargin = rvAd.getMeasuredWidth() + CommonUtil.dp2px(getContext(), 15) * 2;
                } else {
                    layoutParams.rightMargin = CommonUtil.dp2px(getContext(), 15);
                }
                flComment.setLayoutParams(layoutParams);
            }
        });
    }

    //启动直播
    public void startPlay() {
        // Chooses what to play from the room state. A room with CustomerLiveType 2 and time left
        // shows a countdown and plays the URL on VOD. An empty URL plays the series replay for
        // type 2 rooms and skips to the next room for others. After a live error, type 2 rooms
        // play the replay. Everything else plays live. Each path ends by restarting the loading
        // timeouts.
        String url = liveRoom.getPlayUrl();
        int leftTime = 0;
        // Only rooms with CustomerLiveType 2 show the series bar with a countdown. The timer's
        // onFinish calls startPlay again.
        if (liveRoom.getCustomerLiveType() == 2) {
            if (liveRoom.getLeftTime() > 0) {
                leftTime = liveRoom.getLeftTime();
                mLinSer.setVisibility(View.VISIBLE);
                setTimeStart();
                isLiveMode = true;
                startTimer(leftTime);
                setSeriesData();
            } else {
                mLinSer.setVisibility(View.GONE);
            }
        }
        else
        {
            mLinSer.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(url)) {
            // With no play URL, a type 2 room plays getSerPlayUrl on VOD, labelled as in progress.
            // Any other room gives up and moves on.
            if (liveRoom.getCustomerLiveType() == 2) {
                mLinSer.setVisibility(View.VISIBLE);
                setTimeEnd();
                isLiveMode = false;
                setSeriesData();
                url = liveRoom.getSerPlayUrl();
                EventBus.getDefault().post(new SerShowEvent(true));
                stopLivePlay();
                vodStartPlay(url);
            }
            else
            {
                nextRoom();
            }
        } else {
            // Any room with time left plays its URL on VOD, whatever its type.
            if (liveRoom.getLeftTime() > 0) {
                stopLivePlay();
                vodStartPlay(url);
            } else if (liveRoom.getCustomerLiveType() == 2&&liveErro) {
                    mLinSer.setVisibility(View.VISIBLE);
                    setTimeEnd();
                    setSeriesData();
                    url = liveRoom.getSerPlayUrl();
                    EventBus.getDefault().post(new SerShowEvent(true));
                    stopLivePlay();
                    vodStartPlay(url);
            }else {
                // The VOD player is stopped before live play, so only one player renders into the
                // shared view.
                stopVodPlay();
                EventBus.getDefault().post(new SerShowEvent(false));
                liveStartPlay(url);
            }
            // Recorded only when a URL exists. The play listeners log elapsed times against it.
            mStartPlayTS = System.currentTimeMillis();
        }
        // Old timeouts are removed before new ones are posted, so a restart does not stack delayed
        // runnables.
        removeLoadingCallback();
        startLoadingAnimation();
    }

    //停止直播
    public void stopTXPlay() {
        // Stops both players whichever one was active, then hides the spinner.
        stopVodPlay();
        stopLivePlay();
        onPlayStop();
    }


    private void setSeriesData() {
        // Does nothing when the room has no series data. Otherwise fills in team names and icons.
        SeriesData seriesData = liveRoom.getSeriesData();
        if (seriesData == null) {
            return;
        }
        mTvHome.setText(seriesData.getHomeTeamName());
        mTvAway.setText(seriesData.getAwayTeamName());
        GlideImgManager.loadImage(getContext(), seriesData.getHomeTeamIcon(), mImgHome);
        GlideImgManager.loadImage(getContext(), seriesData.getAwayTeamIcon(), mImgAway);
    }

    private void setTimeEnd() {
        // The VOD start time has to be set before vodStartPlay, so startPlay calls this first.
        // Posts LiveStartEnd(false) for the in-progress state.
        vodPlayer.setStartTime(liveRoom.getStartSerTime());
        mTvStart.setText("第" + NumberToCH.numberToCH(liveRoom.getCurrentStage()) + "局");
        mTvTime.setText("进行中");
        EventBus.getDefault().post(new LiveStartEnd(false));
    }

    private void setTimeStart() {
        // Same start-time setup as setTimeEnd, but the label shows the time left and
        // LiveStartEnd(true) is posted.
        vodPlayer.setStartTime(liveRoom.getStartSerTime());
        mTvStart.setText("距比赛开始");
        mTvTime.setText(CommonUtil.secToTime(liveRoom.getLeftTime()));
        EventBus.getDefault().post(new LiveStartEnd(true));
    }

    boolean isLiveMode = true;

    public void setVodPlayListener() {
        // Handles the VOD player's events. On every event it checks the playback position against
        // the series time windows, then applies the same resize, spinner and message handling as
        // the live listener.
        vodPlayer.setVodListener(new ITXVodPlayListener() {

            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                Log.e("onPlayEvent", "EVT_DESCRIPTION: " + event + ", " + param.getString(TXLiveConstants.EVT_DESCRIPTION));
                if (txVodPlayer != null) {
                    float currentPlaybackTime = txVodPlayer.getCurrentPlaybackTime();
                    SeriesData seriesData = liveRoom.getSeriesData();
                    if (seriesData != null && seriesData.getSeriesVideoTime() != null&&seriesData.getSeriesVideoTime().size()>0)
                    {
                        List<StartEnd> startEnds=seriesData.getSeriesVideoTime();
                        boolean into=false;
                        for (int i = 0; i <startEnds.size() ; i++) {
                            StartEnd startEnd=startEnds.get(i);
                            // Bounds are inclusive. Example: with windows [0, 60] and [300, 400],
                            // a position of 320 shows the series bar and 100 hides it. Rooms with
                            // no windows keep the bar as it was.
                            if(currentPlaybackTime>=startEnd.getStart()&&currentPlaybackTime<=startEnd.getEnd())
                            {
                                into=true;
                                break;
                            }
                        }
                        if(into)
                        {
                            mLinSer.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new SerShowEvent(true));
                        }
                        else
                        {
                            mLinSer.setVisibility(View.GONE);
                            EventBus.getDefault().post(new SerShowEvent(false));
                        }
                    }
                }
                switch (event) {
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        // Only rooms with CustomerLiveType 2 react when VOD ends. If time is left,
                        // the pre-match video plays again through startPlay. Otherwise liveErro is
                        // cleared and playback restarts, which tries the live URL again.
                        if(liveRoom.getCustomerLiveType()==2)
                        {
                            if(liveRoom.getLeftTime()>0)
                            {
                                Log.e("onPlayEvent"," getLeftTime ");
                                startPlay();
                                fristStart=true;
                            }
                            else
                            {
                                liveErro=false;
                                Log.e("onPlayEvent"," startPlay ");
                                stopTXPlay();
                                startPlay();
                            }
                        }
                        break;
                    case 2009:
                        Log.e("onPlayEvent", "size " + param.getInt("EVT_PARAM1") + "x" + param.getInt("EVT_PARAM2"));
                        // Same resize as the live listener, with the reported parameters in
                        // (PARAM2, PARAM1) order.
                        setFlPlayLayout(param.getInt("EVT_PARAM2"), param.getInt("EVT_PARAM1"));
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        Log.e("onPlayEvent", "PLAY_EVT_PLAY_BEGIN" + (System.currentTimeMillis() - mStartPlayTS));
                        // 继续执行首帧处理
                    case 2003: {
                        stopLoadingAnimation();
                        Log.e("onPlayEvent", " PLAY_EVT_RCV_FIRST_I_FRAME ");
                    }
                    break;
                    case 2007: {
                        startLoadingAnimation();
                        Log.e("onPlayEvent", " PLAY_EVT_PLAY_LOADING ");
                    }
                    break;
                    case 2012: {
                        byte[] data = param.getByteArray("EVT_GET_MSG");
                        String text = "";
                        if (data != null && data.length > 0) {
                            try {
                                text = new String(data, StandardCharsets.UTF_8);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("onPlayEvent", " PLAY_EVT_GET_MESSAGE " + text);
                    }
                    break;
                    default:
                        break;
                }
                if (event < 0) {
                    Log.e("onPlayEvent", (System.currentTimeMillis() - mStartPlayTS) + " error " + param.getString(TXLiveConstants.EVT_DESCRIPTION));
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }

    /**
     * Attaches the provided video view beneath the overlays, then swaps in the room data.
     */
    public void setUpLiveScreen(TXCloudVideoView videoView, LiveRoom liveRoom) {
        addVideoView(videoView);
        updateLiveRoom(liveRoom);
    }

    public void initLiveRoomAd() {
        List<BannerItem> banners = LiveRoomBannerManger.getInstance().getData();
        // Images come from LiveRoomBannerManger's data. The indicator is given zero width and
        // height. Slides loop every 5000 ms and begin at position 400.
        banner.addBannerLifecycleObserver(this).setAdapter(new BannerImageAdapter<BannerItem>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
                GlideImgManager.loadCornerImage(holder.itemView.getContext(), data.getImgUrl(), holder.imageView, CommonUtil.dp2px(holder.itemView.getContext(), 4), true);
            }
        }).setIndicator(new CircleIndicator(getContext())).setIndicatorWidth(0, 0).setIndicatorHeight(0).isAutoLoop(true).setLoopTime(5000).setStartPosition(400).setUserInputEnabled(true).setIntercept(true).setOnBannerListener(new OnBannerListener<BannerItem>() {
            @Override
            public void OnBannerClick(BannerItem data, int position) {
                // Banner taps need an account. A null item is ignored, and otherwise the item's
                // jump fields go to CommonUtil.appJump.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(getActivity());
                    return;
                }
                if (data == null) {
                    return;
                }
                CommonUtil.appJump(getActivity(), data.getJumpType(), data.getTitle(), data.getH5Position(), data.getInnerPosition());
            }
        }).setNestedScrollingEnabled(true);
        banner.start();
    }

    public void initFromHome() {
        // Sets up the float ads and the banner. Both read from homeFragment, so this must run
        // after initViewAndData has assigned it.
        initFloatAd();
        initLiveRoomAd();
    }

    @Override
    public void initViewAndData() {
        hideView();
        liveRoom = (LiveRoom) getArguments().getSerializable("liveRoom");
        homeFragment = (HomeFragment) getParentFragment();
        initTx();
        Log.e("onPlayEvent", "url is " + liveRoom.getPlayUrl());
        initLiveRoom();
        initComment();
        initLike();
    }

}
