/*
 * Immutable event: the constructor fixes the flag, and subscribers read it back with isStart.
 */
package com.pridatra.app.event;

import java.io.Serializable;

/**
 * 系列赛倒计时开始（true）或结束（false）
 */
public class LiveStartEnd implements Serializable {
    private boolean start;

    public LiveStartEnd(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
