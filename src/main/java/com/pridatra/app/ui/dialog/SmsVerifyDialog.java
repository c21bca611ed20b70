/*
 * Asks for an SMS verification code for the area code and phone number given at construction.
 * Setup requests a code at once through UserRepository. A successful request starts a 60-step
 * countdown that disables the resend label until it completes or errors. The confirm button is
 * enabled only while the trimmed code is non-empty. Confirming checks area code, number and code
 * in that order and toasts the first empty one. Otherwise it closes and hands the code to the
 * result listener.
 */
package com.pridatra.app.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmsVerifyDialog extends BaseDialog {
    @BindView(R.id.tv_desp)
    TextView tvDesp;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    String areaCode;
    String phoneNumber;
    /**
     * Filled only on a confirm tap, from the trimmed input.
     */
    String smsCode;
    OnResultListener resultListener;

    public interface OnResultListener {
        void onSuccess(String result);
    }

    public SmsVerifyDialog(String areaCode, String phoneNumber) {
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        etCode.addTextChangedListener(codeWatcher);
        tvDesp.setText(phoneNumber);
        // The first request goes out as soon as the views exist, without the empty and format
        // checks that the resend tap applies.
        sendSms();
    }

    /**
     * Runs the resend label's countdown and sends nothing itself. The label is disabled on
     * subscribe and re-enabled on completion with the re-get text, or on error with the get-code
     * text.
     */
    private void sendCode() {
        // 开始倒计时
        RxUtil.countdown(60)
                .doOnSubscribe(disposable -> tvGetcode.setEnabled(false))
                .compose(RxUtil.bindToLifecycle(SmsVerifyDialog.this))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each emitted value is shown with "s" and the resend suffix appended, so
                        // 42 gives "42s后重发".
                        tvGetcode.setText(aLong + "s" + "后重发");
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvGetcode.setText(R.string.get_code);
                        tvGetcode.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        tvGetcode.setText(R.string.reget_code);
                        tvGetcode.setEnabled(true);
                    }
                });
    }

    /**
     * Shared by the first send and by resend. onFinish stops the progress indicator, and only
     * success starts the countdown, so a failed request leaves the resend label as it was.
     */
    private void sendSms() {
        UserRepository.getInstance().sendSms(phoneNumber, areaCode)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }

                    @Override
                    public void onSuccess(String result) {
                        sendCode();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures are only toasted; nothing is retried.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Enable state and color are recomputed from the whole trimmed text on every change, so pastes
     * and multi-character deletes behave like single keystrokes.
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String codeStr = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(codeStr)) {
                btnSure.setEnabled(false);
                btnSure.setTextColor(ColorUtils.getColor(R.color.color_CCCCCC));
            } else {
                btnSure.setEnabled(true);
                btnSure.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public int getLayout() {
        return R.layout.dialog_sms_verify;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure, R.id.tv_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // Only the first failing check is reported. For example, an empty area code hides
                // any problem with the number or the code.
                smsCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(areaCode)) {
                    ToastUtils.show("号码区号不能为空");
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("验证码不能为空");
                } else {
                    // Dismisses before notifying, so the listener runs while the dialog is already
                    // closing.
                    dismiss();
                    if (resultListener != null) {
                        resultListener.onSuccess(smsCode);
                    }
                }
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(R.string.mobile_cant_empty);
                } else {
                    // The number format is checked only on this path, after the empty case gets
                    // its own message.
                    if (!CommonUtil.isMobileNO(phoneNumber)) {
                        ToastUtils.show(R.string.mobile_format_error);
                    } else {
                        ProgressDialog.start();
                        // 发送短信
                        sendSms();
                    }
                }
                break;
        }
    }

    /**
     * Optional; with no listener, a valid confirm only closes the dialog.
     */
    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
