/*
 * Shows live rooms as vertical pages in a ViewPager2, loaded from the server 20 at a time, with
 * pull-to-refresh allowed only on the first page. The rooms list backs the adapter, so pager
 * positions match list indexes. When setCurrentFragment receives a new LiveFragment, it leaves the
 * previous room's chat room, switches the websocket room and enters the new chat room. Websocket
 * and chat-room messages go to that LiveFragment, and to FullScreenFragment while it is visible.
 * changeLand and changePort move the one video view between the portrait page and the landscape
 * container. Guests see a login dialog after 30 seconds, then every 300 seconds.
 */
package com.pridatra.app.ui.fragment;

import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.BannerItem;
import com.pridatra.app.entity.FloatMsg;
import com.pridatra.app.entity.LiveMsg;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.entity.RoomContent;
import com.pridatra.app.entity.RoomMessage;
import com.pridatra.app.entity.SpeakBean;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.event.RoomFinishEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.http.websocket.LiveWsManager;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.AppManager;
import com.pridatra.app.tools.ChatRoomManager;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.FloatMsgManger;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LiveRoomBannerManger;
import com.pridatra.app.tools.LogUtil;
import com.pridatra.app.tools.MarqueQueueManager;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.adapter.HomeFragmentStateAdapter;
import com.pridatra.app.ui.dialog.LoginDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.fl_port)
    FrameLayout flPort;
    @BindView(R.id.fl_land)
    FrameLayout flLand;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    /**
     * The adapter holds this same list, so every insert or remove must be followed by a notify
     * call or pages and rooms get out of step.
     */
    List<LiveRoom> rooms = new ArrayList<>();
    FullScreenFragment fullScreenFragment;
    LiveFragment liveFragment;

    /**
     * The room of the LiveFragment last set by setCurrentFragment. Chat callbacks compare against
     * it so results for a room the user has since left are dropped.
     */
    LiveRoom currentRoom;
    HomeFragmentStateAdapter adapter;

    /**
     * The page number the server reported in the last successful list response; the next page
     * requested is this plus one.
     */
    int currentPage = 1;

    Disposable loginTimer;
    /**
     * Counts the seconds ticked by loginTimer. It is not reset on resume while the user is a
     * guest, so counting carries on across pauses.
     */
    long loginPromptSeconds = 0;

    /**
     * Set while a list request is in flight and cleared in onFinish, so a second request made
     * meanwhile is skipped.
     */
    boolean loadingRooms = false;
    /**
     * True while nextRoom's delayed page move is pending. Any page selection clears it, which
     * cancels that move.
     */
    boolean switching;

    /**
     * Grows by the manager's available float messages each time getFloatMsg finishes; it is never
     * cleared.
     */
    List<FloatMsg> floatMsgs = new ArrayList<>();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViewAndData() {
        initView();
    }

    private void initView() {
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);

        vpContent.setUserInputEnabled(true);

        // ViewPager2's first child is its internal RecyclerView. Removing the item animator makes
        // notifyDataSetChanged swap pages with no animation.
        RecyclerView pagerRecycler = (RecyclerView) vpContent.getChildAt(0);
        pagerRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pagerRecycler.setItemAnimator(null);

        adapter = new HomeFragmentStateAdapter(this, rooms);
        vpContent.setAdapter(adapter);


        //禁用预加载
        ((RecyclerView) vpContent.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) vpContent.getChildAt(0)).setItemViewCacheSize(0);

        // Only page 0 allows pull-to-refresh, so pulling down reloads page 1 only from the top.
        // Selecting the last page requests the next one: with 20 rooms loaded, selecting position
        // 19 loads currentPage + 1.
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    srlRefresh.setEnableRefresh(true);
                } else {
                    srlRefresh.setEnableRefresh(false);
                }

                if (position == rooms.size() - 1) {
                    getLiveRoomList(currentPage + 1);
                }
                // A page change by any means cancels a pending nextRoom switch.
                switching = false;
                if (more) {
                    more = false;
                }
            }
        });

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLiveRoomList(1);
            }
        });

        getLiveRoomList(1);

        // Typed payloads arrive as generic data, so each one is turned back into JSON and parsed
        // into its bean. Messages that are not speak or notice messages reach the live fragments
        // only while a room is showing. Otherwise only new-live messages are handled, and they add
        // a room.
        LiveWsManager.getInstance().setLiveRoomListener(new LiveWsManager.OnReceiveMessageListener() {
            @Override
            public void onNewRoom(long roomId) {

            }

            @Override
            public void onReceive(LiveMsg msg) {
                if (msg.getType() == LiveMsg.TYPE_USER_SEND_ENABLE) {
                    String jsonData = GsonUtil.toJson(msg.getData());
                    SpeakBean speakBean = GsonUtil.fromJson(jsonData, SpeakBean.class);
                    User user = UserManager.getInstance().getUser();
                    // Speak permission is stored on the cached user; sendMessage and enterChatRoom
                    // read it back from there.
                    user.setSpeakEnabled(speakBean.getSpeakEnable());
                    UserManager.getInstance().setUser(user);
                } else if (msg.getType() == LiveMsg.TYPE_ROOM_NOTICE) {
                    String jsonData = GsonUtil.toJson(msg.getData());
                    RoomContent roomContent = GsonUtil.fromJson(jsonData, RoomContent.class);
                    MarqueQueueManager.getInstance().enQueue(roomContent);
                } else {
                    if (rooms.size() > 0 && liveFragment != null) {
                        if (fullScreenFragment != null && fullScreenFragment.isVisible() && fullScreenFragment.liveRoom != null) {
                            fullScreenFragment.dealWsMessage(msg);
                        }
                        liveFragment.dealWsMessage(msg);
                    } else {
                        if (msg.getType() == LiveMsg.TYPE_NEW_LIVE) {
                            String jsonData = GsonUtil.toJson(msg.getData());
                            LiveRoom room = GsonUtil.fromJson(jsonData, LiveRoom.class);
                            addRoom(room);
                        }
                    }
                }

            }
        });
        receiveMessage();
        getFloatMsg();

        getLiveRoomBanner();


    }

    /**
     * Starts a once-per-second timer for guests. A prompt is shown when the count is 30, or 30
     * plus a multiple of 300: ticks 30, 330, 630. If the user logged in since the last prompt, the
     * timer is disposed only on the next prompt tick, and the count is reset to 0. Each onResume
     * subscribes again, so a guest resumed at count 40 is next prompted at 330.
     */
    public void delayShowLogin() {

        if (!UserManager.getInstance().isLogin()) {
            loginTimer = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtil.bindToStop(HomeFragment.this))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@androidx.annotation.NonNull Long aLong) {
                            loginPromptSeconds++;
                            if (loginPromptSeconds == 30 || ((loginPromptSeconds - 30) % 300 == 0)) {
                                if (!UserManager.getInstance().isLogin()) {
                                    LoginDialog.start(getFragmentManager());
                                } else {
                                    loginPromptSeconds = 0;
                                    loginTimer.dispose();
                                }
                            }
                        }
                    });
        } else {
            loginPromptSeconds = 0;
        }
    }


    public void startPlay() {
        liveFragment.startPlay();
    }

    public void Txdestroy() {
        liveFragment.Txdestroy();
    }

    public FullScreenFragment getFullScreenFragment() {
        return fullScreenFragment;
    }

    private void initSenor() {
        OrientationEventListener mOrientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {

                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (((rotation >= 0) && (rotation <= 45)) || (rotation < 360 && rotation > 315)) {
                    if (isFullScreen) {
                        changePort();
                    }
                } else if (rotation >= 225 && rotation < 315) {
                    if (!isFullScreen) {
                        changeLand();
                    }
                }
            }
        };

        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }

    }

    /**
     * True while the video view is inside FullScreenFragment in fl_land.
     */
    private boolean isFullScreen = false;

    /**
     * Does nothing until FullScreenFragment has its root view. Portrait is forced and the
     * full-screen window state is cleared before the video view moves back.
     */
    public void changePort() {
        if (fullScreenFragment == null) {
            return;
        }
        if (fullScreenFragment.flRoot == null) {
            return;
        }
        isFullScreen = false;
        flLand.setVisibility(View.GONE);
        flPort.setVisibility(View.VISIBLE);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonUtil.setFullScreenWindow(getActivity().getWindow(), false);


        // A view can have only one parent, so it must leave the full-screen root before
        // setUpLiveScreen can add it to the live page.
        fullScreenFragment.flRoot.removeView(fullScreenFragment.cloudVideoView);

        fullScreenFragment.exitDialog();
        liveFragment.setUpLiveScreen(fullScreenFragment.cloudVideoView, fullScreenFragment.liveRoom);
        // The fragment is hidden rather than removed so changeLand can show it again. Its room is
        // cleared only after the video view has been handed back.
        getChildFragmentManager().beginTransaction().hide(fullScreenFragment).commitAllowingStateLoss();

        fullScreenFragment.clearLiveRoom();

    }

    /**
     * Needs a non-null liveFragment. Creates FullScreenFragment on first use and detaches the live
     * page's video view before passing it over, with the live mode, room and loading state. The
     * fragment is added to fl_land the first time and only shown after that.
     * commitAllowingStateLoss lets the transaction run even after the state has been saved.
     */
    public void changeLand() {
        isFullScreen = true;
        flLand.setVisibility(View.VISIBLE);
        flPort.setVisibility(View.GONE);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        CommonUtil.setFullScreenWindow(getActivity().getWindow(), true);


        if (fullScreenFragment == null) {
            fullScreenFragment = FullScreenFragment.newInstance();
        }

        liveFragment.flPlay.removeView(liveFragment.videoView);

        fullScreenFragment.setUpFullScreen(liveFragment.videoView, liveFragment.isLiveMode, liveFragment.liveRoom, liveFragment.loading);


        if (fullScreenFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().show(fullScreenFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.fl_land, fullScreenFragment).commitAllowingStateLoss();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the guest login prompt each time the fragment resumes.
        delayShowLogin();
    }

    /**
     * Skips when the chat manager is not logged in or there is no room. On success it clears
     * exitChatRooming so incoming messages flow again. It stops there if currentRoom has moved to
     * another room; otherwise it posts the local notice. Unless speaking is disabled, a logged-in
     * user then sends an empty message of type 1 through sendMessage.
     */
    public void enterChatRoom(LiveRoom room) {
        if (!ChatRoomManager.getInstance().isLogin()) return;
        if (room == null) return;
        ChatRoomManager.getInstance().enterChatRoom(room.getImChatRoomId(), new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                exitChatRooming = false;
                if (currentRoom != null) {
                    if (currentRoom.getRoomId() != room.getRoomId()) {
                        return;
                    }
                }

                sendChatRoomNotice();
                if (UserManager.getInstance().getUser() != null) {
                    if (UserManager.getInstance().getUser().getSpeakEnabled() == 0) {
                        return;

                    }
                }
                if (UserManager.getInstance().isLogin()) {
                    sendMessage("", 1, null, null);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("进入聊天室失败，" + room.getImChatRoomId() + "   " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.e("进入聊天室失败，" + room.getImChatRoomId() + throwable.getMessage());


            }
        });
    }

    /**
     * Adds the notice string as a local message of type -1, only while the comment list is empty,
     * so it appears once at the top.
     */
    public void sendChatRoomNotice() {
        if (liveFragment != null && liveFragment.roomMessages != null && liveFragment.roomMessages.size() == 0) {
            RoomMessage roomMessage = new RoomMessage();
            roomMessage.setType(-1);
            roomMessage.setContent(AppManager.getsApplication().getString(R.string.chatroom_notice));
            List<RoomMessage> roomMessages = new ArrayList<>();
            roomMessages.add(roomMessage);
            liveFragment.addLastComment(roomMessages);
        }


    }

    /**
     * Set by exitChatRoom and cleared when an entry succeeds. While it is true, receiveMessage
     * drops everything, so late messages from the old room do not reach the new room's list.
     */
    private boolean exitChatRooming = false;

    public void exitChatRoom(LiveRoom room) {
        exitChatRooming = true;
        ChatRoomManager.getInstance().exitChatRoom(room.getImChatRoomId());
    }

    /**
     * Guests get the login dialog. Logged-in users clear the notice flag, redraw the menu icon
     * without its dot, and post an event to open the drawer at the END side.
     */
    @OnClick({R.id.iv_menu})
    public void onViewClicked() {
        if (!UserManager.getInstance().isLogin()) {
            LoginDialog.start(getFragmentManager());
            return;
        }
        SPUtil.getInstance().setBoolean(SPUtil.USER_NOTICE, false);
        updateNotice();
        EventBus.getDefault().post(new DrawerEvent(true, GravityCompat.END));
    }

    /**
     * Every batch goes to the live page's comment list. While full screen is visible, only
     * messages of type 0 are also shown as danmu.
     */
    public void receiveMessage() {
        ChatRoomManager.getInstance().observeReceiveMessage(new ChatRoomManager.OnReceiveMessageListener() {
            @Override
            public void onReceive(List<RoomMessage> roomMessage) {
                if (exitChatRooming) {
                    return;
                }
                for (RoomMessage msg : roomMessage
                ) {
                    LogUtil.d(GsonUtil.toJson(msg));
                }
                if (liveFragment != null) {
                    liveFragment.addLastComment(roomMessage);
                }
                if (fullScreenFragment != null && fullScreenFragment.isVisible()) {
                    for (RoomMessage msg : roomMessage
                    ) {

                        if (msg.getType() == 0) {
                            fullScreenFragment.sendDanmu(msg.getContent());
                        }
                    }
                }
            }
        });
    }

    /**
     * Leaves without sending when there is no user, speaking is disabled or the anti-spam check
     * flags the content. The target is the room at the current pager position at send time. The
     * callbacks compare it with currentRoom, so results that arrive after the user swiped away are
     * ignored. On success the message is added to the local list, and to danmu when it is type 0
     * and full screen is visible.
     */
    public void sendMessage(String content, int roomMsgType, String atUserId, String atName) {

        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (user.getSpeakEnabled() == 0) {
            ToastUtils.show("您无法参与聊天，请联系客服咨询");
            return;
        }
        boolean unsafe = ChatRoomManager.getInstance().antiSpam(content);
        if (unsafe) {
            ToastUtils.show("内容包含敏感词，无法发送");
            return;
        }
        RoomMessage message = new RoomMessage();
        message.setContent(content);
        message.setFromUserId(user.getId());
        message.setFromUserName(user.getNickname());
        message.setType(roomMsgType);
        message.setAtUserId(atUserId);
        message.setAtUserName(atName);
        LiveRoom room = rooms.get(vpContent.getCurrentItem());
        ChatRoomManager.getInstance().sendMessage(room.getImChatRoomId(), message, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (currentRoom.getRoomId() != room.getRoomId()) {
                    return;
                } else {
                    List<RoomMessage> messages = new ArrayList<>();
                    messages.add(message);
                    LogUtil.d(GsonUtil.toJson(message));
                    liveFragment.addLastComment(messages);
                    if (fullScreenFragment != null && fullScreenFragment.isVisible() && (message.getType() == 0)) {
                        fullScreenFragment.sendDanmu(message.getContent());
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("发送失败，" + room.getImChatRoomId() + "," + code);
                if (currentRoom.getRoomId() != room.getRoomId()) {
                    return;
                } else {
                    if (isVisible()) {
                        ToastUtils.show("发送失败");
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.e("发送失败，" + room.getImChatRoomId() + throwable.getMessage());
                if (currentRoom.getRoomId() != room.getRoomId()) {
                    return;
                } else {
                    if (isVisible()) {
                        ToastUtils.show("发送失败");
                    }
                }

            }
        });
    }

    /**
     * Only acts when a next page exists: at position 3, five rooms move to 4, while four rooms do
     * nothing. Full screen is left at once, and the move happens 2000 ms later after both
     * fragments close their dialogs. A swipe in that window clears switching, so the delayed move
     * is dropped.
     */
    public void nextRoom() {
        final int nextPosition = vpContent.getCurrentItem() + 1;
        if (rooms.size() > nextPosition) {
            switching = true;
            if (isFullScreen) {
                changePort();
            }
            vpContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (switching) {
                        if (fullScreenFragment != null) {
                            fullScreenFragment.exitDialog();
                        }
                        if (liveFragment != null) {
                            liveFragment.exitDialog();
                        }
                        vpContent.setCurrentItem(nextPosition);
                    }
                    switching = false;
                }
            }, 2000);

        }
    }


    /**
     * Giving the same fragment again does nothing. The previous fragment's comments are cleared
     * and its chat room exited before the new one is set up. When the new room is the pendingRoom
     * chosen in updateLiveData, sendRoomType(roomId, 2) is sent instead of changeRoom, and
     * pendingRoom is cleared so this happens once.
     */
    public void setCurrentFragment(LiveFragment fragment) {
        if (liveFragment == fragment) {
            return;
        }
        if (liveFragment != null) {
            liveFragment.clearComment();
            exitChatRoom(currentRoom);
        }

        liveFragment = fragment;
        liveFragment.initFromHome();

        currentRoom = liveFragment.liveRoom;
        if (pendingRoom != null && currentRoom.getRoomId() == pendingRoom.getRoomId()) {
            long roomId = pendingRoom.getRoomId();
            pendingRoom = null;
            LiveWsManager.getInstance().sendRoomType(roomId, 2);
        } else {
            LiveWsManager.getInstance().changeRoom(liveFragment.liveRoom.getRoomId());
        }

        enterChatRoom(currentRoom);
    }


    /**
     * A successful fetch replaces the manager's data. onFinish then appends whatever the manager
     * reports as available and asks the live page to set up its float ad from it.
     */
    private void getFloatMsg() {
        UserRepository.getInstance().getFloatManage()
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<List<FloatMsg>>() {
                    @Override
                    public void onSuccess(List<FloatMsg> floatMsgList) {
                        if (floatMsgList != null) {
                            FloatMsgManger.getInstance().setNewData(floatMsgList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        floatMsgs.addAll(FloatMsgManger.getInstance().getAvailData());
                        if (liveFragment != null) {
                            liveFragment.initFloatAd();
                        }
                    }
                });

    }

    /**
     * Stores the banners returned for argument 4 in LiveRoomBannerManger. Unlike the other
     * requests here, this one is not bound to the fragment lifecycle.
     */
    public void getLiveRoomBanner() {
        UserRepository.getInstance().getBanner(4).subscribe(new ApiCallback<List<BannerItem>>() {
            @Override
            public void onSuccess(List<BannerItem> bannerItems) {
                LiveRoomBannerManger.getInstance().setData(bannerItems);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns the live list itself, so callers see later appends.
     */
    public List<FloatMsg> getFloatMsgArr() {
        return floatMsgs;
    }

    /**
     * The fetched room goes right after the current page, or at the end when the current page is
     * last, and the pager then advances one page. At position 2 of five rooms it is inserted at 3,
     * and the pager moves to 3. Unlike addRoom, this does not check for duplicate ids.
     */
    public void getRoom(long roomId) {
        LiveRepository.getInstance().getRoom(roomId)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<LiveRoom>() {
                    @Override
                    public void onSuccess(LiveRoom room) {
                        LogUtil.json(GsonUtil.toJson(room));
                        if (room != null) {
                            if (isFullScreen) {
                                changePort();
                            }
                            if (rooms.size() == 0) {
                                rooms.add(room);
                            } else {
                                int position = vpContent.getCurrentItem();
                                if (rooms.size() > position + 1) {
                                    rooms.add(position + 1, room);
                                } else {
                                    rooms.add(room);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }

    /**
     * If the ended room is the one on screen, a toast shows, and 2 s later every entry with that
     * id is removed. The list is scanned backwards so removals do not shift indexes still to be
     * visited. A removed last item triggers the next page load, which lands on that slot;
     * otherwise the pager stays at i, which now holds the following room. Example: [A,B,C] on B
     * gives [A,C] on C. Other rooms are removed at once. The finish event is posted right away in
     * both cases.
     */
    public synchronized void removeRoom(long roomId) {
        if (rooms.size() == 0) {
            return;
        }
        if (roomId == rooms.get(vpContent.getCurrentItem()).getRoomId()) {
            ToastUtils.show("当前直播间已下播");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = rooms.size() - 1; i >= 0; i--) {
                        if (rooms.get(i).getRoomId() == roomId) {
                            if (i == rooms.size() - 1) {
                                rooms.remove(i);
                                adapter.notifyDataSetChanged();
                                getLiveRoomList(currentPage + 1, i);
                            } else {
                                rooms.remove(i);
                                adapter.notifyDataSetChanged();
                                vpContent.setCurrentItem(i);
                            }
                        }
                    }
                }
            }, 2000);
        } else {

            Iterator<LiveRoom> it = rooms.iterator();
            while (it.hasNext()) {
                LiveRoom room = it.next();
                if (room.getRoomId() == roomId) {
                    // The index is read before it.remove() so notifyItemRemoved names the position
                    // the room had.
                    int index = rooms.indexOf(room);
                    it.remove();
                    adapter.notifyItemRemoved(index);
                }
            }
        }
        EventBus.getDefault().post(new RoomFinishEvent(roomId));
    }

    /**
     * Rooms already in the list by id are ignored. New ones go right after the current page, so
     * the page on screen keeps its position.
     */
    public synchronized void addRoom(LiveRoom liveRoom) {

        for (LiveRoom room : rooms
        ) {
            if (room.getRoomId() == liveRoom.getRoomId()) {
                return;
            }
        }
        if (rooms.size() == 0) {
            rooms.add(liveRoom);
        } else {

            int afterPosition = vpContent.getCurrentItem() + 1;
            if (rooms.size() > afterPosition) {
                rooms.add(afterPosition, liveRoom);
            } else {
                rooms.add(liveRoom);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void testRemove(int i) {
        removeRoom(rooms.get(i).getRoomId());
    }

    /**
     * Pads only the portrait container, leaving the landscape one edge to edge.
     */
    public void setNotchHeight(int notchHeight) {
        if (flPort != null) {
            flPort.setPadding(0, notchHeight, 0, 0);
        }
    }

    private boolean more = false;

    public ViewPager2 getVpContent() {
        return vpContent;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Ignored when the chosen room is already current. Any existing copy is deleted first, then
     * the position of the current room is found, so the index is right after the shift. Example:
     * current at 4, chosen at 1 gives current at 3 and an insert at 4. pendingRoom makes
     * setCurrentFragment send sendRoomType for this room.
     */
    public void updateLiveData(int index, List<LiveRoom> liveRooms, int page) {

        LiveRoom liveRoom = liveRooms.get(index);
        if (liveRoom.getRoomId() == currentRoom.getRoomId()) {
            return;
        }
        more = true;
        deleteItem(liveRoom.getRoomId());
        int position = getPostion();
        rooms.add(position + 1, liveRoom);
        adapter.notifyDataSetChanged();
        vpContent.setCurrentItem(position + 1);
        pendingRoom = liveRoom;
    }

    /**
     * Finds currentRoom's index by id and falls back to the pager position when it is not in the
     * list.
     */
    private int getPostion() {
        for (int i = 0; i < rooms.size(); i++) {
            if (currentRoom.getRoomId() == rooms.get(i).getRoomId()) {
                return i;
            }
        }
        return vpContent.getCurrentItem();
    }

    /**
     * Removes every entry with the id but does not notify the adapter; the caller must.
     */
    private void deleteItem(long roomId) {
        Iterator<LiveRoom> it = rooms.iterator();
        while (it.hasNext()) {
            LiveRoom room = it.next();
            if (room.getRoomId() == roomId) {
                it.remove();
            }
        }
    }

    /**
     * Room chosen through updateLiveData and not yet made current; setCurrentFragment consumes and
     * clears it.
     */
    LiveRoom pendingRoom = null;

    /**
     * Guests always see the dot icon. Logged-in users see it while USER_NOTICE is true, which is
     * the default when it is unset. The live page is updated too, if it is attached.
     */
    public void updateNotice() {
        if (UserManager.getInstance().isLogin()) {
            boolean notice = SPUtil.getInstance().getBoolean(SPUtil.USER_NOTICE, true);
            if (notice) {
                ivMenu.setImageResource(R.drawable.ic_menu_dot);
            } else {
                ivMenu.setImageResource(R.drawable.ic_menu);
            }
        } else {
            ivMenu.setImageResource(R.drawable.ic_menu_dot);
        }

        if (liveFragment != null && liveFragment.isAdded()) {
            liveFragment.updateNotice();
        }
    }

    public void stopTXPlay() {
        liveFragment.stopTXPlay();
    }

    /**
     * Sets the flag on every room with the id, then redraws all pages.
     */
    public synchronized void setIsPredictRoom(long roomId, int isPredicRoom) {
        if (rooms.size() == 0) return;
        for (LiveRoom room : rooms
        ) {
            if (room.getRoomId() == roomId) {
                room.setIsPredictRoom(isPredicRoom);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Like the single-argument version, but it also moves the pager to position. When the response
     * has no page or the request fails, it moves to position - 1. removeRoom uses this: after the
     * last of ten rooms is removed, position 9 becomes the first room of the next page, or 8 if
     * none came. A call made while loading is skipped outright, with no pager change.
     */
    public void getLiveRoomList(final int currentPage, final int position) {
        if (loadingRooms) {
            return;
        }
        loadingRooms = true;
        LiveRepository.getInstance().getRoomList(currentPage, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<LiveRoom>>() {
                    @Override
                    public void onSuccess(Page<LiveRoom> roomPage) {
                        srlRefresh.finishRefresh();
                        if (roomPage != null) {
                            // The parameter hides the field, so the field is written through
                            // HomeFragment.this.
                            HomeFragment.this.currentPage = roomPage.getCurrent();
                            // Page 1 replaces the list, as on refresh; later pages append.
                            if (roomPage.getCurrent() == 1) {
                                rooms.clear();
                                if (roomPage.getRecords().size() == 0) {
                                    ToastUtils.show("没有正在直播的直播间", 1);
                                }
                            }
                            rooms.addAll(roomPage.getRecords());

                            vpContent.setCurrentItem(position);
                            adapter.notifyDataSetChanged();
                            // Compares the requested page with the server's total page count to
                            // tell when nothing is left.
                            if (currentPage >= roomPage.getPages()) {
                                //没有更多数据
                                ToastUtils.show("没有更多数据了", 1);
                            }

                            // The menu icon is shown only when there are no rooms.
                            if (rooms.size() == 0) {
                                ivMenu.setVisibility(View.VISIBLE);
                            } else {
                                ivMenu.setVisibility(View.GONE);
                            }
                        } else {
                            vpContent.setCurrentItem(position - 1);
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        srlRefresh.finishRefresh();
                        ToastUtils.show(e.getMessage());
                        vpContent.setCurrentItem(position - 1);
                    }

                    @Override
                    public void onFinish() {
                        loadingRooms = false;
                    }
                });
    }

    /**
     * Loads a page and updates the list without moving the pager. It is used for the first load,
     * pull-to-refresh and the paging in onPageSelected.
     */
    public void getLiveRoomList(int currentPage) {
        if (loadingRooms) {
            return;
        }
        loadingRooms = true;
        LiveRepository.getInstance().getRoomList(currentPage, 20)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<LiveRoom>>() {
                    @Override
                    public void onSuccess(Page<LiveRoom> roomPage) {
                        srlRefresh.finishRefresh();
                        if (roomPage != null) {
                            // The parameter hides the field, so the field is written through
                            // HomeFragment.this.
                            HomeFragment.this.currentPage = roomPage.getCurrent();
                            if (roomPage.getCurrent() == 1) {
                                rooms.clear();
                                if (roomPage.getRecords().size() == 0) {
                                    ToastUtils.show("没有正在直播的直播间", 1);
                                }
                            }
                            rooms.addAll(roomPage.getRecords());
                            adapter.notifyDataSetChanged();
                            if (currentPage >= roomPage.getPages()) {
                                ToastUtils.show("没有更多数据了", 1);
                            }

                            if (rooms.size() == 0) {
                                ivMenu.setVisibility(View.VISIBLE);
                            } else {
                                ivMenu.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        srlRefresh.finishRefresh();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        loadingRooms = false;
                    }
                });
    }
}
