/*
 * Recharge configuration made of a list of RechargeSetsBean entries and one ActivityBean. Each
 * entry pairs an int id with a bamboo amount and a price. The activity holds a type, a string id,
 * a first-charge flag and five coin amounts. Both nested classes are static and Serializable. Java
 * serialization of the whole config also needs the list implementation to be serializable.
 */
package com.pridatra.app.entity;

import java.io.Serializable;
import java.util.List;

public class PayConfig implements Serializable{

    /**
     * Null until setRechargeSets runs. getRechargeSets returns the stored list itself, so edits
     * made through it change this config.
     */
    private List<RechargeSetsBean> rechargeSets;
    /**
     * Null when no activity has been set.
     */
    private ActivityBean activity;



    public List<RechargeSetsBean> getRechargeSets() {
        return rechargeSets;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setRechargeSets(List<RechargeSetsBean> rechargeSets) {
        this.rechargeSets = rechargeSets;
    }


    /**
     * One recharge choice. Its id is an int, while ActivityBean's id is a String.
     */
    public static class RechargeSetsBean implements Serializable {

        private int id;
        /**
         * Amount and price are both doubles, so fractional values are kept as given.
         */
        private double bambooNum;
        private double bambooPrice;

        public int getId() {
            return id;
        }

        public double getBambooNum() {
            return bambooNum;
        }

        public double getBambooPrice() {
            return bambooPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBambooNum(double bambooNum) {
            this.bambooNum = bambooNum;
        }

        public void setBambooPrice(double bambooPrice) {
            this.bambooPrice = bambooPrice;
        }
    }

    /**
     * Promotion settings attached to the recharge list. Every field is read and written as given,
     * and no value here is checked.
     */
    public static class ActivityBean implements Serializable {
        private int activityType;
        private String id;
        /**
         * An int flag, 0 until it is set.
         */
        private int isFirstCharge;
        /**
         * Five double coin amounts, kept under these names exactly as they are set.
         */
        private double lianbaiCoin;
        private double wuqianCoin;
        private double wuqianPlusCoin;
        private double wushiCoin;
        private double yiqianCoin;

        public int getActivityType() {
            return activityType;
        }

        public String getId() {
            return id;
        }

        public int getIsFirstCharge() {
            return isFirstCharge;
        }

        public double getLianbaiCoin() {
            return lianbaiCoin;
        }

        public double getWuqianCoin() {
            return wuqianCoin;
        }

        public double getWuqianPlusCoin() {
            return wuqianPlusCoin;
        }

        public double getWushiCoin() {
            return wushiCoin;
        }

        public double getYiqianCoin() {
            return yiqianCoin;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsFirstCharge(int isFirstCharge) {
            this.isFirstCharge = isFirstCharge;
        }

        public void setLianbaiCoin(double lianbaiCoin) {
            this.lianbaiCoin = lianbaiCoin;
        }

        public void setWuqianCoin(double wuqianCoin) {
            this.wuqianCoin = wuqianCoin;
        }

        public void setWuqianPlusCoin(double wuqianPlusCoin) {
            this.wuqianPlusCoin = wuqianPlusCoin;
        }

        public void setWushiCoin(double wushiCoin) {
            this.wushiCoin = wushiCoin;
        }

        public void setYiqianCoin(double yiqianCoin) {
            this.yiqianCoin = yiqianCoin;
        }
    }


}
