package com.qiyukf.unicorn.protocol.attachment.inbound;

// Stand-in for Qiyu: a robot answer of a service session: a content and/or question items (structured when the
// user is to pick one), its evaluation (0 none asked, 1 not yet, 2 useful, 3 useless) and the user's comment.

import android.content.Context;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.QuestionItem;

import java.util.List;

public class RobotAnswerAttachment {

    private final long sessionId;
    private final String title;
    private final String content;
    private final List<QuestionItem> items;
    private final boolean structured;
    private int evaluation;
    private String comment;

    public RobotAnswerAttachment(long sessionId, String title, String content, List<QuestionItem> items,
                                 boolean structured, int evaluation) {
        this.sessionId = sessionId;
        this.title = title;
        this.content = content;
        this.items = items;
        this.structured = structured;
        this.evaluation = evaluation;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<QuestionItem> getItems() {
        return items;
    }

    public boolean isStructured() {
        return structured;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public boolean isCommentEnabled() {
        return true;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentHint(Context context) {
        return context.getString(R.string.ysf_robot_comment_hint);
    }
}
