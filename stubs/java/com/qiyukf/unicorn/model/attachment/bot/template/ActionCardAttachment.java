package com.qiyukf.unicorn.model.attachment.bot.template;

// Stand-in for Qiyu: a card with a list of action buttons.

import java.util.List;

public class ActionCardAttachment {

    private final CardTemplate card;
    private final List<CardTemplate.Action> actions;

    public ActionCardAttachment(CardTemplate card, List<CardTemplate.Action> actions) {
        this.card = card;
        this.actions = actions;
    }

    public CardTemplate getCard() {
        return card;
    }

    public List<CardTemplate.Action> getActions() {
        return actions;
    }
}
