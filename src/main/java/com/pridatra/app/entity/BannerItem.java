/*
 * Serializable data holder for one banner: an id, a title, an image URL, a display order and jump
 * target fields, with plain getters and setters and no logic.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole object serializes as is.
 */
public class BannerItem implements Serializable {
    private long id;
    /**
     * Stored as text. Nothing here checks it against innerPosition or h5Position, so both targets
     * may be set, or both null, at once.
     */
    private String jumpType;
    private String innerPosition;
    private String h5Position;
    private int orderNumber;
    private String title;
    private String imgUrl;

    public String getH5Position() {
        return h5Position;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInnerPosition() {
        return innerPosition;
    }

    public String getJumpType() {
        return jumpType;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setH5Position(String h5Position) {
        this.h5Position = h5Position;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInnerPosition(String innerPosition) {
        this.innerPosition = innerPosition;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
