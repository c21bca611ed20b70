// Stand-in for LiteAV's TXLiveConstants: the play events and bundle keys the player stand-ins report
// (the values the app's listeners switch on).
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final String EVT_DESCRIPTION = "EVT_MSG";
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
}
