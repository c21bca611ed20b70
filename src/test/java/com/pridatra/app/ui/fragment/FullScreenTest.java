/*
 * Runs one room of the home feed through full screen. It opens the feed, moves to room 1002 and
 * enters landscape. It then changes the stream quality through QualityDialog and changes the
 * danmaku settings through DanMuChooseDialog, checking each against SPUtil and the danmaku view's
 * private fields. A paid notice posted by another user is timed against the marquee, and back
 * returns the video to the portrait room. Two helpers support it: one reads private fields by
 * reflection and one finds views inside the child dialogs.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.ui.dialog.DanMuChooseDialog;
import com.pridatra.app.ui.dialog.QualityDialog;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

public class FullScreenTest extends AppTest {

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * is not found and NoSuchFieldException reaches the test.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Takes the first attached child fragment of the given dialog type and looks the id up in that
     * dialog's window. If the opening tap showed no such dialog, it fails with an AssertionError
     * naming the type.
     */
    private static View inDialog(FullScreenFragment fs, Class<? extends DialogFragment> type, int id) {
        for (androidx.fragment.app.Fragment f : fs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ((DialogFragment) f).getDialog().findViewById(id);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void fullScreenSwitchesQualityKeepsDanmakuSettingsAndReturns() throws Exception {
        HomeFragment home = LiveFeedTest.openFeed();
        home.vpContent.setCurrentItem(1, false);
        idle(500);
        LiveFragment live = home.liveFragment;
        // Page index 1 of the feed holds room 1002, whose stream names the quality checks below
        // test.
        assertEquals(1002, live.liveRoom.getRoomId());

        live.ivFullscreen.performClick();
        idle(300);
        FullScreenFragment fs = home.fullScreenFragment;
        assertTrue(fs.isVisible() && home.isFullScreen());
        assertEquals(View.VISIBLE, home.flLand.getVisibility());
        assertEquals(View.GONE, home.flPort.getVisibility());
        // The video view now hangs under the full-screen root; the last block checks that the
        // portrait room's videoView is back under flPlay.
        assertSame(fs.flRoot, fs.cloudVideoView.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getActivity().getRequestedOrientation());

        // 超清: the second stream of the room plays
        assertTrue(live.liveRoom.getPlayUrl().endsWith("1002_hd.flv"));
        fs.ivQualityStatus.performClick();
        idle(300);
        inDialog(fs, QualityDialog.class, R.id.tv_quality_super).performClick();
        assertEquals("正在切换超清", lastToast());
        assertTrue(live.liveRoom.getPlayUrl().endsWith("1002_sd.m3u8"));
        // getCreatedFromResId gives the drawable resource the status icon was set from, so the
        // icon is checked by id rather than by pixels.
        assertEquals(R.drawable.ic_quality_super, shadowOf(fs.ivQualityStatus.getDrawable()).getCreatedFromResId());
        idle(500);
        // The half second of idle lets the new stream start, so the room is no longer loading.
        assertFalse(live.loading);

        // danmaku settings: stored, and the danmaku view follows them
        idle(1100);
        View more = fs.getView().findViewById(R.id.iv_game_more);
        more.performClick(); // the controls were hidden: this shows them
        idle(100);
        more.performClick();
        idle(300);
        inDialog(fs, DanMuChooseDialog.class, R.id.mTvTop).performClick();
        // Each default passed to SPUtil differs from the expected value (2 vs 1, 1 vs 2, 85 vs 40,
        // true vs false), so these checks pass only if the dialog actually wrote the setting.
        assertEquals(1, SPUtil.getInstance().getInt("danmuType", 2));
        assertEquals(1, field(fs.danMuView, "location"));
        idle(1100);
        inDialog(fs, DanMuChooseDialog.class, R.id.mTvSmall).performClick();
        assertEquals(2, SPUtil.getInstance().getInt("danmuPos", 1));
        ((SeekBar) inDialog(fs, DanMuChooseDialog.class, R.id.seekBar)).setProgress(40);
        assertEquals(40, SPUtil.getInstance().getInt("danmuAlpha", 85));
        // Progress 40 shows as alpha 0.4, that is, progress divided by 100.
        assertEquals(0.4f, fs.danMuView.getAlpha(), 0.001);
        idle(1100);
        inDialog(fs, DanMuChooseDialog.class, R.id.mImgClose).performClick();
        assertFalse(SPUtil.getInstance().getBoolean("danmu_switch", true));
        assertEquals(true, field(fs.danMuView, "hidden"));
        assertEquals(View.INVISIBLE, fs.tvComment.getVisibility());

        // a paid notice runs across twice, then its bar goes after 10 s
        post(otherUser("13800000599"), "/api/liveRoom/liveRoomDoGift", "{\"giftId\":8,\"content\":\"今晚八点不见不散\",\"roomId\":1002}");
        idle(500);
        assertEquals(View.VISIBLE, fs.mLinNotice.getVisibility());
        // Time in ms for the marquee to move by its own measured width, reading mSpeed as pixels
        // per second. For example, 600 px at a speed of 100 gives 6000 ms.
        long pass = fs.mMarqueTextView.getMeasuredWidth() * 1000L / (int) field(fs.mMarqueTextView, "mSpeed");
        // At 1.5 passes plus 10 s the bar must still show, and one pass later (2.5 passes plus 10
        // s) it must be gone. The exact moment it goes may therefore fall anywhere between the two
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pass * 3 / 2 + 10000));
        assertEquals(View.VISIBLE, fs.mLinNotice.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pass));
        assertEquals(View.GONE, fs.mLinNotice.getVisibility());

        // back returns to the portrait room with its video
        home.getActivity().onBackPressed();
        idle(300);
        assertFalse(home.isFullScreen());
        assertEquals(View.VISIBLE, home.flPort.getVisibility());
        assertSame(live.flPlay, live.videoView.getParent());
        assertFalse(fs.isVisible());
    }
}
