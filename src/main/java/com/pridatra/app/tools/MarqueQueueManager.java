/*
 * Feeds queued announcements to EventBus one at a time, each 15 seconds after the last, through a
 * main-looper Handler. The playing flag tells enQueue whether a chain is already running: when
 * idle it posts the new item at once; otherwise the running chain picks it up.
 */
package com.pridatra.app.tools;

import android.os.Handler;
import android.os.Looper;

import com.pridatra.app.entity.RoomContent;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;

/**
 * 公告跑马灯队列：公告逐条发到 EventBus，每条播放 INTERVAL 后再发下一条
 */
public class MarqueQueueManager {

    private static final long INTERVAL = 15 * 1000;
    private static final MarqueQueueManager instance = new MarqueQueueManager();

    private final LinkedList<RoomContent> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            RoomContent content = queue.poll();
            // An empty poll ends the chain and clears playing, so the next enQueue starts a new
            // one.
            playing = content != null;
            if (playing) {
                EventBus.getDefault().post(content);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public static MarqueQueueManager getInstance() {
        return instance;
    }

    public void enQueue(RoomContent content) {
        queue.add(content);
        if (!playing) {
            // Runs on the caller's thread, so the first item is posted synchronously on whatever
            // thread enqueues it.
            next.run();
        }
    }
}
