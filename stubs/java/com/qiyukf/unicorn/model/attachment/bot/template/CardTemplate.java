package com.qiyukf.unicorn.model.attachment.bot.template;

// Stand-in for Qiyu: a robot card: a title, rows of cells and an optional footer action.

import java.util.List;

public class CardTemplate {

    private final String title;
    private final List<Cell[]> rows;
    private final Action action;

    public CardTemplate(String title, List<Cell[]> rows, Action action) {
        this.title = title;
        this.rows = rows;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public List<Cell[]> getRows() {
        return rows;
    }

    public Action getAction() {
        return action;
    }

    public static class Cell {

        private final String text;

        public Cell(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    // type "url" opens target, "popup" shows the card's detail, "reply" sends target as the user's question.
    public static class Action {

        private final String type;
        private final String text;
        private final String target;

        public Action(String type, String text, String target) {
            this.type = type;
            this.text = text;
            this.target = target;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getTarget() {
            return target;
        }
    }
}
