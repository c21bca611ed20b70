/*
 * Wraps the NIM SDK for chat rooms. It picks login credentials at startup, gets guest credentials
 * from the app server when none exist, logs in with one retry, enters and leaves rooms, and
 * converts message JSON to and from RoomMessage. Credentials come from the signed-in User (id plus
 * stored IM token) or from a guest account and token kept in SPUtil. registerImChat and logout
 * both end by calling login, which posts JoinChatEvent on success. init passes the chosen
 * LoginInfo to NIMClient.init, and the other methods then work through NIMClient.getService.
 */
package com.pridatra.app.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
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
import com.pridatra.app.entity.GuestUser;
import com.pridatra.app.entity.RoomMessage;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.JoinChatEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ChatRoomManager instance;

    public static ChatRoomManager getInstance() {
        if (instance == null) {
            instance = new ChatRoomManager();
        }
        return instance;
    }

    /**
     * init sets this to true as soon as credentials exist, before any login result. login sets it
     * to true on success, and logout sets it to false.
     */
    private boolean isLogin = false;

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Uses the signed-in user first, then a stored guest account. With neither, loginInfo stays
     * null and isLogin is false.
     */
    public void init(Context context) {
        LoginInfo loginInfo = null;
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            isLogin = true;
            loginInfo = new LoginInfo(String.valueOf(user.getId()), SPUtil.getInstance().getImToken());
        } else if (!TextUtils.isEmpty(SPUtil.getInstance().getString(SPUtil.CHATROOM_ACCOUNT, ""))) {
            isLogin = true;
            loginInfo = new LoginInfo(SPUtil.getInstance().getString(SPUtil.CHATROOM_ACCOUNT, ""),
                    SPUtil.getInstance().getString(SPUtil.CHATROOM_TOKEN, ""));
        } else {
            isLogin = false;
        }
        SDKOptions sdkOptions = new SDKOptions();
        sdkOptions.preloadAttach = true;
        sdkOptions.reportImLog = false;
        NIMClient.init(context, loginInfo, sdkOptions);
    }

    /**
     * Stops overlapping guest registrations. Success, error and finish each clear it.
     */
    private boolean registing = false;

    /**
     * Registers a guest only in the case where init found neither a user nor a stored guest
     * account.
     */
    public void initMain(Context context) {
        if (UserManager.getInstance().getUser() == null && TextUtils.isEmpty(SPUtil.getInstance().getString(SPUtil.CHATROOM_ACCOUNT, ""))) {
            isLogin = false;
            registerImChat();
        }
    }

    @SuppressLint("CheckResult")
    public void registerImChat() {
        if (registing) {
            return;
        }
        registing = true;
        // Each registration sends a fresh UUID from CommonUtil.
        UserRepository.getInstance().registerImChat(CommonUtil.getUUID())
                .subscribeWith(new ApiCallback<GuestUser>() {

                    @Override
                    public void onSuccess(GuestUser user) {
                        // Saves the guest credentials before logging in, so init and logout can
                        // reuse them later.
                        SPUtil.getInstance().setString(SPUtil.CHATROOM_ACCOUNT, user.getAccid());
                        SPUtil.getInstance().setString(SPUtil.CHATROOM_TOKEN, user.getToken());
                        login(user.getAccid(), user.getToken(), null);
                        registing = false;
                    }

                    @Override
                    public void onError(ApiException exception) {
                        LogUtil.e(exception.getMessage());
                        registing = false;
                    }

                    @Override
                    public void onFinish() {
                        registing = false;
                    }
                });
    }

    /**
     * 查询消息中包含的内容是否存在非法词汇
     *
     * @param text
     * @return 命中非法词汇时返回 true
     */
    public boolean antiSpam(String text) {
        // The text is checked against the local anti-spam lexicon. An operator of 0 means no hit,
        // and any other operator counts as a hit. The text with replacements is not returned.
        String replacement = "*";
        CheckLocalAntiSpamResult localResult = NIMClient.getService(MsgService.class).checkLocalAntiSpam(text, replacement);
        return localResult.getOperator() != 0;
    }

    public void login(String imAccount, String imToken, OnLoginResultListener listener) {
        LogUtil.d("account=" + imAccount + ",token=" + imToken);
        LoginInfo loginInfo = new LoginInfo(imAccount, imToken);
        loginSelf(loginInfo, new RequestCallback<LoginInfo>() {
            // The flag lives in this callback instance, and onFailed retries by passing the same
            // instance. A first failure retries silently, and a second failure reports to the
            // listener. For example, code 302 twice gives one retry, then the account-or-password
            // message. onException neither retries nor notifies the listener.
            private boolean frist = true;

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogUtil.d("chatroom login success");
                isLogin = true;
                // Posted on every successful login, including those started by registerImChat and
                // logout.
                EventBus.getDefault().post(new JoinChatEvent());
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                String error;
                // Code 302 gets the wrong account-or-password message. Any other code is appended
                // to the message as is.
                if(code == 302) {
                    error = "登录聊天室错误：账号密码错误";
                }else {
                    error = "登录聊天室错误：" + code;
                }
                LogUtil.e(error);
                if (listener != null && !frist) {
                    listener.onError(error);
                }
                // 失败后重试一次
                if (frist) {
                    frist = false;
                    loginSelf(loginInfo, this);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.e(throwable.getMessage());
            }
        });
    }

    /**
     * 登录云信服务器
     *
     * @param info
     * @param callback
     */
    public void loginSelf(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * After the SDK logout, it logs straight back in as the stored guest. If either the account or
     * the token is empty, it registers a new guest instead. So isLogin stays false only until that
     * guest login succeeds.
     */
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        isLogin = false;
        String imAccount = SPUtil.getInstance().getString(SPUtil.CHATROOM_ACCOUNT, "");
        String imToken = SPUtil.getInstance().getString(SPUtil.CHATROOM_TOKEN, "");
        if (TextUtils.isEmpty(imAccount) || TextUtils.isEmpty(imToken)) {
            registerImChat();
        } else {
            login(imAccount, imToken, null);
        }
    }

    public void enterChatRoom(String roomId, RequestCallback<EnterChatRoomResultData> callback) {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, 3)
                .setCallback(callback);
    }

    public void exitChatRoom(String roomId) {
        NIMClient.getService(ChatRoomService.class)
                .exitChatRoom(roomId);
    }

    /**
     * 注册被踢出聊天室通知观察者
     */
    public void observeKickOut(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeKickOutEvent(observer, register);
    }

    /**
     * 监听聊天室连接状态
     */
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer) {
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeOnlineStatus(observer, true);
    }

    /**
     * 注册聊天室消息接收观察者
     */
    public void observeReceiveMessage(OnReceiveMessageListener listener) {
        // Each call registers a new observer that wraps the listener.
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(new Observer<List<ChatRoomMessage>>() {
                    @Override
                    public void onEvent(List<ChatRoomMessage> messages) {
                        // A message whose content parses to null is logged, and one whose parse
                        // throws is printed. Both are left out, so the list can be shorter than
                        // messages or empty, yet the listener is still called.
                        List<RoomMessage> list = new ArrayList<>();
                        for (ChatRoomMessage message : messages) {
                            try {
                                RoomMessage roomMessage = GsonUtil.fromJson(message.getContent(), RoomMessage.class);
                                if (roomMessage != null) {
                                    list.add(roomMessage);
                                } else {
                                    LogUtil.e("解析错误：" + message.getContent());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        listener.onReceive(list);
                    }
                }, true);
    }

    public interface OnReceiveMessageListener {
        void onReceive(List<RoomMessage> messages);
    }

    /**
     * 拉取聊天室的历史消息
     */
    public void pullHistoryMessage(String roomId, long time, int limit, OnReceiveMessageListener listener) {
        // Pulls up to limit messages older than time (QUERY_OLD).
        NIMClient.getService(ChatRoomService.class)
                .pullMessageHistoryEx(roomId, time, limit, QueryDirectionEnum.QUERY_OLD)
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMessage> messages) {
                        // Unlike the live observer, parsing here has no try/catch, so a thrown
                        // parse error escapes this callback.
                        List<RoomMessage> list = new ArrayList<>();
                        for (ChatRoomMessage message : messages) {
                            RoomMessage roomMessage = GsonUtil.fromJson(message.getContent(), RoomMessage.class);
                            if (roomMessage != null) {
                                list.add(roomMessage);
                            } else {
                                LogUtil.e("解析错误：" + message.getContent());
                            }
                        }
                        listener.onReceive(list);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failures and exceptions both deliver an empty list, so listeners see the
                        // same result for a failed pull and for no history.
                        listener.onReceive(Arrays.asList(new RoomMessage[]{}));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        listener.onReceive(Arrays.asList(new RoomMessage[]{}));
                    }
                });
    }

    public void sendMessage(String roomId, RoomMessage roomMessage, RequestCallback<Void> callback) {
        // The RoomMessage is sent as JSON in a text message body, the same form the receive and
        // history paths parse back with GsonUtil.
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, GsonUtil.toJson(roomMessage));
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(chatRoomMessage, false)
                .setCallback(callback);
    }

    public interface OnLoginResultListener {

        void onError(String msg);

        void onSuccess();
    }
}
