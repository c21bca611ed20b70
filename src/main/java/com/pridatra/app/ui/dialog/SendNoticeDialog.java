/*
 * Shows a text box for a notice with a send icon, and hands the trimmed text to the listener given
 * at construction. As the trimmed text goes empty or non-empty, the icon swaps between an idle
 * image and a send image. Tapping the icon with text present notifies the listener and closes the
 * dialog. On setup the window loses its dim, and in landscape it is anchored at the bottom-right
 * with a fixed width and a side animation. The box then takes focus and the soft keyboard is
 * toggled.
 */
package com.pridatra.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.tools.ViewUtils;

/**
 * Description : 房间文字信息对话框
 */
public class SendNoticeDialog extends BaseDialog {
    @BindView(R.id.mEtNotice)
    EditText mEtNotice;
    @BindView(R.id.mImgIcon)
    ImageView mImgIcon;

    /**
     * Receives the trimmed, non-empty text. It is called before the dialog dismisses.
     */
    public interface OnNoticeSendListener {
        void OnNoticeSend(String msg);
    }

    @Override
    public void initViewAndData() {
        final Window dialogWindow = getDialog().getWindow();
        dialogWindow.setDimAmount(0f);
        Activity parentActivity = getActivity();
        // Only an explicit landscape request changes placement; portrait, sensor or unspecified
        // orientations keep the window's existing layout.
        if (parentActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            lp.width = ViewUtils.getDimension(R.dimen.dp_420);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.Dialog_right);
        }

        // Whitespace-only input counts as empty here, which matches the check in onViewClicked, so
        // the icon never shows as sendable when a tap would do nothing.
        mEtNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = mEtNotice.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mImgIcon.setImageResource(R.drawable.ic_notice_unsel);
                } else {
                    mImgIcon.setImageResource(R.drawable.ic_send_notice);
                }
            }
        });
        //自动弹出键盘
        mEtNotice.setFocusable(true);
        mEtNotice.setFocusableInTouchMode(true);
        mEtNotice.requestFocus();
        // Focus is requested first so the keyboard attaches to this box; toggleSoftInput flips the
        // keyboard's current state rather than forcing it open.
        InputMethodManager inputManager = (InputMethodManager) mEtNotice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Set once in the constructor; a null listener is tolerated and then a send only dismisses.
     */
    private OnNoticeSendListener listener;

    public SendNoticeDialog(OnNoticeSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.mImgIcon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImgIcon:
                // Empty or whitespace-only text leaves the dialog open and notifies no one.
                String content = mEtNotice.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                if (null != listener) {
                    listener.OnNoticeSend(content);
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_room_notice;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_soft;
    }
}
