package com.qiyukf.unicorn.protocol.attachment.outbound;

// Stand-in for Qiyu: the user's evaluation of a robot answer.

public class RobotEvaluationRequest {

    private String messageUuid;
    private int evaluation;

    public String getMessageUuid() {
        return messageUuid;
    }

    public void setMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }
}
