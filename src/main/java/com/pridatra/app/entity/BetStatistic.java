/*
 * Serializable statistics for one bet group: the group name and, for each option value, its
 * history and win figures in ItemInfoBean. The bean keeps the history twice, as a single string
 * and as a list of strings, and stores the counts and the rate side by side. Nothing here derives
 * one value from another, so they agree only if the source data does.
 */
package com.pridatra.app.entity;

import java.io.Serializable;
import java.util.List;

public class BetStatistic implements Serializable {
    private String groupName;
    private List<ItemInfoBean> itemInfo;

    public String getGroupName() {
        return groupName;
    }

    public List<ItemInfoBean> getItemInfo() {
        return itemInfo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemInfo(List<ItemInfoBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public static class ItemInfoBean implements Serializable {
        /**
         * historyRecord and historyRecordArray are set independently, so changing one does not
         * update the other.
         */
        private String historyRecord;
        private List<String> historyRecordArray;
        /**
         * An independent count; nothing here bounds it by winCount.
         */
        private int maxWinningStreak;
        private List<StageInfo> stageInfo;
        private int totalCount;
        private String value;
        private int winCount;
        /**
         * Stored as received rather than computed from winCount and totalCount, so setting those
         * counts leaves winRate unchanged.
         */
        private double winRate;

        public String getHistoryRecord() {
            return historyRecord;
        }

        public List<String> getHistoryRecordArray() {
            return historyRecordArray;
        }

        public int getMaxWinningStreak() {
            return maxWinningStreak;
        }

        public List<StageInfo> getStageInfo() {
            return stageInfo;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getValue() {
            return value;
        }

        public int getWinCount() {
            return winCount;
        }

        public double getWinRate() {
            return winRate;
        }

        public void setHistoryRecord(String historyRecord) {
            this.historyRecord = historyRecord;
        }

        public void setHistoryRecordArray(List<String> historyRecordArray) {
            this.historyRecordArray = historyRecordArray;
        }

        public void setMaxWinningStreak(int maxWinningStreak) {
            this.maxWinningStreak = maxWinningStreak;
        }

        public void setStageInfo(List<StageInfo> stageInfo) {
            this.stageInfo = stageInfo;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setWinCount(int winCount) {
            this.winCount = winCount;
        }

        public void setWinRate(double winRate) {
            this.winRate = winRate;
        }
    }
}
