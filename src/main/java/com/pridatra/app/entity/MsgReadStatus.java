/*
 * Carries two int read-status values, SYSTEM and TRADE, in package-private fields with plain
 * getters and setters.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class MsgReadStatus implements Serializable {

    int SYSTEM;
    int TRADE;

    public int getSYSTEM() {
        return SYSTEM;
    }

    public int getTRADE() {
        return TRADE;
    }

    public void setSYSTEM(int SYSTEM) {
        this.SYSTEM = SYSTEM;
    }

    public void setTRADE(int TRADE) {
        this.TRADE = TRADE;
    }
}
