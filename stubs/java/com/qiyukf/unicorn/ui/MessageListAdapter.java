package com.qiyukf.unicorn.ui;

// Stand-in for Qiyu: lists the session's messages on the service screen, each bound through its holder:
// text, robot answer (RobotEvaluationHolder), retry prompt (RobotRetryHolder), card (CardDetailHolder) and
// action card (ActionCardHolder).

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.attachment.bot.template.ActionCardAttachment;
import com.qiyukf.unicorn.model.attachment.bot.template.CardAttachment;
import com.qiyukf.unicorn.protocol.attachment.inbound.RobotAnswerAttachment;
import com.qiyukf.unicorn.protocol.attachment.inbound.RobotRetryAttachment;
import com.qiyukf.unicorn.protocol.attachment.outbound.RobotQuestionRequest;
import com.qiyukf.unicorn.ui.card.ActionCardHolder;
import com.qiyukf.unicorn.ui.card.CardDetailHolder;
import com.qiyukf.unicorn.ui.card.MessageHolder;
import com.qiyukf.unicorn.ui.robot.RobotEvaluationHolder;
import com.qiyukf.unicorn.ui.robot.RobotRetryHolder;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private final List<IMMessage> messages;
    private final EventListener eventListener;
    private final MessageHandler messageHandler;
    private final ConnectionHandler connectionHandler;

    public MessageListAdapter(List<IMMessage> messages, EventListener eventListener, MessageHandler messageHandler,
                              ConnectionHandler connectionHandler) {
        this.messages = messages;
        this.eventListener = eventListener;
        this.messageHandler = messageHandler;
        this.connectionHandler = connectionHandler;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public ConnectionHandler getConnectionHandler() {
        return connectionHandler;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public IMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        Object attachment = getItem(position).getAttachment();
        if (attachment instanceof RobotAnswerAttachment) {
            return 1;
        } else if (attachment instanceof RobotRetryAttachment) {
            return 2;
        } else if (attachment instanceof CardAttachment) {
            return 3;
        } else if (attachment instanceof ActionCardAttachment) {
            return 4;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            MessageHolder holder;
            switch (getItemViewType(position)) {
                case 1:
                    holder = new RobotEvaluationHolder();
                    break;
                case 2:
                    holder = new RobotRetryHolder();
                    break;
                case 3:
                    holder = new CardDetailHolder();
                    break;
                case 4:
                    holder = new ActionCardHolder();
                    break;
                default:
                    holder = new TextHolder();
            }
            convertView = holder.create(this, parent);
            convertView.setTag(holder);
        }
        ((MessageHolder) convertView.getTag()).bind(getItem(position));
        return convertView;
    }

    public interface EventListener {
        void onPopupShown();
    }

    public interface MessageHandler {
        void sendMessage(IMMessage message);

        void onRobotEvaluatedUseless();
    }

    public interface ConnectionHandler {
        void reconnect();
    }

    // A text message (or a picked question): the user's on the right, the service's on the left.
    static class TextHolder extends MessageHolder {

        private TextView textView;

        @Override
        protected int getContentResId() {
            return R.layout.ysf_message_item_text;
        }

        @Override
        protected void inflateContentView() {
            textView = (TextView) findViewById(R.id.ysf_message_text);
        }

        @Override
        protected void bindContent() {
            Object attachment = message.getAttachment();
            textView.setText(attachment instanceof RobotQuestionRequest
                    ? ((RobotQuestionRequest) attachment).getQuestion() : message.getContent());
            ((LinearLayout) textView.getParent()).setGravity(message.isOutgoing() ? Gravity.END : Gravity.START);
        }
    }
}
