package com.qiyukf.unicorn.api;

// Stand-in for Qiyu: where the user opened customer service from.

public class ConsultSource {

    public final String sourceUri;
    public final String sourceTitle;
    public final String custom;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
