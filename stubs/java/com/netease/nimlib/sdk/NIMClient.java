// Stand-in for NetEase NIM (chat rooms): an in-process IM service. Rooms (members and message history) live in a
// static registry, so every Client in the JVM shares them: a message one client sends is kept in the room's history
// and handed to the receive observers of the room's other members, with the sender's account. NIMClient.getService
// answers with the default client, made by init (which logs in with the LoginInfo given, if any); a test may make
// more clients with new NIMClient.Client(). Callbacks and observers run on the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CheckLocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An IM chat-room service kept wholly in process: rooms, members and histories sit in static maps
 * shared by every Client in the JVM, so unlike the NetEase SDK nothing reaches a server and
 * messages travel only between Client objects here. getService casts the default client made by
 * init, so it gives null before init, and the SDKOptions argument is never read.
 */
public class NIMClient {

    private static final Map<String, List<Client>> members = new HashMap<>();
    private static final Map<String, List<ChatRoomMessage>> histories = new HashMap<>();
    private static List<String[]> words;
    private static Context context;
    private static Client client;
    private static long lastTime;

    public static synchronized void init(Context ctx, LoginInfo loginInfo, SDKOptions options) {
        context = ctx.getApplicationContext();
        if (client != null) {
            client.logout();
        }
        client = new Client();
        if (loginInfo != null) {
            client.login(loginInfo);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(client);
    }

    private static void post(final Observer observer, final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observer.onEvent(event);
            }
        });
    }

    private static List<String[]> words() {
        if (words == null) {
            words = new ArrayList<>();
            // The SDK receives its local anti-spam word list from the server, but here it comes
            // from the raw resource nim_antispam_words. Each line holds an operator digit, one
            // separator character and the word, and lines starting with # or two characters long
            // or shorter are skipped.
            int id = context.getResources().getIdentifier("nim_antispam_words", "raw", context.getPackageName());
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(id), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() > 2 && !line.startsWith("#")) {
                        words.add(new String[]{line.substring(0, 1), line.substring(2).trim()});
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return words;
    }

    public static class Client implements AuthService, ChatRoomService, ChatRoomServiceObserver, MsgService {

        private String account;
        private final List<Observer<List<ChatRoomMessage>>> messageObservers = new ArrayList<>();
        private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new ArrayList<>();
        private final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new ArrayList<>();

        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            synchronized (NIMClient.class) {
                if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    return new InvocationFuture<>(302, null);
                }
                if (account != null) {
                    logout();
                }
                account = info.getAccount();
                return new InvocationFuture<>(200, info);
            }
        }

        @Override
        public void logout() {
            synchronized (NIMClient.class) {
                for (Map.Entry<String, List<Client>> room : members.entrySet()) {
                    if (room.getValue().remove(this)) {
                        for (Observer<ChatRoomStatusChangeData> observer : statusObservers) {
                            post(observer, new ChatRoomStatusChangeData(room.getKey(), StatusCode.LOGOUT));
                        }
                    }
                }
                account = null;
            }
        }

        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            synchronized (NIMClient.class) {
                // retryCount is ignored: unlike the SDK, which retries a failed entry that many
                // times, an entry here succeeds or fails at once.
                String roomId = data.getRoomId();
                if (account == null) {
                    return new InvocationFuture<>(1000, null);
                }
                if (TextUtils.isEmpty(roomId)) {
                    return new InvocationFuture<>(404, null);
                }
                List<Client> room = members.get(roomId);
                if (room == null) {
                    room = new ArrayList<>();
                    members.put(roomId, room);
                }
                for (Client other : new ArrayList<>(room)) {
                    if (other != this && account.equals(other.account)) {
                        room.remove(other);
                        for (Observer<ChatRoomKickOutEvent> observer : other.kickOutObservers) {
                            post(observer, new ChatRoomKickOutEvent(roomId,
                                    ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN));
                        }
                    }
                }
                if (!room.contains(this)) {
                    room.add(this);
                }
                for (Observer<ChatRoomStatusChangeData> observer : statusObservers) {
                    post(observer, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
                }
                return new InvocationFuture<>(200, new EnterChatRoomResultData(roomId));
            }
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (NIMClient.class) {
                List<Client> room = members.get(roomId);
                if (room != null) {
                    room.remove(this);
                }
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            synchronized (NIMClient.class) {
                // resend is ignored, so a resent message is stored and delivered again like a new
                // one.
                List<Client> room = members.get(message.getSessionId());
                if (room == null || !room.contains(this)) {
                    return new InvocationFuture<>(13003, null);
                }
                lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
                message.setSent(account, lastTime);
                List<ChatRoomMessage> history = histories.get(message.getSessionId());
                if (history == null) {
                    history = new ArrayList<>();
                    histories.put(message.getSessionId(), history);
                }
                history.add(message);
                for (Client other : room) {
                    if (other != this) {
                        for (Observer<List<ChatRoomMessage>> observer : other.messageObservers) {
                            post(observer, Collections.singletonList(message));
                        }
                    }
                }
                return new InvocationFuture<>(200, null);
            }
        }

        @Override
        public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long time, int limit,
                                                                             QueryDirectionEnum direction) {
            synchronized (NIMClient.class) {
                List<ChatRoomMessage> result = new ArrayList<>();
                List<ChatRoomMessage> history = histories.get(roomId);
                if (history != null) {
                    boolean old = direction == QueryDirectionEnum.QUERY_OLD;
                    long from = old && time <= 0 ? Long.MAX_VALUE : time;
                    for (int i = 0; i < history.size() && result.size() < limit; i++) {
                        ChatRoomMessage message = history.get(old ? history.size() - 1 - i : i);
                        if (old ? message.getTime() < from : message.getTime() > from) {
                            result.add(message);
                        }
                    }
                }
                return new InvocationFuture<>(200, result);
            }
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            observe(messageObservers, observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            observe(statusObservers, observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            observe(kickOutObservers, observer, register);
        }

        private <T> void observe(List<T> observers, T observer, boolean register) {
            synchronized (NIMClient.class) {
                if (register) {
                    observers.add(observer);
                } else {
                    observers.remove(observer);
                }
            }
        }

        @Override
        public CheckLocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
            int operator = 0;
            for (String[] word : words()) {
                if (content.contains(word[1])) {
                    int op = Integer.parseInt(word[0]);
                    if (op == 1) {
                        content = content.replace(word[1], replacement);
                    }
                    if (operator != 2 && (op == 2 || op > operator)) {
                        operator = op;
                    }
                }
            }
            return new CheckLocalAntiSpamResult(operator, content);
        }
    }
}
