// Stand-in for Tencent LiteAV (a helper of TXLivePlayer / TXVodPlayer, not an SDK class): one playback.
// Nothing is fetched or decoded. A URL the play type cannot take fails with PLAY_ERR_NET_DISCONNECT after
// CONNECT_MS; otherwise PLAY_EVT_PLAY_BEGIN follows at once. A live stream then plays until stopped; a VOD
// reports PLAY_EVT_PLAY_PROGRESS every second from its start time and PLAY_EVT_PLAY_END at MEDIA_SECONDS.
// Every event reaches the listener on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

class PlaySession {

    static final long CONNECT_MS = 1000;
    static final float MEDIA_SECONDS = 3600;

    interface Listener {
        void onEvent(int event, Bundle param);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private float startTime;
    private long startUptime;
    private boolean playing;

    PlaySession(Listener listener) {
        this.listener = listener;
    }

    static boolean isHttp(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    int start(final String url, boolean playable, final boolean vod, float startTime) {
        stop();
        this.startTime = startTime;
        if (!playable) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "无法连接播放地址: " + url);
                }
            }, CONNECT_MS);
            return -1;
        }
        playing = true;
        startUptime = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "开始播放");
                if (vod) {
                    handler.postDelayed(new Progress(), 1000);
                }
            }
        });
        return 0;
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
    }

    float getCurrentTime() {
        if (!playing) {
            return 0;
        }
        return Math.min(MEDIA_SECONDS, startTime + (SystemClock.uptimeMillis() - startUptime) / 1000f);
    }

    private void report(int event, String msg) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, msg);
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            param.putFloat(TXLiveConstants.EVT_PLAY_PROGRESS, getCurrentTime());
            param.putFloat(TXLiveConstants.EVT_PLAY_DURATION, MEDIA_SECONDS);
        }
        listener.onEvent(event, param);
    }

    private class Progress implements Runnable {
        @Override
        public void run() {
            if (getCurrentTime() >= MEDIA_SECONDS) {
                report(TXLiveConstants.PLAY_EVT_PLAY_END, "播放结束");
                playing = false;
            } else {
                report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, "播放进度");
                handler.postDelayed(this, 1000);
            }
        }
    }
}
