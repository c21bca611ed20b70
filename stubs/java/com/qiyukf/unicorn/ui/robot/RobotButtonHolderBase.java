package com.qiyukf.unicorn.ui.robot;

// Stand-in for Qiyu: the base of a robot row with a content area (emptied before each bind) and one action button.

import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.card.MessageHolder;

public abstract class RobotButtonHolderBase extends MessageHolder {

    protected LinearLayout contentContainer;
    protected TextView actionButton;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_robot_button;
    }

    @Override
    protected void inflateContentView() {
        contentContainer = (LinearLayout) findViewById(R.id.ysf_robot_button_content);
        actionButton = (TextView) findViewById(R.id.ysf_robot_button_action);
    }

    @Override
    protected final void bindContent() {
        bindContentView();
    }

    protected void bindContentView() {
        contentContainer.removeAllViews();
    }
}
