package com.qiyukf.unicorn.ui.card;

// Stand-in for Qiyu: the base of a message row of the service screen: inflates its layout once, then binds
// each message given. A message is valid while its service session is the current one.

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ServiceCenter;
import com.qiyukf.unicorn.ui.MessageListAdapter;

public abstract class MessageHolder {

    protected Context context;
    protected IMMessage message;
    private View view;
    private MessageListAdapter adapter;

    public final View create(MessageListAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getContentResId(), parent, false);
        inflateContentView();
        return view;
    }

    public final void bind(IMMessage message) {
        this.message = message;
        bindContent();
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContent();

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public MessageListAdapter getAdapter() {
        return adapter;
    }

    public void showPopup() {
    }

    protected boolean isValid() {
        return message.getTime() >= ServiceCenter.getSessionManager().getSessionStartTime(message.getSessionId());
    }

    protected boolean isValidAction() {
        return isValid();
    }
}
