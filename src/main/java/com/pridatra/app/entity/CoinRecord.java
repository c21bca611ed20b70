/*
 * Records one coin balance change as a serializable bean: a single amount plus From/To pairs that
 * capture total, available, frozen, unavailable and limit balances before and after the change.
 * Each private field has a plain getter and setter with no logic, so the record holds exactly what
 * its filler assigns. Only amount is numeric (a double). The other balances are strings, so any
 * arithmetic on them needs parsing first.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class CoinRecord implements Serializable {

    /**
     * coinType : 0
     * tradeType : 200
     * showTradeName : 盈利报酬
     * currentStatus : 1
     * amount : 0.54000000000000004
     * totalCoinFrom : 141.90000000000001
     * totalCoinTo : 142.44
     * availableCoinFrom : 6.8399999999999999
     * availableCoinTo : 7.3799999999999999
     * frozenFrom : 135.05000000000001
     * frozenTo : 135.05000000000001
     * unavailableCoinFrom : 0.0
     * unavailableCoinTo : 0.0
     * limitFrom : 172.62
     * limitTo : 177.47999999999999
     * showAmount : 14.46 (补充)
     */

    private String id;
    private String userId;
    private String orderNo;
    private String coinType;
    private String tradeType;
    private String showTradeName;
    private String currentStatus;
    /**
     * In the sample above, totalCoinFrom 141.90 plus amount 0.54 gives totalCoinTo 142.44, and
     * availableCoinFrom 6.84 plus 0.54 gives 7.38, while frozen stays 135.05 on both sides. As a
     * double, 0.54 prints as 0.54000000000000004, so exact equality checks on it or on parsed sums
     * can fail.
     */
    private double amount;
    /**
     * The From/To string pairs are never parsed here or checked against amount, so whoever fills
     * the record must keep them consistent.
     */
    private String totalCoinFrom;
    private String totalCoinTo;
    private String availableCoinFrom;
    private String availableCoinTo;
    private String frozenFrom;
    private String frozenTo;
    private String unavailableCoinFrom;
    private String unavailableCoinTo;
    private String limitFrom;
    private String limitTo;
    /**
     * This is stored as text, apart from amount. In the sample it reads 14.46 while amount is
     * 0.54, so the two are not interchangeable.
     */
    private String showAmount;
    /**
     * Both time fields are free text, and this class enforces no format on them.
     */
    private String monthTime;
    private String secondsTime;

    //custom
    private String detailContent;//明细信息

    /**
     * Every string starts as null and amount starts at 0.0, so readers must handle null for any
     * field that was never set.
     */
    public CoinRecord(){}

    public double getAmount() {
        return amount;
    }

    public String getAvailableCoinFrom() {
        return availableCoinFrom;
    }

    public String getAvailableCoinTo() {
        return availableCoinTo;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public String getFrozenFrom() {
        return frozenFrom;
    }

    public String getFrozenTo() {
        return frozenTo;
    }

    public String getId() {
        return id;
    }

    public String getLimitFrom() {
        return limitFrom;
    }

    public String getLimitTo() {
        return limitTo;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSecondsTime() {
        return secondsTime;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public String getShowTradeName() {
        return showTradeName;
    }

    public String getTotalCoinFrom() {
        return totalCoinFrom;
    }

    public String getTotalCoinTo() {
        return totalCoinTo;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUnavailableCoinFrom() {
        return unavailableCoinFrom;
    }

    public String getUnavailableCoinTo() {
        return unavailableCoinTo;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The value is stored exactly as given, with no rounding and no sign check, so a negative
     * amount is kept as is.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvailableCoinFrom(String availableCoinFrom) {
        this.availableCoinFrom = availableCoinFrom;
    }

    public void setAvailableCoinTo(String availableCoinTo) {
        this.availableCoinTo = availableCoinTo;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public void setFrozenFrom(String frozenFrom) {
        this.frozenFrom = frozenFrom;
    }

    public void setFrozenTo(String frozenTo) {
        this.frozenTo = frozenTo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitFrom(String limitFrom) {
        this.limitFrom = limitFrom;
    }

    public void setLimitTo(String limitTo) {
        this.limitTo = limitTo;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSecondsTime(String secondsTime) {
        this.secondsTime = secondsTime;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public void setShowTradeName(String showTradeName) {
        this.showTradeName = showTradeName;
    }

    public void setTotalCoinFrom(String totalCoinFrom) {
        this.totalCoinFrom = totalCoinFrom;
    }

    public void setTotalCoinTo(String totalCoinTo) {
        this.totalCoinTo = totalCoinTo;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setUnavailableCoinFrom(String unavailableCoinFrom) {
        this.unavailableCoinFrom = unavailableCoinFrom;
    }

    public void setUnavailableCoinTo(String unavailableCoinTo) {
        this.unavailableCoinTo = unavailableCoinTo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
