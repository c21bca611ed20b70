/*
 * Serializable data holder for a user profile: identity and contact fields, invite data, location,
 * login and registration values, and several coin totals. It has no behaviour beyond getters and
 * setters that store and return values as given. Two fields have explicit initializers, so an
 * object created with new and never updated reports inviteLevel 0 and speakEnabled 1.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class User implements Serializable {

    private String alipay;

    /**
     * The four coin fields availableCoin, frozenCoin, unavailableCoin and totalCoin are
     * independent doubles. Nothing here makes totalCoin the sum of the others, so each one must be
     * set from the source data.
     */
    private double availableCoin;

    private String avatar;

    private String birthday;

    private String createTime;

    private String email;

    private double frozenCoin;

    /**
     * id is a String while userAcctId is an int. They are separate fields, and setting one leaves
     * the other unchanged.
     */
    private String id;

    private String introduction;

    private String inviteCode;

    /**
     * The explicit 0 matches the int default and only documents the starting value.
     */
    private int inviteLevel = 0;

    private String inviteUrl;

    private String ip;

    /**
     * lat and lng are Strings, so a caller that needs coordinates must parse them and handle null
     * or empty text.
     */
    private String lat;

    private String lng;

    /**
     * loginTime is an int, whereas createTime and updateTime are Strings, so these time values
     * cannot be compared or swapped without conversion.
     */
    private int loginTime;

    private String mobileArea;

    private String nickname;

    private String pandaCode;

    private int password;

    private String phone;

    private String qq;

    /**
     * registered, sex and type are int codes whose meanings are not defined in this class, and a
     * new instance reports 0 for each.
     */
    private int registered;

    private int sex;

    /**
     * speakEnabled starts at 1, so a User created with new and never given a value reads 1. By
     * contrast, SpeakBean.speakEnable starts at 0.
     */
    private int speakEnabled = 1;

    private double totalCoin;

    private int type;

    private double unavailableCoin;

    private String updateTime;

    private int userAcctId;

    private String wechat;

    /**
     * The accessors below pass values straight through: none trims text, checks for null or rounds
     * the doubles.
     */
    public String getAlipay() {
        return alipay;
    }

    public double getAvailableCoin() {
        return availableCoin;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public double getFrozenCoin() {
        return frozenCoin;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteLevel() {
        return inviteLevel;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getIp() {
        return ip;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getLoginTime() {
        return loginTime;
    }

    public String getMobileArea() {
        return mobileArea;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPandaCode() {
        return pandaCode;
    }

    public int getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public int getRegistered() {
        return registered;
    }

    public int getSex() {
        return sex;
    }

    public int getSpeakEnabled() {
        return speakEnabled;
    }

    public double getTotalCoin() {
        return totalCoin;
    }

    public int getType() {
        return type;
    }

    public double getUnavailableCoin() {
        return unavailableCoin;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserAcctId() {
        return userAcctId;
    }

    public String getWechat() {
        return wechat;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setAvailableCoin(double availableCoin) {
        this.availableCoin = availableCoin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFrozenCoin(double frozenCoin) {
        this.frozenCoin = frozenCoin;
    }

    /**
     * Accepts any String, including null, and checks no format.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteLevel(int inviteLevel) {
        this.inviteLevel = inviteLevel;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLoginTime(int loginTime) {
        this.loginTime = loginTime;
    }

    public void setMobileArea(String mobileArea) {
        this.mobileArea = mobileArea;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPandaCode(String pandaCode) {
        this.pandaCode = pandaCode;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRegistered(int registered) {
        this.registered = registered;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSpeakEnabled(int speakEnabled) {
        this.speakEnabled = speakEnabled;
    }

    public void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnavailableCoin(double unavailableCoin) {
        this.unavailableCoin = unavailableCoin;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAcctId(int userAcctId) {
        this.userAcctId = userAcctId;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

}
