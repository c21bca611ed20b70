package com.qiyukf.nimlib.sdk.msg.constant;

// Stand-in for Qiyu's embedded NIM: the kind of conversation (customer service only).

public enum SessionTypeEnum {
    Ysf
}
