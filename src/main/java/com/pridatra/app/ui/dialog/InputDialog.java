/*
 * Shows a chat input dialog with a text field, a horizontal row of fixed quick replies and a send
 * button. It can carry an @mention: setAtTag stores the user and a prefix, and that prefix is
 * placed in the field when the views are set up. Sending by button or keyboard action strips that
 * prefix and passes the text, plus the mentioned user, to the result listener. A quick reply sends
 * at once. Every send, and any touch on the window's decor view, runs clearData. A keyboard
 * listener reports the new height while the keyboard is shown and dismisses the dialog once it
 * hides.
 */
package com.pridatra.app.ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.KeyboardChangeListener;
import com.pridatra.app.ui.adapter.QuickReplyAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InputDialog extends BaseDialog {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    /**
     * Mentioned user, set by setAtTag and reset to empty strings by clearData.
     */
    String atUserId, atUserName;
    QuickReplyAdapter adapter;


    List<String> quickReplies = new ArrayList<>();
    /**
     * An empty prefix means no mention; onReturnResult uses this to decide whether to strip text
     * and pass user details.
     */
    String atPrefix = "";
    OnResultListener resultListener;

    KeyboardChangeListener keyboardChangeListener;

    OnHeightChangeListener heightChangeListener;

    public InputDialog() {
    }

    /**
     * Needs the views already bound. Setting empty text fires inputWatcher, which also disables
     * the send button.
     */
    public void clearData() {
        atUserId = "";
        atUserName = "";
        atPrefix = "";
        etInput.setText("");
        CommonUtil.hideInput(getContext(), etInput);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_input;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_input;
    }

    @Override
    public void initViewAndData() {

        // No dimming, so the screen behind the input bar stays fully visible.
        getDialog().getWindow().setDimAmount(0f);
        // 输入框为空发送按钮灰色不可点击
        ivSend.setEnabled(false);


        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Cleared first so running setup again does not duplicate the replies.
        quickReplies.clear();
        quickReplies.add("666");
        quickReplies.add("太菜了");
        quickReplies.add("收米收米");
        quickReplies.add("上车了");
        quickReplies.add("梭哈梭哈");
        quickReplies.add("活着不好吗");
        quickReplies.add("这波血亏");

        adapter = new QuickReplyAdapter(quickReplies);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击快捷回复直接发送
                resultListener.onSuccess(quickReplies.get(position), null, null);
                // A quick reply skips onReturnResult, so it is sent with null user details even
                // when a mention was set.
                clearData();
                dismiss();
            }
        });
        rvList.setAdapter(adapter);
        etInput.addTextChangedListener(inputWatcher);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String txt = etInput.getText().toString().trim();
                // Only the IME send action with non-empty trimmed text sends; returning false
                // leaves other handling of the action to the system.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if(!TextUtils.isEmpty(txt)){
                        onReturnResult(txt);
                    }
                }
                return false;
            }
        });
        // atPrefix must be set before this runs for the mention to appear; the cursor goes after
        // the prefix so typing continues from there.
        String strContent = atPrefix;
        if(TextUtils.isEmpty(atPrefix)){
            etInput.setText("");
        }else{
            etInput.setText(strContent );
            etInput.setSelection(strContent.length());
        }

        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press reaching the decor view wipes the draft and mention; returning false
                // lets the touch carry on to other handlers.
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    clearData();
                }
                return false;
            }
        });

        // Destroyed in onDismiss. A shown keyboard reports its height plus this dialog's root
        // height; a hidden keyboard closes the dialog.
        keyboardChangeListener = KeyboardChangeListener.create(getActivity());
        keyboardChangeListener.setKeyboardListener(new KeyboardChangeListener.KeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    if(heightChangeListener != null){
                        heightChangeListener.onChange(keyboardHeight + getRootView().getHeight());
                    }
                } else {
                    dismiss();
                }
            }
        });

    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Deleting into the prefix drops the whole mention. With prefix "@Tom ", the trimmed
            // prefix has length 4; removing one letter leaves "@To", length 3, so the text and
            // prefix are cleared.
            String strContent = etInput.getText().toString().trim();
            // 删到@前缀里面时，清空输入框和@前缀
            if (!TextUtils.isEmpty(strContent) && !TextUtils.isEmpty(atPrefix)
                    && strContent.length() < atPrefix.trim().length()) {
                // This setText re-enters the watcher with empty text, which disables send on that
                // pass.
                etInput.setText("");
                atPrefix = "";
            }

            // Send is enabled for any non-blank text, including the bare prefix.
            if (TextUtils.isEmpty(strContent)) {
                ivSend.setEnabled(false);
            } else {
                ivSend.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        // Stops keyboard tracking before the base class handles the dismissal.
        keyboardChangeListener.destroy();
        super.onDismiss(dialog);
    }

    /**
     * Even with no listener set, the draft is cleared and the dialog closed.
     */
    public void onReturnResult(String txt){
        if (resultListener != null) {
            if (TextUtils.isEmpty(atPrefix)) {
                resultListener.onSuccess(txt, null, null);
            } else {
                // 输入框显示: @uuu xxx发过来的消息。返回：发过来的消息 需要剔除@uuu
                txt = txt.replaceFirst(Pattern.quote(atPrefix.trim()), "").trim();
                resultListener.onSuccess(txt, atUserId, atUserName);
            }
        }
        clearData();
        dismiss();
    }

    @OnClick(R.id.iv_send)
    public void onViewClicked() {
        // The send button is disabled while the text is blank, so this normally passes non-empty
        // text.
        inputText = etInput.getText().toString().trim();
        onReturnResult(inputText);
    }

    String inputText ;

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The prefix is "@", then the name, then a space; call this before show so initViewAndData
     * puts it in the field.
     */
    public void setAtTag(String userId, String userName) {
        atUserId = userId;
        atUserName = userName;
        atPrefix = "@" + userName + " ";
    }

    public interface OnResultListener {
        void onSuccess(String content, String atUserId, String atUserName);
    }

    public void setOnHeightChangeListener(OnHeightChangeListener listener) {
        this.heightChangeListener = listener;
    }

    public interface OnHeightChangeListener {
        void onChange(int newHeight);
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager);
        // 延时弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (etInput != null && getContext() != null) {
                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                    CommonUtil.showInput(getContext(), etInput);
                }
            }

        }, 300);
    }
}
