/*
 * Serializable entry that holds a content string, a string id and two title levels through plain
 * accessors. QuestionGroup keeps lists of these entries.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class Question implements Serializable {
    private String content;
    private String id;
    /**
     * The two title levels are independent strings, and nothing in this class links them.
     */
    private String titleLevel1;
    private String titleLevel2;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitleLevel1() {
        return titleLevel1;
    }

    public String getTitleLevel2() {
        return titleLevel2;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitleLevel1(String titleLevel1) {
        this.titleLevel1 = titleLevel1;
    }

    public void setTitleLevel2(String titleLevel2) {
        this.titleLevel2 = titleLevel2;
    }
}
