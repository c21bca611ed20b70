/*
 * Serializable result of a bet submission: status, message, order id, item, stake, odds rate and
 * stage, held as plain fields with getters and setters.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class BetResult implements Serializable {
    private String ac;
    private String itemId;
    private int liveMode;
    private String message;
    private String orderId;
    /**
     * A String here, unlike BetLimit's double rate, so callers must parse it before doing any
     * calculation.
     */
    private String rate;
    private int stage;
    /**
     * An int, the same type as BetRecord.betCoin.
     */
    private int stake;
    /**
     * Raw int that this class does not interpret; message is stored separately from it.
     */
    private int status;

    public String getAc() {
        return ac;
    }

    public String getItemId() {
        return itemId;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRate() {
        return rate;
    }

    public int getStage() {
        return stage;
    }

    public int getStake() {
        return stake;
    }

    public int getStatus() {
        return status;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStake(int stake) {
        this.stake = stake;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
