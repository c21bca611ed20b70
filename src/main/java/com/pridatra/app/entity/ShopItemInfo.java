/*
 * Data holder for one shop item as shown to the user: name, picture, introduction, price strings,
 * a discount rate, listing and recommendation flags, and three purchase-quantity limits. Unlike
 * the other entities in this package, it does not implement Serializable, so it cannot go where
 * Java serialization is required. Prices and orderNum are Strings, so any arithmetic on them needs
 * parsing by the caller.
 */
package com.pridatra.app.entity;

public class ShopItemInfo {
    private String afterDiscountPrice;//优惠价
    /**
     * No code here derives afterDiscountPrice from price and discountRate; each value is set on
     * its own.
     */
    private double discountRate;//打折率
    private int goodsStatus;//商品状态：0：上架，1：下架
    private String id;
    private String imgUrl;//图片
    private String introduce;//介绍
    private int isRecommend;//推荐到app大厅，0不推荐使用，1推荐使用
    private String name;//名称
    /**
     * For all three limits a value of 0 means no limit, so a check such as quantity <= limit must
     * treat 0 specially. For example, with onceMaxBuyNum 0 an order of 5 passes, but with
     * onceMaxBuyNum 3 it does not.
     */
    private long onceMaxBuyNum;//单次招工最大限购；值为0是不限购
    private long onceMinBuyNum;//单次招工最小限购；值为0是不限购
    private long oneTotalCanBuyNum;// 一次最多允许下单数量；值为0是不限购
    private String orderNum;//所需能量
    private String price;

    public String getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getName() {
        return name;
    }

    public long getOnceMaxBuyNum() {
        return onceMaxBuyNum;
    }

    public long getOnceMinBuyNum() {
        return onceMinBuyNum;
    }

    public long getOneTotalCanBuyNum() {
        return oneTotalCanBuyNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPrice() {
        return price;
    }

    public void setAfterDiscountPrice(String afterDiscountPrice) {
        this.afterDiscountPrice = afterDiscountPrice;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnceMaxBuyNum(long onceMaxBuyNum) {
        this.onceMaxBuyNum = onceMaxBuyNum;
    }

    public void setOnceMinBuyNum(long onceMinBuyNum) {
        this.onceMinBuyNum = onceMinBuyNum;
    }

    public void setOneTotalCanBuyNum(long oneTotalCanBuyNum) {
        this.oneTotalCanBuyNum = oneTotalCanBuyNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
