/*
 * Serializable record of an app version entry: id, platform, old and new version strings, a
 * download URL, package size, release notes and an enable flag. Versions are kept as Strings and
 * nothing here compares them, so deciding whether an update applies is left to the caller. Every
 * accessor is a plain pass-through.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class VersionMsg implements Serializable {

    private String downloadUrl;
    /**
     * enable is an int flag whose values are not defined here, and a new instance reports 0.
     */
    private int enable;
    private int id;
    private String newVersion;
    private String oldVersion;
    /**
     * packageSize is text, so any size arithmetic needs parsing first.
     */
    private String packageSize;
    private String platform;
    private String releaseNote;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getEnable() {
        return enable;
    }

    public int getId() {
        return id;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getPlatform() {
        return platform;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

}
