/*
 * Describes one floating display item as a serializable bean: title, image URL and size, two
 * position strings, jump and operate settings, where it appears, an ordering number, an
 * availability flag, and create and update times. Each private field has a plain getter and setter
 * with no checks. Nothing in the class sorts or filters by orderNumber, available or
 * operateLocation.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class FloatMsg implements Serializable {

    /**
     * id : 46
     * title : 命运永远掌握在自己的手中
     * imgUrl : 字符串
     * h5Position : 字符串
     * innerPosition : 字符串
     * available : 1
     * orderNumber : 1
     * imgSize : 字符串
     * jumpType : 字符串
     * operateType : 字符串
     * operateLocation : HOME：首页LIVE_ROOM：直播间4、SCORE_ROOM首页不传排序order_number排序
     */

    private int id;
    private String title;
    private String imgUrl;
    private String h5Position;
    private String innerPosition;
    /**
     * This is an int flag rather than a boolean. The sample shows 1, and an unset object reads 0.
     */
    private int available;
    /**
     * This int sort key has sample value 1. The class itself never compares or sorts by it.
     */
    private int orderNumber;
    private String imgSize;
    private String jumpType;
    private String operateType;
    /**
     * The sample text lists HOME, LIVE_ROOM and SCORE_ROOM as location values, but the field
     * accepts any string.
     */
    private String operateLocation;
    /**
     * Both timestamps are plain strings with no parsing or format check.
     */
    private String createTime;
    private String updateTime;


    /**
     * The no-arg constructor leaves all strings null and all ints 0 until the setters run.
     */
    public FloatMsg(){}

    public int getAvailable() {
        return available;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getH5Position() {
        return h5Position;
    }

    public int getId() {
        return id;
    }

    public String getImgSize() {
        return imgSize;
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

    public String getOperateLocation() {
        return operateLocation;
    }

    public String getOperateType() {
        return operateType;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setH5Position(String h5Position) {
        this.h5Position = h5Position;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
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

    public void setOperateLocation(String operateLocation) {
        this.operateLocation = operateLocation;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
