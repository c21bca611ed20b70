package com.qiyukf.unicorn.model.attachment.bot.template;

// Stand-in for Qiyu: a card with a detail (title and groups of two-cell items) shown in a popup.

import java.util.List;

public class CardAttachment {

    private final CardTemplate card;
    private final Detail detail;

    public CardAttachment(CardTemplate card, Detail detail) {
        this.card = card;
        this.detail = detail;
    }

    public CardTemplate getCard() {
        return card;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {

        private final String title;
        private final List<List<Item>> groups;

        public Detail(String title, List<List<Item>> groups) {
            this.title = title;
            this.groups = groups;
        }

        public String getTitle() {
            return title;
        }

        public List<List<Item>> getGroups() {
            return groups;
        }

        public static class Item {

            private final CardTemplate.Cell[] buttons;

            public Item(CardTemplate.Cell[] buttons) {
                this.buttons = buttons;
            }

            public CardTemplate.Cell[] getButtons() {
                return buttons;
            }
        }
    }
}
