/*
 * Shows a two-column grid of live rooms with an image banner above it, and the rooms are filtered
 * by the type passed to newInstance. initViewAndData reads that type, wires pull-to-refresh,
 * load-more, item clicks and scroll handling, then requests the banner and page 1. getLiveRoomList
 * merges each page into roomList, the same list the adapter draws and later hands to MainActivity.
 * A tapped room is fetched again through getRoom before the activity is told to open it. Glide
 * image requests are paused and resumed from the initial type, the scroll state and fragment
 * visibility.
 */
package com.pridatra.app.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.BannerItem;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.event.RoomFinishEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.Page;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.glide.GlideApp;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.ui.activity.MainActivity;
import com.pridatra.app.ui.activity.login.LoginActivity;
import com.pridatra.app.ui.adapter.MoreAdapter;
import com.pridatra.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameListFragment extends BaseFragment {
    /**
     * These views are injected by id from the layout that getLayout returns.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * roomList is the list the adapter was built with, so it is changed in place and then followed
     * by notifyDataSetChanged; currentPage is the last page the server reported.
     */
    MoreAdapter adapter;
    List<LiveRoom> roomList = new ArrayList<>();
    List<BannerItem> bannerItems = new ArrayList<>();
    int currentPage = 1;
    int roomType;
    boolean loading;

    /**
     * Fetches banners with argument 3 and replaces bannerItems in place. Null data leaves the
     * current banner as it is, and errors only toast.
     */
    private void getBanner() {
        UserRepository.getInstance().getBanner(3).subscribe(new ApiCallback<List<BannerItem>>() {
            @Override
            public void onSuccess(List<BannerItem> data) {
                if (data != null) {
                    bannerItems.clear();
                    bannerItems.addAll(data);
                    // The first success builds the banner around bannerItems, and later successes
                    // only tell its adapter that the shared list changed.
                    if (banner.getAdapter() == null) {
                        initBanner();
                    } else {
                        banner.getAdapter().notifyDataSetChanged();
                    }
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
     * The adapter wraps bannerItems itself, which is why getBanner's clear and addAll show up
     * after a notify. Indicators are 5dp dots with 5dp spacing, corners are 4dp, and the banner
     * loops every 5000 ms.
     */
    private void initBanner() {
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<BannerItem>(bannerItems) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
                        // Each slide image gets 4dp rounded corners, converted with the item
                        // view's own context.
                        GlideImgManager.loadCornerImage(holder.itemView.getContext(), data.getImgUrl(), holder.imageView, CommonUtil.dp2px(holder.itemView.getContext(), 4), true);
                    }
                })
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorWidth(CommonUtil.dp2px(getContext(), 5), CommonUtil.dp2px(getContext(), 5))
                .setIndicatorHeight(CommonUtil.dp2px(getContext(), 5))
                .setIndicatorSpace(CommonUtil.dp2px(getContext(), 5))
                .setBannerRound2(CommonUtil.dp2px(getContext(), 4))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, CommonUtil.dp2px(getContext(), 5)))
                .setIndicatorSelectedColorRes(R.color.color_FFA800)
                .setIndicatorNormalColorRes(R.color.color_8cffffff)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .isAutoLoop(true)
                .setLoopTime(5000)
                .setStartPosition(400)
                .setUserInputEnabled(true)
                .setIntercept(true)
                .setOnBannerListener(new OnBannerListener<BannerItem>() {
                    @Override
                    public void OnBannerClick(BannerItem data, int position) {
                        // Taps need a logged-in user: otherwise the login screen opens and the tap
                        // is dropped, and a null item is ignored.
                        if (!UserManager.getInstance().isLogin()) {
                            LoginActivity.start(getActivity());
                            return;
                        }
                        if (data == null) return;
                        CommonUtil.appJump(getActivity(), data.getJumpType(), data.getTitle(), data.getH5Position(), data.getInnerPosition());
                    }
                })
                .setNestedScrollingEnabled(true);
        banner.start();
    }

    /**
     * The type is stored under "type" in the arguments, and initViewAndData reads it back, so the
     * fragment should be created here.
     */
    public static GameListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        GameListFragment fragment = new GameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_gamelist;
    }

    @Override
    public void initViewAndData() {
        roomType = getArguments().getInt("type");
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-to-refresh reloads page 1 and the banner, while load-more asks for the page
            // after currentPage.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLiveRoomList(1);
                getBanner();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLiveRoomList(currentPage + 1);
            }
        });
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setItemViewCacheSize(10);
        adapter = new MoreAdapter(roomList, this);
        adapter.setEmptyView(new EmptyView(getContext()));
        // The tapped entry is looked up in roomList by position and fetched fresh rather than
        // opened from the cached copy.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                LiveRoom item = roomList.get(pos);
                getRoom(item.getRoomId(), item, pos);
            }
        });
        rvList.setAdapter(adapter);
        // Idle or dragging resumes image loading and a fling (settling) pauses it. startGlide
        // ignores repeats of the current state.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        startGlide(true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        startGlide(false);
                }
            }
        });
        getBanner();
        getLiveRoomList(1);
        // Type -1 starts with image requests resumed and every other type starts with them paused.
        if (roomType == -1)
            GlideApp.with(this).resumeRequests();
        else
            GlideApp.with(this).pauseRequests();
    }

    /**
     * Records whether startGlide last resumed requests, so pause and resume run only on a change.
     * For example, settling pauses and sets false, a second settling returns early, and idle
     * resumes and sets true.
     */
    private boolean mAlreadyStart = true;

    private void startGlide(boolean isStart) {
        if (mAlreadyStart) {
            if (isStart) {
                return;
            }
            mAlreadyStart = false;
            GlideApp.with(this).pauseRequests();
        } else {
            if (!isStart) {
                return;
            }
            mAlreadyStart = true;
            GlideApp.with(this).resumeRequests();
        }
    }

    /**
     * Picks the request by roomType, asks for 20 rooms per page and ties the subscription to this
     * fragment's lifecycle.
     */
    public void getLiveRoomList(int current) {
        // -1: all rooms, -2: prediction rooms, otherwise the rooms of the game with that id
        (roomType == -1 ? LiveRepository.getInstance().getRoomList(current, 20)
                : roomType == -2 ? LiveRepository.getInstance().getYuyanRoomList(current, 20, 1)
                : LiveRepository.getInstance().getRoomList(current, 20, roomType))
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<Page<LiveRoom>>() {
                    @Override
                    public void onSuccess(Page<LiveRoom> data) {
                        loading = false;
                        if (data != null) {
                            // Page 1 clears the list so a refresh replaces it, and any other page
                            // is appended.
                            currentPage = data.getCurrent();
                            if (data.getCurrent() == 1) {
                                roomList.clear();
                            }
                            if (data.getRecords() != null) {
                                roomList.addAll(data.getRecords());
                            }
                            adapter.notifyDataSetChanged();
                            // Load-more stays on only if more pages exist and this page had
                            // records. For example, page 2 of 5 with 20 records keeps it on, while
                            // page 5 of 5 marks no more data.
                            if (data.getCurrent() < data.getPages() && data.getRecords() != null && data.getRecords().size() > 0) {
                                srlRefresh.setEnableLoadMore(true);
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Runs even when data is null.
                        adapter.showDefaultMessage();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // The error is shown as a toast and also handed to the adapter.
                        adapter.showMessage(e);
                    }

                    @Override
                    public void onFinish() {
                        // Both finish calls run, because the same method serves refresh, load-more
                        // and plain reloads.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Shows a progress dialog, which onFinish closes on success or error, and refetches the room
     * so the decision uses its current state.
     */
    public void getRoom(long roomId, LiveRoom oldRoom, int pos) {
        ProgressDialog.start();
        LiveRepository.getInstance().getRoom(roomId).compose(RxUtil.bindToLifecycle(this)
        ).subscribe(new ApiCallback<LiveRoom>() {
            @Override
            public void onSuccess(LiveRoom data) {
                // A live status of 2 only toasts and reloads page 1, without opening the room.
                if (data.getLiveStatus() == 2) {
                    ToastUtils.show("直播间已下播");
                    getLiveRoomList(1);
                } else {
                    // If the predict flag differs from the listed copy, the list reloads, but the
                    // room still opens; the extra toast shows only when the new flag is 0.
                    if (oldRoom.getIsPredictRoom() != data.getIsPredictRoom()) {
                        getLiveRoomList(1);
                        if (data.getIsPredictRoom() == 0) ToastUtils.show("预言已结束");
                    }
                    // Posts a DrawerEvent, then stores the fresh room at its position before
                    // passing the list, position and page to MainActivity.
                    EventBus.getDefault().post(new DrawerEvent(false, Gravity.LEFT));
                    roomList.set(pos, data);
                    ((MainActivity) getActivity()).updateLiveRoom(pos, roomList, currentPage);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onFinish() {
                ProgressDialog.stop();
            }
        });
    }

    /**
     * Removes every room whose id matches, duplicates included. The iterator's remove avoids a
     * ConcurrentModificationException during the loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomFinishEvent(RoomFinishEvent event) {
        Iterator<LiveRoom> iterator = roomList.iterator();
        while (iterator.hasNext()) {
            LiveRoom r = iterator.next();
            if (r.getRoomId() == event.getRoomId()) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does the same reloads as pull-to-refresh, but without the refresh animation.
     */
    public void refreshData() {
        getLiveRoomList(1);
        getBanner();
    }

    /**
     * Resumes image requests when visible and pauses them when hidden; it returns early while
     * getActivity is null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) return;
        if (isVisibleToUser) {
            GlideApp.with(this).resumeRequests();
        } else {
            GlideApp.with(this).pauseRequests();
        }
    }

    /**
     * Sets the root view's top padding to notchHeight pixels and the other three sides to 0.
     */
    public void setNotchHeight(int notchHeight) {
        getView().setPadding(0, notchHeight, 0, 0);
    }
}
