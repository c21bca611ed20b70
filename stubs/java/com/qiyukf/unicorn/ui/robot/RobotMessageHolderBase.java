package com.qiyukf.unicorn.ui.robot;

// Stand-in for Qiyu: the base of a robot answer row: sender name, title, content, and the question items of a
// structured answer (a tap on one goes to onItemClick); subclasses may add views to contentContainer.

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.card.MessageHolder;

import java.util.List;

public abstract class RobotMessageHolderBase extends MessageHolder {

    protected LinearLayout contentContainer;
    private TextView nameView;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout itemsLayout;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_robot;
    }

    @Override
    protected void inflateContentView() {
        contentContainer = (LinearLayout) findViewById(R.id.ysf_robot_content_container);
        nameView = (TextView) findViewById(R.id.ysf_robot_name);
        titleView = (TextView) findViewById(R.id.ysf_robot_title);
        contentView = (TextView) findViewById(R.id.ysf_robot_content);
        itemsLayout = (LinearLayout) findViewById(R.id.ysf_robot_items);
    }

    @Override
    protected final void bindContent() {
        bindContentView();
    }

    protected void bindContentView() {
        nameView.setText(isRobotAnswer() ? "机器人" : "客服");
        String title = getTitleText();
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String content = getContentText();
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        itemsLayout.removeAllViews();
        List<?> items = isAnswerStructured() ? getItemList() : null;
        if (items != null) {
            for (final Object item : items) {
                TextView itemView = new TextView(context);
                itemView.setTextSize(15);
                itemView.setPadding(0, 12, 0, 12);
                itemView.setTextColor(context.getResources().getColor(R.color.ysf_blue));
                bindItemView(itemView, item);
                itemView.setOnClickListener(v -> onItemClick(item));
                itemsLayout.addView(itemView);
            }
        }
    }

    protected abstract void bindItemView(TextView itemView, Object item);

    protected abstract void onItemClick(Object item);

    protected abstract boolean isRobotAnswer();

    protected abstract boolean isAnswerStructured();

    protected abstract List<?> getItemList();

    protected abstract String getContentText();

    protected abstract String getTitleText();
}
