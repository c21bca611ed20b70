package com.pridatra.app.entity;

import com.pridatra.app.tools.GsonUtil;

import java.io.Serializable;

public class LiveMsg<T> implements Serializable {


    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;



    public static final int TYPE_MESSAGE = 100; //聊天信息 MsgInfo
    public static final int TYPE_STATE = 200; //直播状态 LiveAnchor
    public static final int TYPE_RATIO = 202; //投注赔率 LiveBetRatio
    public static final int TYPE_NEW_BET = 203; //用户投注 C: BetInfo S:LiveMyBet
    public static final int TYPE_COIN_CHANGE = 204; //余额信息 double -1
    public static final int TYPE_HEART = 300; //心率信息 LiveHeart  C:无 s:心率
    public static final int TYPE_ENTER_ROOM = 300; //进入房间 C: 无  S:房间信息
    public static final int TYPE_LIKE = 301; //直播点赞 C:无 S:点赞数
    public static final int TYPE_FINISH = 302; //结束竞猜 C:下注ID  S:Live Bridge
    public static final int TYPE_PREDICT = 303; //预测 C:LiveAnchorId  S:Live Bridge
    public static final int TYPE_NEW_LIVE = 304; //房间状态变更 C:无  S:房间状态信息
    public static final int TYPE_TOTAL_REWARD = 305; //累计奖励 C:无 S:cion
    public static final int TYPE_FIRST_REWARD = 306; //首次投注返回金额 C:无  S: 房间号
    public static final int TYPE_GAME_NUM = 307; //游戏期数 C:无 S:期数
    public static final int TYPE_ROOM_TITLE = 308; //房间标题发生改变 C:无  S:标题
    public static final int TYPE_ROOM_GIFT = 309; //房间内礼物改变 C:无 S: LiveRoomInfo
    public static final int TYPE_ROOM_NOTICE = 310; //房间公告改变 C:无 S: LiveRoomInfo
    public static final int TYPE_USER_SEND_ENABLE = 600; //用户禁言 C: 无 S: boolean
    public static final int TYPE_ENTER_SUCCESS = 400; //进场
    public static final int TYPE_OTHER_NEW_BET = 500; //用户下注
    public static final int TYPE_OTHER_FIRST_REWARD = 501; //用户首次下注


    private int type;//消息类型
    /**
     * Serializing a LiveMsg with ObjectOutputStream throws NotSerializableException if the runtime
     * class of data is not Serializable, e.g. LiveBetState.
     */
    private T data;//消息内容
    /**
     * code defaults to 0, which equals CODE_ERROR, so a message made by the constructor reads as
     * an error until setCode is called.
     */
    private int code;
    private String msg;


    public LiveMsg(int type, T data) {
        this.type = type;
        this.data = data;
    }


    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * With Gson's default naming, the JSON keys are the field names type, data, code and msg, so
     * renaming a field changes the wire format.
     */
    public String toGsonString(){
        return GsonUtil.toJson(this);
    }
}
