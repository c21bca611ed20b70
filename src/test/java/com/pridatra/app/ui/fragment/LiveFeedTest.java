package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Date;

public class LiveFeedTest extends AppTest {

    /**
     * Static so a test can pause and resume the activity that openFeed built. FullScreenTest and
     * GuideTest call openFeed too.
     */
    static ActivityController<MainActivity> controller;

    /** The main screen with consent given and no upgrade pending; returns its home feed. */
    static HomeFragment openFeed() {
        idle(300);
        ShadowChoreographer.setPaused(true); // frames come with the clock, so running animations don't rush it
        SPUtil.getInstance().setBoolean("isFirst", false);
        server.setLatestVersion("1.0.0");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1500);
        return (HomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void feedPlaysRefreshesLoadsMoreAndSkipsARoomThatFailsToPlay() {
        // An ftp URL makes room 1002 the one that fails to play below.
        server.updateRoom(1002, "国服打野教学", "ftp://127.0.0.1/live/1002", null, null);
        HomeFragment home = openFeed();
        assertEquals(4, home.rooms.size());
        assertEquals(1001, home.liveFragment.liveRoom.getRoomId());
        assertEquals("熊猫小七", home.liveFragment.tvNickname.getText().toString());
        assertFalse(home.liveFragment.loading); // the player began

        // pull to refresh reloads the first page from the server
        server.updateRoom(1004, "象棋残局讲解 第二场", null, null, null);
        // Kept to prove the refresh replaced the room objects rather than editing them.
        LiveRoom before = home.rooms.get(3);
        home.srlRefresh.autoRefresh();
        idle(2000);
        assertNotSame(before, home.rooms.get(3));
        assertEquals("象棋残局讲解 第二场", home.rooms.get(3).getRoomTitle());

        // the broken room: "进入直播间失败", then the feed moves on to the next room
        home.vpContent.setCurrentItem(1, false);
        idle(1500);
        assertEquals(1002, home.liveFragment.liveRoom.getRoomId());
        assertEquals("进入直播间失败", lastToast());
        // The move to the next room comes only after a delay, so waiting 2500 ms covers it.
        idle(2500);
        assertEquals(2, home.vpContent.getCurrentItem());
        assertEquals(1003, home.liveFragment.liveRoom.getRoomId());

        // the last room asks for the next page
        home.vpContent.setCurrentItem(3, false);
        idle(1000);
        assertEquals(2, home.currentPage);
        assertEquals(4, home.rooms.size());
    }

    @Test
    public void seriesRoomCountsDownToKickoffThenReplays() {
        // Room 1003 also gets an ftp URL, so its live stream fails once kickoff comes.
        server.updateRoom(1003, "联赛第12轮 直播", "ftp://127.0.0.1/live/1003", null, null);
        HomeFragment home = openFeed();
        LiveRoom series = home.rooms.get(2);
        assertEquals(2, series.getCustomerLiveType());
        // Kickoff is 4 s ahead, so depending on setup time the countdown reads 00:01 to 00:04.
        series.getSeriesData().setStartTime(CommonUtil.dateToString(new Date(System.currentTimeMillis() + 4000), "yyyy-MM-dd HH:mm:ss"));
        home.vpContent.setCurrentItem(2, false);
        idle(300);
        LiveFragment live = home.liveFragment;
        assertEquals(1003, live.liveRoom.getRoomId());
        assertEquals("距比赛开始", live.mTvStart.getText().toString());
        assertEquals("蓝鲸", live.mTvHome.getText().toString());
        assertEquals("赤狐", live.mTvAway.getText().toString());
        String time = live.mTvTime.getText().toString();
        assertTrue(time, time.matches("00:0[1-4]"));

        // full screen follows the countdown
        live.ivFullscreen.performClick();
        idle(1100);
        assertEquals("距比赛开始", home.fullScreenFragment.mTvStart.getText().toString());
        assertEquals(live.mTvTime.getText().toString(), home.fullScreenFragment.mTvTime.getText().toString());
        // Back to portrait before pausing, so the countdown checks below read the portrait views.
        home.changePort();

        // the app is left over kickoff: the series room plays nothing meanwhile
        controller.pause();
        // 6 s paused runs past the 4 s kickoff. Playback time must stay at 0.
        idle(6000);
        assertEquals(0f, live.vodPlayer.getCurrentPlaybackTime(), 0f);

        // back after kickoff: the live stream fails, so the replay of the series video plays
        controller.resume();
        // After resume, the failed live stream gives way to the series replay within 4 s.
        idle(4000);
        assertEquals("进行中", live.mTvTime.getText().toString());
        assertEquals("第一局", live.mTvStart.getText().toString());
        assertEquals(View.VISIBLE, live.mLinSer.getVisibility());
        assertFalse(live.loading);
        assertEquals(2, home.vpContent.getCurrentItem());
    }
}
