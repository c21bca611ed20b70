package com.qiyukf.unicorn.ui.card;

// Stand-in for Qiyu: runs a card action: "url" opens its target, "popup" shows the holder's detail, "reply" sends
// its target as the user's question.

import android.content.Intent;
import android.net.Uri;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.unicorn.model.attachment.bot.template.CardTemplate;

public class CardActions {

    public static void perform(CardTemplate.Action action, MessageHolder holder) {
        if (action.getType().equals("url")) {
            holder.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getTarget())));
        } else if (action.getType().equals("popup")) {
            holder.showPopup();
        } else {
            holder.getAdapter().getMessageHandler().sendMessage(MessageBuilder.createTextMessage(
                    holder.message.getSessionId(), holder.message.getSessionType(), action.getTarget()));
        }
    }
}
