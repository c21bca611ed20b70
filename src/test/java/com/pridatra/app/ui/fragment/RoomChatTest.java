/*
 * Exercises room chat end to end. A second chat client joins the room's IM chat room and swaps
 * messages with the app, whose comment list and, in full screen, danmaku view must show them. A
 * second test covers refused sends: blank input, a sensitive word and sending too often. Message
 * bodies are JSON, and type 0 carries a comment in content with the sender in fromUserName.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.pridatra.app.R;
import com.pridatra.app.entity.RoomMessage;
import com.pridatra.app.tools.GsonUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RoomChatTest extends RoomTest {

    @Test
    public void chatWithTheRoom() throws Exception {
        JsonObject me = open("13800000101");
        String chatId = live().liveRoom.getImChatRoomId();
        // The separate client logged in as "viewer" joins the same chat room id the app uses, so
        // its messages reach the app through the chat service like any other user's.
        NIMClient.Client viewer = new NIMClient.Client();
        viewer.login(new LoginInfo("viewer", "token"));
        viewer.enterChatRoomEx(new EnterChatRoomData(chatId), 1);
        List<String> received = new ArrayList<>();
        // Each received body is parsed as RoomMessage and only its content is kept, so received
        // holds plain texts such as the one said next.
        viewer.observeReceiveMessage(messages -> {
            for (ChatRoomMessage m : messages) {
                received.add(GsonUtil.fromJson(m.getContent(), RoomMessage.class).getContent());
            }
        }, true);

        say("大家好");
        // A comment line reads nickname, a full-width colon, then the text.
        assertTrue(comments().contains(me.get("nickname").getAsString() + "：大家好"));
        assertTrue(received.contains("大家好"));

        viewer.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(chatId, "{\"type\":0,\"content\":\"欢迎\",\"fromUserName\":\"路人\"}"), false);
        idle(300);
        assertTrue(comments().contains("路人：欢迎"));

        // read back up the list: a new comment takes the place of the viewer's "entered" line, and the way back down shows it
        for (int i = 0; i < 20; i++) {
            viewer.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(chatId, "{\"type\":0,\"content\":\"第" + i + "条\",\"fromUserName\":\"路人\"}"), false);
        }
        // Type 1 with a fromUserId is the viewer's "entered" line.
        viewer.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(chatId, "{\"type\":1,\"fromUserId\":\"viewer\",\"fromUserName\":\"路人\"}"), false);
        idle(300);
        live().rvComment.scrollBy(0, -100);
        viewer.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(chatId, "{\"type\":0,\"content\":\"回来了\",\"fromUserName\":\"路人\"}"), false);
        idle(300);
        tap(live().linMsg);
        idle(300);
        assertTrue(comments().contains("路人：回来了"));

        // In full screen, chat messages go into the danmaku view, which danmaku() reads from its
        // queues.
        live().ivFullscreen.performClick();
        idle(500);
        viewer.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(chatId, "{\"type\":0,\"content\":\"上车了\",\"fromUserName\":\"路人\"}"), false);
        idle(300);
        assertTrue(danmaku(home.fullScreenFragment).contains("上车了"));
        viewer.logout();
    }

    @Test
    public void refusedMessages() throws Exception {
        open("13800000102");
        live().tvComment.performClick();
        idle(400);
        Dialog dialog = live().inputDialog.getDialog();
        TextView input = dialog.findViewById(R.id.et_input);
        // Whitespace-only input keeps the send button disabled.
        input.setText("  ");
        assertFalse(dialog.findViewById(R.id.iv_send).isEnabled());
        input.setText("加微信私聊");
        dialog.findViewById(R.id.iv_send).performClick();
        idle(400);
        assertEquals("内容包含敏感词，无法发送", lastToast());
        assertFalse(comments().contains("加微信"));

        // five sends within 5 s: a sixth within 3 s of the last is refused
        for (int i = 1; i < 5; i++) {
            say("第" + i + "句");
        }
        // This tap is refused before the input opens: a toast, and inputDialog stays hidden.
        live().tvComment.performClick();
        assertEquals("您的发言过于频繁", lastToast());
        assertFalse(live().inputDialog.isShowing());
        // Three seconds of idle clear the 3 s gap after the last send, so the next send goes
        // through.
        idle(3000);
        say("第5句");
        assertTrue(comments().contains("第5句"));
        // the list keeps the last five sends only: these span more than 5 s, so the next one may go at once
        live().tvComment.performClick();
        idle(400);
        assertTrue(live().inputDialog.isShowing());
    }

    /** The texts the danmaku view holds (waiting or on screen). */
    private static String danmaku(FullScreenFragment fragment) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{"waiting", "running"}) {
            // Reads DanMuView's private waiting and running lists and appends every text followed
            // by a newline, so a contains check finds an item in either list.
            Field list = DanMuView.class.getDeclaredField(name);
            list.setAccessible(true);
            for (Object o : (List<?>) list.get(fragment.danMuView)) {
                if (!(o instanceof DanMuModel)) {
                    // Entries that are not DanMuModel are wrappers whose private model field holds
                    // one. That field is looked up on the wrapper's own class only.
                    Field model = o.getClass().getDeclaredField("model");
                    model.setAccessible(true);
                    o = model.get(o);
                }
                sb.append(((DanMuModel) o).text).append('\n');
            }
        }
        return sb.toString();
    }
}
