package com.qiyukf.unicorn.protocol.attachment.outbound;

// Stand-in for Qiyu: the user's comment on a robot answer.

public class RobotCommentRequest {

    private String messageUuid;
    private String comment;

    public String getMessageUuid() {
        return messageUuid;
    }

    public void setMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
