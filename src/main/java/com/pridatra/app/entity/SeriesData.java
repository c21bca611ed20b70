/*
 * Serializable data holder for one match series: home and away team names and icons, league and
 * season text, a start time, a list of video strings and a list of StartEnd time ranges. Every
 * accessor is a plain pass-through with no validation. The list getters hand out the stored list
 * references themselves, so a caller that edits a returned list changes this object's state too.
 */
package com.pridatra.app.entity;

import java.io.Serializable;
import java.util.List;

public class SeriesData implements Serializable {
    private String awayTeamIcon;
    private String awayTeamName;
    private String homeTeamIcon;
    private String homeTeamName;
    private String leagueName;
    private String seasonInfo;
    /**
     * Both list fields are null until set, so readers must handle a null list as well as an empty
     * one. Nothing here keeps the two lists the same length or in matching order.
     */
    private List<StartEnd> seriesVideoTime;
    private List<String> seriesVideos;
    private String startTime;

    public String getAwayTeamIcon() {
        return this.awayTeamIcon;
    }

    public String getAwayTeamName() {
        return this.awayTeamName;
    }

    public String getHomeTeamIcon() {
        return this.homeTeamIcon;
    }

    public String getHomeTeamName() {
        return this.homeTeamName;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public String getSeasonInfo() {
        return this.seasonInfo;
    }

    /**
     * Returns the reference held by this object rather than a copy, so edits made through it show
     * up in later calls.
     */
    public List<StartEnd> getSeriesVideoTime() {
        return this.seriesVideoTime;
    }

    public List<String> getSeriesVideos() {
        return this.seriesVideos;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setAwayTeamIcon(String awayTeamIcon) {
        this.awayTeamIcon = awayTeamIcon;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamIcon(String homeTeamIcon) {
        this.homeTeamIcon = homeTeamIcon;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSeasonInfo(String seasonInfo) {
        this.seasonInfo = seasonInfo;
    }

    public void setSeriesVideoTime(List<StartEnd> seriesVideoTime) {
        this.seriesVideoTime = seriesVideoTime;
    }

    public void setSeriesVideos(List<String> seriesVideos) {
        this.seriesVideos = seriesVideos;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
