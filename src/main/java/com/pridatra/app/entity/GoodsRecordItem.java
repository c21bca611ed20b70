/*
 * Describes one goods exchange as a serializable bean: the user, the item, quantity and prices,
 * status, order and contact details. It also has two extra fields, localType and nickname, set
 * apart under a custom marker. All fields are private with plain accessors and no checks, so
 * values pass through unchanged. Prices stay as strings such as 40.0000, while quantity is a long
 * and exchangeStatus an int.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class GoodsRecordItem implements Serializable {


    /**
     * pandaCode : TB00000
     * totalPrice : 40.0000
     * goodsName : 筑卡 100-1000元代币卡
     * quantity : 1
     * goodsId : 1
     * exchangeStatus : 1
     * unitPrice : 40.0000
     */

    private String exchangeTime;
    private String userId;
    private String pandaCode;
    /**
     * This is kept as text and never computed here. In the sample, unitPrice 40.0000 times
     * quantity 1 equals totalPrice 40.0000, but nothing enforces that relation.
     */
    private String totalPrice;
    private String phone;
    private String goodsName;
    /**
     * As a long it holds very large counts, yet nothing stops zero or negative values.
     */
    private long quantity;
    private String id;
    private String goodsId;
    private String qq;
    /**
     * This is a plain int with no fixed set of values. The sample shows 1, and an unset record
     * reads 0.
     */
    private int exchangeStatus;
    private String orderNo;
    private String unitPrice;

    //custom
    private int localType;
    /**
     * Like localType, this is not among the sample fields. It stays null, and localType stays 0,
     * until set.
     */
    private String nickname;

    /**
     * The no-arg constructor leaves all strings null and all numbers 0.
     */
    public GoodsRecordItem(){}

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public int getLocalType() {
        return localType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPandaCode() {
        return pandaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public long getQuantity() {
        return quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPandaCode(String pandaCode) {
        this.pandaCode = pandaCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
