package com.qiyukf.unicorn.protocol.attachment.inbound;

// Stand-in for Qiyu: the service could not connect the user (no staff online); it offers to reconnect, once.

public class RobotRetryAttachment {

    private final String content;
    private boolean retried;

    public RobotRetryAttachment(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isRetried() {
        return retried;
    }

    public void markRetried() {
        retried = true;
    }
}
