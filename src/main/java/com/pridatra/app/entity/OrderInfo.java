/*
 * Values are set only when parsed, because there are no setters, and a field missing from the
 * response stays null. The first six fields are the parameters a WeChat payment request is built
 * from, while orderString is passed on as a single piece.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * 充值下单结果：微信支付参数，或支付宝的 orderString
 */
public class OrderInfo implements Serializable {
    private String appId;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String orderString;

    public String getAppId() {
        return appId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
