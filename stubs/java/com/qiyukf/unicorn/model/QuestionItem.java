package com.qiyukf.unicorn.model;

// Stand-in for Qiyu: a question of the robot's knowledge base and its answer.

public class QuestionItem {

    public final long id;
    public final String question;
    public final String answer;

    public QuestionItem(long id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }
}
