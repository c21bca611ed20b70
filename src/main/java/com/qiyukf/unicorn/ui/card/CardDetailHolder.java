/*
 * Renders a bot card message with an optional footer action and opens the card's detail in a
 * bottom popup. inflateContentView finds the views, then bindContent reads the CardAttachment and
 * shows the footer only when the card has an action. Clicks go through the click filter aspect
 * into the static handleClick, which runs the footer action or dismisses the popup. showPopup dims
 * the host window and fills the popup through CardDetailBuilder; onDismiss restores the dimming,
 * and showPopup relies on bindContent having already set attachment.
 */
package com.qiyukf.unicorn.ui.card;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;
import com.qiyukf.basesdk.util.system.ScreenUtil;
import com.qiyukf.basesdk.util.system.ToastUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.attachment.bot.template.CardAttachment;
import com.qiyukf.unicorn.model.attachment.bot.template.CardTemplate;
import com.qiyukf.unicorn.util.WindowUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CardDetailHolder extends MessageHolder implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Built once in the static initializer and reused to make a fresh join point on every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private CardGroups.CardGroupHolder cardGroupHolder;
    private TextView footerText;
    private View footerLayout;
    private PopupWindow popupWindow;
    private View placeholderView;
    private View closeButton;
    private CardAttachment attachment;

    // Clicks pass through the click filter aspect, which then runs handleClick.
    @Override
    public void onClick(View v) {
        // The state array holds this holder, the clicked view and a join point; the hook decides
        // whether the closure proceeds to handleClick.
        ClickFilterHook.aspectOf().clickFilterHook(new CardDetailHolderClickAjcClosure(new Object[]{
                this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_card_detail;
    }

    @Override
    protected void inflateContentView() {
        LinearLayout cardLayout = (LinearLayout) findViewById(R.id.ysf_holder_card_layout);
        footerLayout = findViewById(R.id.ysf_bot_footer_layout);
        footerText = (TextView) findViewById(R.id.ysf_bot_footer_text);
        cardGroupHolder = new CardGroups.CardGroupHolder(cardLayout, true);
    }

    @Override
    protected final void bindContent() {
        // Assumes the message attachment is a CardAttachment; any other type throws
        // ClassCastException here.
        attachment = (CardAttachment) message.getAttachment();
        cardGroupHolder.bind(attachment.getCard());
        // The listener is attached only in this branch, so handleClick can read the footer action
        // without a null check.
        if (attachment.getCard().getAction() != null) {
            footerLayout.setVisibility(View.VISIBLE);
            footerText.setText(attachment.getCard().getAction().getText());
            footerText.setOnClickListener(this);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showPopup() {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 80% of the screen, truncated by the cast: a 2000px screen gives 1600px.
        popupWindow.setHeight((int) (ScreenUtil.getScreenHeight() * 0.8));
        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.ysf_popup_window_card_detail, null));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.ysf_dialog_window_animation_style);
        // Requires context to be an Activity; the popup is anchored to its content view at the
        // bottom centre.
        View parent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the host window to 0.3; onDismiss resets it to 1.0, so close, placeholder or back
        // dismissal all undo it.
        WindowUtils.setWindowAlpha(((Activity) context).getWindow(), 0.3f);
        // Reassigned on each showPopup, so handleClick's identity checks match only the latest
        // popup's views.
        placeholderView = popupWindow.getContentView().findViewById(R.id.ysf_card_detail_placeholder);
        TextView title = (TextView) popupWindow.getContentView().findViewById(R.id.ysf_bot_list_title);
        closeButton = popupWindow.getContentView().findViewById(R.id.ysf_bot_list_close);
        LinearLayout container = (LinearLayout) popupWindow.getContentView().findViewById(R.id.ysf_card_detail_container);
        title.setText(attachment.getDetail().getTitle());
        placeholderView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        new CardDetailBuilder(container).addGroups(attachment.getDetail().getGroups());
        // Notifies the adapter's listener only after the popup content is fully built.
        getAdapter().getEventListener().onPopupShown();
    }

    @Override
    public void onDismiss() {
        WindowUtils.setWindowAlpha(((Activity) context).getWindow(), 1.0f);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", CardDetailHolder.class);
        // Describes execution of onClick taking a single View argument and returning void.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.qiyukf.unicorn.ui.d.a.j", "android.view.View", "arg0", "",
                        "void"), 0);
    }

    /**
     * Dispatches by view identity; clicks on any other view do nothing.
     */
    final static void handleClick(CardDetailHolder holder, View v, JoinPoint joinPoint) {
        if (v == holder.footerText) {
            // Shows the toast and stops only when the action is invalid and its type is not "url",
            // so url actions run even when isValidAction is false.
            if (!holder.isValidAction() && !holder.attachment.getCard().getAction().getType().equals("url")) {
                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                return;
            }
            CardActions.perform(holder.attachment.getCard().getAction(), holder);
        }
        else if (v == holder.closeButton || v == holder.placeholderView) {
            holder.popupWindow.dismiss();
        }
    }

    /**
     * Turns the detail's nested lists into views: each outer list becomes a group block and each
     * inner item a row of cells.
     */
    public static final class CardDetailBuilder {

        private LinearLayout container;

        public CardDetailBuilder(LinearLayout container) {
            this.container = container;
        }

        public final void addGroups(final List<List<CardAttachment.Detail.Item>> groups) {
            for (int i = 0; i < groups.size(); i++) {
                final List<CardAttachment.Detail.Item> items = groups.get(i);
                // Inflated without attaching and added at the end of the loop, so the container's
                // layout params apply; an empty groups list adds nothing.
                LinearLayout groupLayout = (LinearLayout) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.ysf_popup_window_card_detail_group, container, false);
                LinearLayout itemGroup = (LinearLayout) groupLayout.findViewById(R.id.ysf_card_detail_group);
                View space = groupLayout.findViewById(R.id.ysf_card_detail_space);
                for (int j = 0; j < items.size(); j++) {
                    CardAttachment.Detail.Item item = items.get(j);
                    LinearLayout child = (LinearLayout) LayoutInflater.from(groupLayout.getContext())
                            .inflate(R.layout.ysf_popup_window_card_detail_item, groupLayout, false);
                    LinearLayout itemLayout = (LinearLayout) child.findViewById(R.id.ysf_card_detail_item);
                    View divider = child.findViewById(R.id.ysf_card_detail_divider);
                    CardTemplate.Cell[] cells = item.getButtons();
                    // Each detail row shows exactly two cells.
                    for (int k = 0; k < 2; k++) {
                        // Requires at least two cells per item; a shorter array throws
                        // ArrayIndexOutOfBoundsException.
                        CardTemplate.Cell cell = cells[k];
                        item.getButtons();
                        CardItemBinder.bind(cell, itemLayout, 2, false);
                    }
                    // Only the last row hides its divider: with 3 items, j = 2 hides it while rows
                    // 0 and 1 keep theirs.
                    if (j == items.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }
                    itemGroup.addView(child);
                }
                // The spacer separates groups, so it is hidden after the final group only.
                if (i == groups.size() - 1) {
                    space.setVisibility(View.GONE);
                }
                container.addView(groupLayout);
            }
        }
    }
}
