// Stand-in for NetEase NIM: operator 0 = no word hit, 1 = hit words replaced (see getContent),
// 2 = refused locally, 3 = to be refused by the server.
package com.netease.nimlib.sdk.msg.model;

public class CheckLocalAntiSpamResult {

    private final int operator;
    private final String content;

    public CheckLocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
