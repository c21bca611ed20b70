package com.qiyukf.unicorn;

// Stand-in for Qiyu (customer service): the in-process service behind the service screen. It keeps the visitor's
// conversation (cleared when the visitor changes) and its service sessions, and answers each question at once
// from the visitor's info and the FAQ in stubs/res (ysf_faq_questions / ysf_faq_answers): an FAQ answer with an
// evaluation, a pick list when several or no questions match, the account card, or a retry prompt for a human
// agent (none is ever online here). A new session starts with an action card offering the FAQ.

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.model.QuestionItem;
import com.qiyukf.unicorn.model.attachment.bot.template.ActionCardAttachment;
import com.qiyukf.unicorn.model.attachment.bot.template.CardAttachment;
import com.qiyukf.unicorn.model.attachment.bot.template.CardTemplate;
import com.qiyukf.unicorn.protocol.attachment.inbound.RobotAnswerAttachment;
import com.qiyukf.unicorn.protocol.attachment.inbound.RobotRetryAttachment;
import com.qiyukf.unicorn.protocol.attachment.outbound.RobotEvaluationRequest;
import com.qiyukf.unicorn.protocol.attachment.outbound.RobotQuestionRequest;
import com.qiyukf.unicorn.protocol.attachment.outbound.RobotCommentRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceCenter {

    public static final String SESSION_ID = "ysf_service";

    private static final List<IMMessage> messages = new ArrayList<>();
    private static final SessionManager sessionManager = new SessionManager();
    private static Resources resources;
    private static YSFUserInfo userInfo;
    private static Runnable listener;

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    static void setUserInfo(YSFUserInfo info) {
        if (!TextUtils.equals(userInfo == null ? null : userInfo.userId, info == null ? null : info.userId)) {
            messages.clear();
        }
        userInfo = info;
    }

    // The service screen opened: a session starts if the conversation is empty; listener runs on each change.
    public static List<IMMessage> open(Context context, Runnable onChange) {
        resources = context.getApplicationContext().getResources();
        listener = onChange;
        if (messages.isEmpty()) {
            newSession();
        }
        return messages;
    }

    public static void close(Runnable onChange) {
        if (listener == onChange) {
            listener = null;
        }
    }

    public static void notifyChanged() {
        if (listener != null) {
            listener.run();
        }
    }

    public static void send(IMMessage message) {
        messages.add(message);
        Object attachment = message.getAttachment();
        answer(attachment instanceof RobotQuestionRequest
                ? ((RobotQuestionRequest) attachment).getQuestion() : message.getContent());
        notifyChanged();
    }

    public static void reconnect() {
        newSession();
        notifyChanged();
    }

    // A request about a message (evaluation, comment): 200 if the message is in the conversation.
    public static int receive(Object request) {
        String uuid = request instanceof RobotEvaluationRequest ? ((RobotEvaluationRequest) request).getMessageUuid()
                : ((RobotCommentRequest) request).getMessageUuid();
        for (IMMessage message : messages) {
            if (message.getUuid().equals(uuid)) {
                return 200;
            }
        }
        return 404;
    }

    private static IMMessage reply(Object attachment) {
        IMMessage message = new IMMessage(SESSION_ID, SessionTypeEnum.Ysf, null, attachment, false);
        messages.add(message);
        return message;
    }

    private static void newSession() {
        sessionManager.lastSessionId = sessionManager.sessionId;
        sessionManager.sessionId++;
        List<CardTemplate.Action> actions = new ArrayList<>();
        for (String question : resources.getStringArray(R.array.ysf_faq_questions)) {
            actions.add(new CardTemplate.Action("reply", question, question));
        }
        actions.add(new CardTemplate.Action("reply", "我的账户", "我的账户"));
        String name = "访客";
        for (String[] entry : userData()) {
            if (entry[0].equals("real_name")) {
                name = entry[1];
            }
        }
        CardTemplate card = new CardTemplate("您好，" + name + "，请问有什么可以帮您？", Collections.emptyList(),
                new CardTemplate.Action("reply", "转人工", "转人工"));
        sessionManager.startTime = reply(new ActionCardAttachment(card, actions)).getTime();
    }

    private static void answer(String text) {
        long sessionId = sessionManager.sessionId;
        if (text.contains("人工")) {
            reply(new RobotRetryAttachment("当前暂无人工客服在线，请稍后点击“重新连接”再试"));
        } else if (text.contains("账户")) {
            reply(userInfo == null ? new RobotAnswerAttachment(sessionId, null, "登录后即可查看您的账户信息", null, false, 0)
                    : accountCard());
        } else {
            String[] questions = resources.getStringArray(R.array.ysf_faq_questions);
            String[] answers = resources.getStringArray(R.array.ysf_faq_answers);
            List<QuestionItem> all = new ArrayList<>();
            List<QuestionItem> best = new ArrayList<>();
            int bestScore = 1;
            for (int i = 0; i < questions.length; i++) {
                QuestionItem item = new QuestionItem(i, questions[i], answers[i]);
                all.add(item);
                // one point for each two characters of the text found in the question
                int score = questions[i].equals(text) ? 100 : 0;
                for (int j = 0; j + 2 <= text.length(); j++) {
                    score += questions[i].contains(text.substring(j, j + 2)) ? 1 : 0;
                }
                if (score > bestScore) {
                    best.clear();
                    bestScore = score;
                }
                if (score == bestScore) {
                    best.add(item);
                }
            }
            if (best.size() == 1) {
                reply(new RobotAnswerAttachment(sessionId, best.get(0).question, null, best, false, 1));
            } else if (best.isEmpty()) {
                reply(new RobotAnswerAttachment(sessionId, null, "抱歉，我没有理解您的问题，您可以试试这些问题：", all, true, 0));
            } else {
                reply(new RobotAnswerAttachment(sessionId, null, "您是不是想问：", best, true, 0));
            }
        }
    }

    // The visitor's data as {key, label, value}, in the order given.
    private static List<String[]> userData() {
        List<String[]> data = new ArrayList<>();
        if (userInfo != null && userInfo.data != null) {
            try {
                JSONArray array = new JSONArray(userInfo.data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    data.add(new String[]{item.getString("key"), item.optString("value"),
                            item.optString("label", item.getString("key"))});
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return data;
    }

    private static CardAttachment accountCard() {
        List<CardTemplate.Cell[]> rows = new ArrayList<>();
        List<CardAttachment.Detail.Item> items = new ArrayList<>();
        for (String[] entry : userData()) {
            CardTemplate.Cell[] cells = {new CardTemplate.Cell(entry[2]), new CardTemplate.Cell(entry[1])};
            if (rows.size() < 2) {
                rows.add(cells);
            }
            items.add(new CardAttachment.Detail.Item(cells));
        }
        CardTemplate card = new CardTemplate("账户信息", rows, new CardTemplate.Action("popup", "查看全部", null));
        return new CardAttachment(card, new CardAttachment.Detail("账户信息", Collections.singletonList(items)));
    }

    public static class SessionManager {

        private long sessionId;
        private long lastSessionId;
        private long startTime;

        public long getSessionId(String id) {
            return sessionId;
        }

        public long getLastSessionId(String id) {
            return lastSessionId;
        }

        // 1: the robot serves the session.
        public int getServiceMode(String id) {
            return 1;
        }

        public long getSessionStartTime(String id) {
            return startTime;
        }
    }
}
