/*
 * Covers likes, gifts and paid notices in a room opened through RoomTest. Taps on the like
 * animation raise the like count, which the full screen also shows. Gifts are sent from
 * RoomGiftDialog and their cost is traced through the balance it shows. Gift banners in linGift
 * and notices in the marquee queue behind one another, and pausing and resuming the activity
 * clears the banners.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridatra.app.R;
import com.pridatra.app.ui.activity.user.BuyBambooActivity;
import com.pridatra.app.ui.dialog.RoomGiftDialog;
import com.pridatra.app.ui.dialog.SendNoticeDialog;

import org.junit.Test;

import java.time.Duration;

import okhttp3.OkHttpClient;

public class RoomLikeGiftTest extends RoomTest {

    @Test
    public void likeShowsTheRoomCount() throws Exception {
        JsonObject me = open("13800000201");
        int likes = Integer.parseInt(live().tvLike.getText().toString());
        String heat = live().tvHot.getText().toString();
        // Two down/up pairs in quick succession raise the like count by one only.
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            live().animLove.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
            live().animLove.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 300, 0));
        }
        idle(500);
        assertEquals(String.valueOf(likes + 1), live().tvLike.getText().toString());
        // The like line uses two plain spaces after the nickname.
        assertTrue(comments().contains(me.get("nickname").getAsString() + "  为主播点赞了"));
        // the room keeps the count: the full screen shows it next to the unchanged heat
        live().ivFullscreen.performClick();
        idle(300);
        // Full screen shows the room's like count, which has risen while the heat stays unchanged.
        assertEquals(String.valueOf(likes + 1), home.fullScreenFragment.tvLike.getText().toString());
        assertEquals(heat, home.fullScreenFragment.tvHot.getText().toString());
    }

    @Test
    public void giftsAndPaidNotice() throws Exception {
        JsonObject me = open("13800000202");
        tap(live().getView().findViewById(R.id.mImgGift));
        idle(500);
        Dialog gifts = shown(RoomGiftDialog.class).getDialog();
        assertEquals("1000.00", text(gifts, R.id.mtvMoney));

        // Two taps on the same gift send it once: the balance falls by one 500-coin gift, from
        // 1000.00 to 500.00.
        tap(gifts.findViewById(R.id.mlinGift6));
        tap(gifts.findViewById(R.id.mlinGift6));
        idle(500);
        // The first banner in linGift carries the sender's nickname and the gift's name.
        View banner = live().linGift.getChildAt(0);
        assertEquals(me.get("nickname").getAsString(), ((TextView) banner.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("嘉年华", ((TextView) banner.findViewById(R.id.tv_desp)).getText().toString());
        idle(2000);
        assertEquals("500.00", text(gifts, R.id.mtvMoney));

        // Two taps on gift 7 open the notice dialog instead of sending at once; sending the notice
        // takes 200, from 500.00 to 300.00.
        tap(gifts.findViewById(R.id.mlinGift7));
        tap(gifts.findViewById(R.id.mlinGift7));
        idle(500);
        Dialog notice = shown(SendNoticeDialog.class).getDialog();
        ((TextView) notice.findViewById(R.id.mEtNotice)).setText("今晚八点不见不散");
        tap(notice.findViewById(R.id.mImgIcon));
        idle(1000);
        assertEquals(View.VISIBLE, live().mLinNotice.getVisibility());
        assertEquals(me.get("nickname").getAsString() + "：今晚八点不见不散", live().mMarqueTextView.getText().toString());
        assertEquals("300.00", text(gifts, R.id.mtvMoney));
        // a second notice waits for the first one's turn
        tap(gifts.findViewById(R.id.mlinGift7));
        idle(500);
        notice = shown(SendNoticeDialog.class).getDialog();
        ((TextView) notice.findViewById(R.id.mEtNotice)).setText("第二条");
        tap(notice.findViewById(R.id.mImgIcon));
        idle(1000);
        assertEquals(me.get("nickname").getAsString() + "：今晚八点不见不散", live().mMarqueTextView.getText().toString());
        // After 15 s the second notice has taken the marquee, and 15 s more let it run out before
        // the last block.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(me.get("nickname").getAsString() + "：第二条", live().mMarqueTextView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        // 100 coins are too few for a 500-coin gift; the recharge button leads to BuyBambooActivity
        tap(gifts.findViewById(R.id.mlinGift6));
        tap(gifts.findViewById(R.id.mlinGift6));
        assertEquals("余额不足", lastToast());
        tap(gifts.findViewById(R.id.mImgRecharge));
        assertEquals(BuyBambooActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftBannersAfterComingBackToTheRoom() throws Exception {
        open("13800000203");
        OkHttpClient fan = otherUser("13800000298");
        LiveFragment room = live();
        // two banners at a time: the third gift waits for its turn
        for (int gift = 1; gift <= 3; gift++) {
            // Another user sends gifts 1 to 3 to room 1001, each with consecutiveStatus 1 and
            // consecutiveCount 1.
            post(fan, "/api/liveRoom/liveRoomDoGift", "{\"giftId\":" + gift + ",\"roomId\":1001,\"consecutiveStatus\":1,\"consecutiveCount\":1}");
        }
        idle(500);
        // Only two banners show at once.
        assertEquals(2, room.linGift.getChildCount());
        // the app leaves the screen and comes back: the banners are cleared, then the same gifts come again
        controller.pause();
        idle(500);
        controller.resume();
        idle(500);
        // After the resume, linGift is empty before the gifts are sent again.
        assertEquals(0, room.linGift.getChildCount());
        for (int gift = 1; gift <= 3; gift++) {
            post(fan, "/api/liveRoom/liveRoomDoGift", "{\"giftId\":" + gift + ",\"roomId\":1001,\"consecutiveStatus\":1,\"consecutiveCount\":1}");
        }
        idle(500);
        assertEquals(2, room.linGift.getChildCount());
        idle(3000);
        // 3 s later one banner is left, showing 棒棒糖.
        assertEquals(1, room.linGift.getChildCount());
        assertEquals("棒棒糖", ((TextView) room.linGift.getChildAt(0).findViewById(R.id.tv_desp)).getText().toString());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
