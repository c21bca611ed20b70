// Stand-in for LiteAV's TXLivePlayer: checks the URL against the play type (RTMP rtmp://, FLV http(s)://...flv,
// HLS http(s)://...m3u8, MP4 http(s)://...mp4) and reports play events through PlaySession; a live stream
// plays until stopPlay. Returns 0 when the play starts, -1 for a URL it cannot play.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config;
    private final PlaySession session = new PlaySession(new PlaySession.Listener() {
        @Override
        public void onEvent(int event, Bundle param) {
            if (listener != null) {
                listener.onPlayEvent(event, param);
            }
        }
    });

    public TXLivePlayer(Context context) {
    }

    /**
     * The view is only kept; LiteAV's TXLivePlayer draws the video into it.
     */
    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setRenderRotation(int rotation) {
        // nothing is rendered
    }

    public void setRenderMode(int mode) {
        // nothing is rendered
    }

    public int startPlay(String playUrl, int playType) {
        return session.start(playUrl, canPlay(playUrl, playType), false, 0);
    }

    private static boolean canPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        switch (type) {
            case PLAY_TYPE_LIVE_RTMP:
                return url.startsWith("rtmp://");
            case PLAY_TYPE_LIVE_FLV:
                return PlaySession.isHttp(url) && url.contains(".flv");
            case PLAY_TYPE_VOD_HLS:
                return PlaySession.isHttp(url) && url.contains(".m3u8");
            case PLAY_TYPE_VOD_MP4:
                return PlaySession.isHttp(url) && url.contains(".mp4");
            default:
                return false;
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        session.stop();
        return 0;
    }

    /**
     * Nothing is ever recorded.
     */
    public int stopRecord() {
        return -1;
    }
}
