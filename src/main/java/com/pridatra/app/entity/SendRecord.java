/*
 * Plain serializable data holder for one coin transfer record between two users. It carries sender
 * and receiver ids and phones, the amount, display names, an order number, a trade type, a status
 * and two time strings. It has no logic: each getter returns its field as stored and each setter
 * overwrites it without any check, so callers fill it from source data and read it back for
 * display.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class SendRecord implements Serializable {

    /**
     * currentStatus 2为发放失败，3为发放成功
     */
    private int coin,id;
    private int fromUser;
    private int toUser;
    /**
     * currentStatus is a String, so the status codes in the note above must be compared as text
     * such as "2" or "3", not as numbers.
     */
    private String currentStatus;
    private String fromPhone;
    private String giveName;
    private String givenName1;
    private String givenName2;
    /**
     * minutesTime and monthTime are kept as strings with no parsing here, so their format is
     * whatever the caller of the setter supplies.
     */
    private String minutesTime;
    private String monthTime;
    private String orderNo;
    private String toPhone;
    private String tradeType;

    public int getCoin() {
        return coin;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public int getFromUser() {
        return fromUser;
    }

    public String getGiveName() {
        return giveName;
    }

    public String getGivenName1() {
        return givenName1;
    }

    public String getGivenName2() {
        return givenName2;
    }

    public int getId() {
        return id;
    }

    public String getMinutesTime() {
        return minutesTime;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getToPhone() {
        return toPhone;
    }

    public int getToUser() {
        return toUser;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setFromUser(int fromUser) {
        this.fromUser = fromUser;
    }

    public void setGiveName(String giveName) {
        this.giveName = giveName;
    }

    public void setGivenName1(String givenName1) {
        this.givenName1 = givenName1;
    }

    public void setGivenName2(String givenName2) {
        this.givenName2 = givenName2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinutesTime(String minutesTime) {
        this.minutesTime = minutesTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public void setToUser(int toUser) {
        this.toUser = toUser;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

}
