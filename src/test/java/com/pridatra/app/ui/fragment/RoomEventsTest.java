/*
 * Checks how an open room reacts to server pushes: heat rising when another viewer's socket
 * message arrives, title changes, rooms going on and off the air and reshaping the feed, and
 * muting. It also checks prediction notices shown in a TopSnackBarDialog, which a tap turns into a
 * jump to the room concerned.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pridatra.app.R;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.ui.dialog.TopSnackBarDialog;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RoomEventsTest extends RoomTest {

    @Test
    public void roomChanges() throws Exception {
        JsonObject me = open("13800000401");
        assertEquals(1001, live().liveRoom.getRoomId());
        // 300: another viewer enters the room, the heat shown rises
        int heat = Integer.parseInt(live().tvHot.getText().toString());
        // A plain OkHttp websocket to the server's room socket acts as another viewer; its
        // listener ignores every event.
        WebSocket viewer = new OkHttpClient().newWebSocket(new Request.Builder().url(server.getWsUrl() + "/ws/liveRoom/0").build(),
                new WebSocketListener() {
                });
        // Type 300 names room 1001 in its data, and the heat shown must rise by exactly one.
        viewer.send("{\"type\":300,\"data\":{\"roomId\":1001}}");
        idle(500);
        assertEquals(String.valueOf(heat + 1), live().tvHot.getText().toString());
        viewer.close(1000, null);

        server.updateRoom(1001, "决赛夜", null, null, null);
        idle(300);
        assertEquals("决赛夜", live().tvRoomName.getText().toString());

        server.setRoomLive(1005, true);
        idle(300);
        // A room that goes live is put in at index 1, right after the room on screen.
        assertEquals(1005, home.rooms.get(1).getRoomId());

        server.setRoomLive(1001, false);
        idle(300);
        assertEquals("当前直播间已下播", lastToast());
        idle(2500);
        for (LiveRoom room : home.rooms) {
            assertFalse(room.getRoomId() == 1001);
        }
        // Once the room on screen has gone off the air, the feed shows 1005, the room that
        // followed it.
        assertEquals(1005, live().liveRoom.getRoomId());
        // the room on screen goes off the air with rooms after it: the feed lands on the next one
        home.vpContent.setCurrentItem(1, false);
        idle(1000);
        assertEquals(1002, live().liveRoom.getRoomId());
        server.setRoomLive(1002, false);
        idle(2500);
        // The page index stays at 1, which now holds the room that followed 1002.
        assertEquals(1, home.vpContent.getCurrentItem());
        assertEquals(1003, live().liveRoom.getRoomId());

        // 600: a muted user's messages are refused
        server.setMuted(me.get("id").getAsInt(), true);
        idle(300);
        say("还能说话吗");
        assertEquals("您无法参与聊天，请联系客服咨询", lastToast());
        assertFalse(comments().contains("还能说话吗"));
    }

    @Test
    public void predictionNotices() throws Exception {
        open("13800000402");
        long group = server.newPredict(1002);
        idle(300);
        View panel = shown(TopSnackBarDialog.class).getDialog().findViewById(R.id.lin_content);
        assertEquals("王者阿狸\n开启了新的预言，前去围观\n", texts(panel));
        idle(3500);
        // After 3.5 s the notice dialog has closed by itself.
        assertTrue(shown(TopSnackBarDialog.class) == null);

        // another user's winning bet in room 1002 is announced in this room
        post(otherUser("13800000499"), "/api/bet/doBet", "{\"stake\":100,\"itemId\":\"" + group + "-1\",\"ac\":1}");
        server.settlePredict(group, "红方");
        idle(300);
        panel = shown(TopSnackBarDialog.class).getDialog().findViewById(R.id.lin_content);
        // A stake of 100 is announced as 195.0 coins won.
        assertEquals("熊猫0499\n赢了195.0金币，前去围观\n", texts(panel));
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a tap, which moves the feed to room
        // 1002, where the bet was made.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(1000);
        assertEquals(1002, live().liveRoom.getRoomId());
    }
}
