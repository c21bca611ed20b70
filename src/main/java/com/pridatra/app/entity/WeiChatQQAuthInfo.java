/*
 * Serializable holder for the qq and wechat app ids and keys and a wechat merchant value. Each is
 * a String passed through its getter and setter unchanged. It holds no logic, so whatever fills it
 * decides the values, and every field stays null until set.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class WeiChatQQAuthInfo implements Serializable {
    private String qqAppId;

    private String qqAppKey;

    private String wechatAppId;

    private String wechatAppKey;

    /**
     * wechatMerchant has no qq counterpart in this class.
     */
    private String wechatMerchant;

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppKey() {
        return qqAppKey;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatAppKey() {
        return wechatAppKey;
    }

    public String getWechatMerchant() {
        return wechatMerchant;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public void setQqAppKey(String qqAppKey) {
        this.qqAppKey = qqAppKey;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public void setWechatAppKey(String wechatAppKey) {
        this.wechatAppKey = wechatAppKey;
    }

    public void setWechatMerchant(String wechatMerchant) {
        this.wechatMerchant = wechatMerchant;
    }
}
