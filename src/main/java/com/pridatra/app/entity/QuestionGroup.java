/*
 * Serializable group of Question entries under one title, with an expand flag that starts false
 * and changes only through setExpand. The questions list stays null until setQuestions is called.
 */
package com.pridatra.app.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionGroup implements Serializable {
    String title;
    boolean expand = false;
    List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
