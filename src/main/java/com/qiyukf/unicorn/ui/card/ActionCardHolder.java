/*
 * Shows a bot message whose attachment holds a card, a row of action buttons and an optional
 * footer action, and runs the action the user picks. bindContent fills the card, rebuilds the
 * buttons through ActionGroupBuilder and shows the footer only when the card has its own action.
 * Footer and button clicks both pass through ClickFilterHook as AspectJ around-closures, which
 * lead to the matching static handleClick and then to perform. perform lets only "url" actions
 * through when the holder reports an invalid action, and passes the rest to CardActions.
 */
package com.qiyukf.unicorn.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;
import com.qiyukf.basesdk.util.system.ToastUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.attachment.bot.template.ActionCardAttachment;
import com.qiyukf.unicorn.model.attachment.bot.template.CardTemplate;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActionCardHolder extends MessageHolder implements View.OnClickListener {

    /**
     * Set by the static initializer before any instance exists, so each onClick can build its join
     * point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private CardGroups.CardGroupHolder cardGroupHolder;
    private ActionGroupBuilder actionGroupBuilder;
    private TextView footerText;
    private View footerLayout;
    /**
     * Kept from bindContent so that handleClick can read the footer action later.
     */
    private ActionCardAttachment attachment;

    // Clicks pass through the click filter aspect, which then runs handleClick.
    @Override
    public void onClick(View v) {
        ClickFilterHook.aspectOf().clickFilterHook(new ActionCardHolderFooterClickAjcClosure(new Object[]{
                this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_action_card;
    }

    @Override
    protected void inflateContentView() {
        // Sets every view and helper field that bindContent uses, so it must run before
        // bindContent.
        LinearLayout cardLayout = (LinearLayout) findViewById(R.id.ysf_holder_card_layout);
        footerLayout = findViewById(R.id.ysf_bot_footer_layout);
        footerText = (TextView) findViewById(R.id.ysf_bot_footer_text);
        cardGroupHolder = new CardGroups.CardGroupHolder(cardLayout, true);
        actionGroupBuilder = new ActionGroupBuilder(this, (LinearLayout) findViewById(R.id.ysf_action_card_group));
    }

    @Override
    protected final void bindContent() {
        // Assumes the message carries an ActionCardAttachment; any other attachment type throws
        // ClassCastException here.
        attachment = (ActionCardAttachment) message.getAttachment();
        cardGroupHolder.bind(attachment.getCard());
        actionGroupBuilder.addActions(attachment.getActions());
        if (attachment.getCard().getAction() != null) {
            footerLayout.setVisibility(View.VISIBLE);
            footerText.setText(attachment.getCard().getAction().getText());
            // The footer listener is attached only when the card has an action, so handleClick's
            // footer branch always has an action to read.
            footerText.setOnClickListener(this);
        } else {
            // GONE, not INVISIBLE, so a card without an action leaves no empty footer space.
            footerLayout.setVisibility(View.GONE);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onClick(View) as a public void method so that ClickFilterHook receives a join
        // point matching this class's click.
        Factory factory = new Factory("<Unknown>", ActionCardHolder.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.qiyukf.unicorn.ui.card.ActionCardHolder", "android.view.View",
                        "arg0", "", "void"), 0);
    }

    final static void handleClick(ActionCardHolder holder, View v, JoinPoint joinPoint) {
        // Only the footer text view reacts here; the join point is passed in but not read.
        if (v == holder.footerText) {
            perform(holder, holder.attachment.getCard().getAction());
        }
    }

    static void perform(ActionCardHolder holder, CardTemplate.Action action) {
        // For example, an invalid holder with a "url" action still runs it, while any other type
        // only shows the invalid-message toast.
        if (!holder.isValidAction() && !action.getType().equals("url")) {
            ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
            return;
        }
        CardActions.perform(action, holder);
    }

    public static final class ActionGroupBuilder implements View.OnClickListener {

        private static JoinPoint.StaticPart clickJoinPoint = null;
        private ActionCardHolder holder;
        private LinearLayout container;

        public ActionGroupBuilder(ActionCardHolder holder, LinearLayout container) {
            this.holder = holder;
            this.container = container;
        }

        // Clicks pass through the click filter aspect, which then runs handleClick.
        @Override
        public void onClick(View v) {
            ClickFilterHook.aspectOf().clickFilterHook(new ActionCardHolderActionClickAjcClosure(new Object[]{
                    this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        }

        public final void addActions(List<CardTemplate.Action> actions) {
            // Clearing first makes a recycled holder show exactly the new actions, for example two
            // buttons after an earlier three, instead of adding to the old ones.
            container.removeAllViews();
            for (int i = 0; i < actions.size(); i++) {
                TextView button = (TextView) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.ysf_action_card_button, container, false);
                button.setText(actions.get(i).getText());
                // The tag carries the action itself, which handleClick reads back from the clicked
                // view.
                button.setTag(actions.get(i));
                button.setOnClickListener(this);
                container.addView(button);
            }
        }

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("<Unknown>", ActionGroupBuilder.class);
            // Builds the join point for the nested class's onClick, which ClickFilterHook receives
            // for action-button clicks.
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.qiyukf.unicorn.ui.card.ActionCardHolder$ActionGroupBuilder",
                            "android.view.View", "arg0", "", "void"), 0);
        }

        final static void handleClick(ActionGroupBuilder builder, View v, JoinPoint joinPoint) {
            // Every button in the container is handled the same way, using its tagged action and
            // the owning holder.
            perform(builder.holder, (CardTemplate.Action) v.getTag());
        }
    }
}
