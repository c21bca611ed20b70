/*
 * Holds a gift display message: avatar, title, content, round, amount, recipient count, type,
 * giftId and userId. The fields are package-private, so classes in this package can read them
 * directly as well as through the accessors. There is no no-arg constructor. Each of the three
 * constructors fills a different subset and leaves the rest at their defaults.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class GiftMsg implements Serializable {

    String avatar;
    String title;
    String content;
    /**
     * Only the first two constructors set this, and the third leaves it at 0.
     */
    int round;
    int amount;
    int numberPeople = 0;    /// 0   赠送给一位人， 》0 赠送给一位以上
    int type = 0;// type = 1 送给主持人
    int  giftId;
    String userId;


    public int getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }


    public int getGiftId() {
        return giftId;
    }

    public int getNumberPeople() {
        return numberPeople;
    }

    public int getRound() {
        return round;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }


    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setNumberPeople(int numberPeople) {
        this.numberPeople = numberPeople;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves content and userId null, giftId 0, and numberPeople and type at 0, which the field
     * notes read as a single recipient.
     */
    public GiftMsg(String avatar, String title, int round, int amount) {
        this.avatar = avatar;
        this.title = title;
        this.round = round;
        this.amount = amount;
    }

    /**
     * Works like the four-argument form but also sets numberPeople, so any value above 0 marks
     * more than one recipient.
     */
    public GiftMsg(String avatar, String title, int round, int amount, int numberPeople) {
        this.avatar = avatar;
        this.title = title;
        this.round = round;
        this.amount = amount;
        this.numberPeople = numberPeople;
    }

    /**
     * Sets content, type, giftId and userId but not round or numberPeople, which stay 0. Passing
     * type 1 marks the host as recipient, per the field note.
     */
    public GiftMsg(String avatar, String title, String content, int amount, int type, int giftId,String userId) {
        this.avatar = avatar;
        this.title = title;
        this.content = content;
        this.amount = amount;
        this.type = type;
        this.giftId = giftId;
        this.userId = userId;
    }
}
