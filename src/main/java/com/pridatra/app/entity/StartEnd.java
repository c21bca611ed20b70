/*
 * Read-only pair of doubles, so fractional seconds are kept; both are 0 when absent.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * 系列赛回放中比赛画面的起止时间（秒）
 */
public class StartEnd implements Serializable {
    private double start;
    private double end;

    public double getEnd() {
        return end;
    }

    public double getStart() {
        return start;
    }
}
