/*
 * Serializable model of a betting group: identifiers, level, status and stage numbers, plus a list
 * of options held as ItemsBean. getWinValue scans that list in order and returns the value of the
 * first option flagged as won, or null. The numeric status fields are stored exactly as given,
 * with no range checks.
 */
package com.pridatra.app.entity;

import java.io.Serializable;
import java.util.List;

public class BetGroup implements Serializable {
    private long id;
    private String name;
    private long groupId;
    private int level;
    private int status;
    private int autoOdds;
    private long seriesId;
    private int stage;
    private int roomId;
    /**
     * May be null; getWinValue treats a null list and an empty list the same way.
     */
    private List<ItemsBean> items;

    public int getAutoOdds() {
        return autoOdds;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getId() {
        return id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public int getStage() {
        return stage;
    }

    public int getStatus() {
        return status;
    }

    public void setAutoOdds(int autoOdds) {
        this.autoOdds = autoOdds;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the first item whose isWin is 1. For example, items [A isWin 0, B isWin 1, C isWin
     * 1] yield B's value. No winner, an empty list or a null list all yield null, and so does a
     * winner whose value is itself null, so callers cannot tell these cases apart.
     */
    public String getWinValue() {
        if (items != null && items.size() != 0) {
            for (ItemsBean item : items) {
                if (item.getIsWin() == 1) {
                    return item.getValue();
                }
            }
        }
        return null;
    }

    /**
     * One option within the group. Its id is an int, while the group's ids are longs.
     */
    public static class ItemsBean implements Serializable {
        private int id;
        private String itemId;
        private String value;

        /**
         * rate and initRate are separate doubles, and nothing here keeps them in step.
         */
        private double rate;
        private double initRate;

        private int itemStatus;
        private int isWin; //是否赢：1赢

        /**
         * A double, the same type as the field of the same name in CoinItem.
         */
        private double betCoinCount;
        /**
         * Stored on each item as well, and nothing here checks that it matches the enclosing
         * group's groupId.
         */
        private long groupId;


        public double getBetCoinCount() {
            return betCoinCount;
        }

        public long getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public double getInitRate() {
            return initRate;
        }

        /**
         * getWinValue compares this with 1 exactly, so any other value, including the default 0,
         * means not won.
         */
        public int getIsWin() {
            return isWin;
        }

        public String getItemId() {
            return itemId;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public double getRate() {
            return rate;
        }

        public String getValue() {
            return value;
        }

        public void setBetCoinCount(double betCoinCount) {
            this.betCoinCount = betCoinCount;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInitRate(double initRate) {
            this.initRate = initRate;
        }

        public void setIsWin(int isWin) {
            this.isWin = isWin;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
