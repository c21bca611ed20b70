package com.qiyukf.unicorn.ui.activity;

// Stand-in for Qiyu: the customer-service screen: the session's messages (from ServiceCenter) and an input box;
// the user's messages go to the in-process service, which answers at once.

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.basesdk.util.widget.ToastUtil;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ServiceCenter;
import com.qiyukf.unicorn.ui.MessageListAdapter;

public class ServiceMessageActivity extends Activity implements MessageListAdapter.EventListener,
        MessageListAdapter.MessageHandler, MessageListAdapter.ConnectionHandler, Runnable {

    private ListView listView;
    private EditText editText;
    private MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_activity_service_message);
        ToastUtil.init(this);
        ((TextView) findViewById(R.id.ysf_title)).setText(getIntent().getStringExtra("title"));
        listView = (ListView) findViewById(R.id.ysf_message_list);
        editText = (EditText) findViewById(R.id.ysf_message_edit);
        adapter = new MessageListAdapter(ServiceCenter.open(this, this), this, this, this);
        listView.setAdapter(adapter);
        findViewById(R.id.ysf_message_send).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                editText.setText("");
                sendMessage(MessageBuilder.createTextMessage(ServiceCenter.SESSION_ID, SessionTypeEnum.Ysf, text));
            }
        });
        run();
    }

    @Override
    protected void onDestroy() {
        ServiceCenter.close(this);
        super.onDestroy();
    }

    // The session's messages changed.
    @Override
    public void run() {
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void sendMessage(IMMessage message) {
        ServiceCenter.send(message);
    }

    @Override
    public void onRobotEvaluatedUseless() {
        editText.setHint("没能解决？输入“转人工”联系人工客服");
    }

    @Override
    public void onPopupShown() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void reconnect() {
        ServiceCenter.reconnect();
    }
}
