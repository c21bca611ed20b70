package com.qiyukf.unicorn.api.msg;

// Stand-in for Qiyu: a message's send state.

public enum MsgStatusEnum {
    success, fail
}
