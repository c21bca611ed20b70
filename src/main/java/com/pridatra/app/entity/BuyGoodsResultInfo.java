/*
 * Serializable result of a goods purchase: a message and an order number, both plain strings with
 * getters and setters.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class BuyGoodsResultInfo implements Serializable {
    private String msg;
    private String orderNo;

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
