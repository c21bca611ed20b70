// Stand-in for CheckVersionLib's UIData: carries the download URL.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
