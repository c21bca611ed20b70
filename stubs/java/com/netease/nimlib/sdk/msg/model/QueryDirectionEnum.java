// Stand-in for NetEase NIM: history before (QUERY_OLD, newest first) or after (QUERY_NEW, oldest first) a time.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
