package com.qiyukf.unicorn.api;

// Stand-in for Qiyu: the visitor's identity and data, a JSON array of {key, value, label} items.

public class YSFUserInfo {
    public String userId;
    public String data;
}
