/*
 * Serializable record of one bet order: order number, stake and profit, settlement status and
 * times, game and series names, team names, anchor details and a live mode flag. All members are
 * plain fields with getters and setters, and none of them are validated.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class BetRecord implements Serializable{
    /**
     * Ids are ints here, whereas BetGroup uses long ids.
     */
    private int id;
    private int userId;
    private String orderNo;
    private int stage;//局
    private String betTeam;//投注队伍
    private String betType;
    /**
     * Odds arrive as text, so any arithmetic needs a parse first. BetResult.rate is also a String,
     * while BetLimit.rate is a double.
     */
    private String betOdds;
    private String betName;
    /**
     * The stake is a whole-number int while profitCoin is a double, so profit values can carry
     * fractions.
     */
    private int betCoin;
    private double profitCoin;
    private String settleStatus;//状态
    /**
     * Times are kept as the strings received, and nothing here parses or compares them.
     */
    private String betTime;//投注时间
    private String settleTime;//派彩时间
    private String seriesName;
    private String gameName;
    private String gameIcon;//游戏图标

    private String anchorName;
    private String anchorAvatar;
    private String homeTeam;
    private String awayTeam;

    /**
     * A separate string from betTime; nothing here derives one from the other.
     */
    private String betShowTime;

    /**
     * Raw int, the same type as BetResult.liveMode.
     */
    private int liveMode;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public int getBetCoin() {
        return betCoin;
    }

    public String getBetName() {
        return betName;
    }

    public String getBetOdds() {
        return betOdds;
    }

    public String getBetShowTime() {
        return betShowTime;
    }

    public String getBetTeam() {
        return betTeam;
    }

    public String getBetTime() {
        return betTime;
    }

    public String getBetType() {
        return betType;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public int getId() {
        return id;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getProfitCoin() {
        return profitCoin;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public int getStage() {
        return stage;
    }

    public int getUserId() {
        return userId;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setBetCoin(int betCoin) {
        this.betCoin = betCoin;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public void setBetOdds(String betOdds) {
        this.betOdds = betOdds;
    }

    public void setBetShowTime(String betShowTime) {
        this.betShowTime = betShowTime;
    }

    public void setBetTeam(String betTeam) {
        this.betTeam = betTeam;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProfitCoin(double profitCoin) {
        this.profitCoin = profitCoin;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
