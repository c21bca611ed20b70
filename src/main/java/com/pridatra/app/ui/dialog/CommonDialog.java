/*
 * Shows a centered confirm-style dialog whose title, message, button texts and button actions are
 * collected by the nested Builder. build creates the dialog and hands it the Builder, and
 * initViewAndData reads every value from it, so a CommonDialog only works when made through build.
 * A tap on either button runs that button's listener, if one was given, and then always dismisses
 * the dialog.
 */
package com.pridatra.app.ui.dialog;

import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;

/**
 * 通用提示框：标题、内容、取消和确认按钮
 */
public class CommonDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Set only by Builder.build; initViewAndData and onViewClicked read it without a null check.
     */
    private Builder builder;

    @Override
    public int getLayout() {
        return R.layout.dialog_common;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        tvTitle.setText(builder.title);
        tvMessage.setText(builder.message);
        // LinkMovementMethod lets clickable spans inside a CharSequence message respond to taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancel.setText(builder.cancelText);
        tvConfirm.setText(builder.confirmText);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Any view other than the cancel button is treated as the confirm button.
        View.OnClickListener listener = view.getId() == R.id.tv_cancel ? builder.cancelListener : builder.confirmListener;
        if (listener != null) {
            listener.onClick(view);
        }
        // Dismissal follows the listener, and it happens even when no listener was given.
        dismiss();
    }

    public static class Builder {
        private String title;
        private CharSequence message;
        /**
         * Defaults to true, so the dialog is cancelable unless setCancelAble(false) is called
         * before build.
         */
        private boolean cancelAble = true;
        private String cancelText;
        private View.OnClickListener cancelListener;
        private String confirmText;
        private View.OnClickListener confirmListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder setCancelBtn(String text, View.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmBtn(String text, View.OnClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog();
            // The Builder object itself is kept on the dialog rather than its values being copied
            // out.
            dialog.builder = this;
            dialog.setCancelable(cancelAble);
            return dialog;
        }
    }
}
