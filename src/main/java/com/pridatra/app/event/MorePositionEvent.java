/*
 * Carries a position index plus a refresh flag, built with either the position alone or both
 * values together.
 */
package com.pridatra.app.event;

import java.io.Serializable;

public class MorePositionEvent implements Serializable {
    int positon;
    /**
     * Stays false when the one-argument constructor is used; only the two-argument constructor or
     * the setter turns it on.
     */
    boolean refreash = false;

    public MorePositionEvent(int position) {
        positon = position;
    }

    public int getPositon() {
        return positon;
    }

    public boolean isRefreash() {
        return refreash;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public void setRefreash(boolean refreash) {
        this.refreash = refreash;
    }

    public MorePositionEvent(int positon, boolean refreash) {
        this.positon = positon;
        this.refreash = refreash;
    }
}
