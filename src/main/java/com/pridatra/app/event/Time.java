/*
 * Immutable event carrying the countdown as a ready string, fixed at construction.
 */
package com.pridatra.app.event;

import java.io.Serializable;

/**
 * 系列赛开播倒计时
 */
public class Time implements Serializable {
    private String time;

    public Time(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
