package com.qiyukf.unicorn.protocol.attachment.outbound;

// Stand-in for Qiyu: the user picked a question offered by a robot answer.

public class RobotQuestionRequest {

    private long questionId;
    private String question;
    private String messageUuid;

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setMessageUuid(String messageUuid) {
        this.messageUuid = messageUuid;
    }
}
