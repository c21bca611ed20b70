// Stand-in for LiteAV's TXVodPlayer: takes an http(s):// or local-file URL of an mp4/m3u8/flv and reports play
// events through PlaySession (begin, progress each second from setStartTime, end); getCurrentPlaybackTime follows
// the playback. Returns 0 when the play starts, -1 for a URL it cannot play.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private float startTime;
    private final PlaySession session = new PlaySession(new PlaySession.Listener() {
        @Override
        public void onEvent(int event, Bundle param) {
            if (listener != null) {
                listener.onPlayEvent(TXVodPlayer.this, event, param);
            }
        }
    });

    public TXVodPlayer(Context context) {
    }

    /**
     * The view is only kept; LiteAV's TXVodPlayer draws the video into it.
     */
    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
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

    /**
     * Where (seconds) the next startPlay begins.
     */
    public void setStartTime(float pos) {
        startTime = pos;
    }

    public float getCurrentPlaybackTime() {
        return session.getCurrentTime();
    }

    public int startPlay(String playUrl) {
        boolean playable = !TextUtils.isEmpty(playUrl) && (PlaySession.isHttp(playUrl) || playUrl.startsWith("/"))
                && (playUrl.contains(".mp4") || playUrl.contains(".m3u8") || playUrl.contains(".flv"));
        return session.start(playUrl, playable, true, startTime);
    }

    public int stopPlay(boolean clearLastFrame) {
        session.stop();
        return 0;
    }
}
