/*
 * Keeps one live-room WebSocket session and routes its traffic between the app and a room
 * listener. The static init builds a WsManager for the room socket URL, start registers callbacks
 * on it and connects, and changeRoom, send and sendRoomType push JSON through it. Each time the
 * socket opens, an enter-room message for the stored roomId is sent, so the current room is
 * re-entered after reconnects. Incoming text is parsed on the activity's UI thread and passed to
 * the listener, or shown as a toast on a failure code.
 */
package com.pridatra.app.http.websocket;

import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.IdMethodInfo;
import com.pridatra.app.entity.LiveMsg;
import com.pridatra.app.entity.LiveState;
import com.pridatra.app.entity.RoomTimeInfo;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.LogUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UrlManage;

public class LiveWsManager {

    private static LiveWsManager instance;

    public static LiveWsManager getInstance() {
        if (instance == null) {
            instance = new LiveWsManager();
        }
        return instance;
    }

    /**
     * Static and shared by every caller; it stays null until init runs, so any call that uses it
     * throws NullPointerException before then.
     */
    private static WsManager manager;
    static String roomWsUrl;

    /**
     * Cancels any earlier socket before replacing it, and the new WsManager has no callbacks, so
     * start must run again after re-running init.
     */
    public static void init(){
        roomWsUrl = UrlManage.getRoomWs(0);
        if(manager!=null){
            manager.disConnect();
        }
        manager = new WsManager(roomWsUrl);
    }

    OnReceiveMessageListener liveRoomListener;

    private BaseActivity activity;

    /**
     * Room to enter on every open; changeRoom sets it and an enter-success reply overwrites it
     * with the server's room id.
     */
    long roomId = 0;

    /**
     * When the socket is closed nothing is sent here; the onOpen callback sends the enter message
     * after the connection completes, using the roomId stored first.
     */
    public void changeRoom(long roomId) {
        this.roomId = roomId;
        if (manager.isSockeOpen()) {
            send(new LiveMsg<>(LiveMsg.TYPE_ENTER_ROOM, new LiveState(roomId)).toGsonString());
        } else {
            manager.connect();
        }

    }

    public void disConnect() {
        manager.disConnect();
    }

    public void connect() {
        manager.connect();
    }

    public boolean isConnect(){
        return manager.isSockeOpen();
    }

    /**
     * A message sent while closed is dropped, not queued; only a reconnect is started.
     */
    public void send(String message) {
        if (manager.isSockeOpen()) {
            manager.send(message);
        } else {
            LogUtil.d("ws 已经断开，开始重连..");
            manager.connect();
        }

    }

    /**
     * 用户加入房间
     *
     * @param roomId   直播间号码id
     * @param joinType 加入房间的方式
     */
    public void sendRoomType(long roomId, int joinType) {
        RoomTimeInfo roomTimeInfo = new RoomTimeInfo();
        IdMethodInfo idMethodInfo = new IdMethodInfo();
        idMethodInfo.setRoomId(roomId);
        idMethodInfo.setJoinMethod(joinType);
        roomTimeInfo.setType(LiveMsg.TYPE_ENTER_ROOM);
        roomTimeInfo.setData(idMethodInfo);
        send(GsonUtil.toJson(roomTimeInfo));
    }


    public void setLiveRoomListener(OnReceiveMessageListener liveRoomListener) {
        this.liveRoomListener = liveRoomListener;
    }

    public void start(BaseActivity activity) {
        this.activity = activity;
        manager.setWebSocketListener(new WsManager.OnWebSocketListener() {
            @Override
            public void onOpen() {
                LogUtil.d("onOpen=" + roomId);
                manager.send(new LiveMsg<>(LiveMsg.TYPE_ENTER_ROOM, new LiveState(roomId)).toGsonString());
            }

            @Override
            public void onMessage(String message) {
                LogUtil.d("onMessage=" + message);
                // Socket callbacks arrive off the main thread, so parsing and listener calls are
                // posted to the activity that start stored.
                LiveWsManager.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LiveMsg liveMsg = GsonUtil.fromJson(message, LiveMsg.class);
                        if (liveMsg.getCode() == LiveMsg.CODE_SUCCESS) {
                            if (liveMsg.getType() == LiveMsg.TYPE_ENTER_SUCCESS) {
                                Object data = liveMsg.getData();
                                // data is an untyped Object, so it is turned back into JSON and
                                // parsed as LiveState to read the room id.
                                LiveState state = GsonUtil.fromJson(GsonUtil.toJson(data), LiveState.class);
                                roomId = state.getRoomId();
                                if (liveRoomListener != null) {
                                    liveRoomListener.onNewRoom(roomId);
                                }
                            } else {
                                if (liveRoomListener != null) {
                                    liveRoomListener.onReceive(liveMsg);
                                }
                            }
                        } else {
                            ToastUtils.show(liveMsg.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onClosed() {

            }
        });
        manager.connect();
    }

    public interface OnReceiveMessageListener {
        void onReceive(LiveMsg liveMsg);

        void onNewRoom(long roomId);
    }
}
