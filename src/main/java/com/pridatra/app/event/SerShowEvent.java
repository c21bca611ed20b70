/*
 * Immutable event whose single flag, set in the constructor, tells subscribers whether to show the
 * bar.
 */
package com.pridatra.app.event;

import java.io.Serializable;

/**
 * 系列赛信息栏显示/隐藏
 */
public class SerShowEvent implements Serializable {
    private boolean show;

    public SerShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
