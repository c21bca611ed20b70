/*
 * Resets or sets an account password using an SMS code. The static start methods put the country
 * code, mobile number and an optional reset flag into the Intent, and initViewAndData reads them
 * back and requests a code at once when a number is present. A successful code request starts a
 * 60-step countdown that keeps the get-code label disabled. The text watcher enables the done
 * button only while both fields are filled, and the done click checks the inputs in order before
 * sending the MD5 of the password with the code. On success, a logged-in user's stored record is
 * updated and a UserEvent is posted before the screen closes.
 */
package com.pridatra.app.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BasePresenter;
import com.pridatra.app.base.MvpActivity;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.StringUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdActivity extends MvpActivity {


    @BindView(R.id.tv_left)
    TextView tvTitle;
    @BindView(R.id.tv_desp)
    TextView tvDesp;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_done)
    Button btnDone;

    /**
     * code and password hold the trimmed field values taken at the last done click. mobile and
     * countryCode are set only from the launching Intent. isReset only changes the password hint.
     */
    String code;
    String password;
    String mobile, countryCode;
    boolean isReset = false;

    /**
     * Both edit texts share this watcher, so an edit in either one re-evaluates the button from
     * both current values. For example, a code of "1234" with a 7-character password keeps it
     * disabled, and the eighth character enables it. This only gates the button; the full checks
     * run on click.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String code = etCode.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd) || pwd.length() < 8) {
                btnDone.setEnabled(false);
            } else {
                btnDone.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Runs the visible countdown and is called only after the server accepts the SMS request.
     * doOnSubscribe disables the label before the first tick, so it cannot be tapped again
     * mid-count, and the stream is bound to this activity's lifecycle.
     */
    private void sendCode() {
        RxUtil.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                tvGetcode.setEnabled(false);
            }
        }).compose(RxUtil.<Long>bindToLifecycle(this)).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long value) {
                // Each emitted value is shown with an "s" suffix, so 42 becomes "42s".
                tvGetcode.setText(value + "s");
            }

            @Override
            public void onError(Throwable e) {
                // On error the label goes back to its first text and is re-enabled, so the user
                // can request again.
                tvGetcode.setText(R.string.get_code);
                tvGetcode.setEnabled(true);
            }

            @Override
            public void onComplete() {
                // After a full count the label shows the re-get text instead of the first text.
                tvGetcode.setText(R.string.reget_code);
                tvGetcode.setEnabled(true);
            }
        });
    }

    /**
     * The country code travels under the extra key "86", which initViewAndData reads with the same
     * key. The reset flag is not put, so it reads as false.
     */
    public static void start(Context context, String countryCode, String mobile) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("86", countryCode);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * Same as the other start, plus the reset flag, which only swaps the password hint.
     */
    public static void start(Context context, String countryCode, String mobile, boolean isReset) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("86", countryCode);
        intent.putExtra("mobile", mobile);
        intent.putExtra("reset", isReset);
        context.startActivity(intent);
    }

    /**
     * Asks the server to send an SMS to the current mobile and countryCode. Only a success starts
     * the countdown, and errors show the server message. onFinish stops the progress dialog that
     * the get-code click starts; the automatic request from initViewAndData starts no dialog.
     */
    public void getVerifyCode() {
        //获取验证码
        UserRepository.getInstance().sendSms(mobile, countryCode).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
            @Override
            public void onFinish() {
                ProgressDialog.stop();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                sendCode();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initViewAndData() {
        setStatusbar(R.color.bg_theme, true);
        // The title depends on whether a user is logged in. With no user it reads as recovering a
        // password; otherwise it reads as setting one.
        if (UserManager.getInstance().getUser() == null)
            tvTitle.setText("找回密码");
        else tvTitle.setText("设置密码");


        // The extras must be read before the description text and the automatic code request below
        // use them.
        countryCode = getIntent().getStringExtra("86");
        mobile = getIntent().getStringExtra("mobile");
        isReset = getIntent().getBooleanExtra("reset", false);
        if (isReset) etPwd.setHint("请输入密码");

        tvDesp.setText("验证码已通过短信发送至 " + mobile);

        etCode.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);

        // Without a mobile number no code is requested here, and the get-code click then reports
        // the empty number.
        if (!TextUtils.isEmpty(mobile)) getVerifyCode();


    }

    /**
     * No presenter is used; requests go through UserRepository directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.iv_back, R.id.tv_getcode, R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_getcode:

                //请求验证码
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(R.string.mobile_cant_empty);
                } else if (!CommonUtil.isMobileNO(mobile)) {
                    ToastUtils.show(R.string.mobile_format_error);
                } else {
                    ProgressDialog.start();
                    getVerifyCode();
                }

                break;
            case R.id.btn_done:
                code = etCode.getText().toString().trim();
                password = etPwd.getText().toString().trim();

                // The checks run in this order and only the first failure is shown. For example,
                // an empty password together with an empty code reports only the password.
                if (TextUtils.isEmpty(countryCode)) {
                    ToastUtils.show("号码区号不能为空");
                } else if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("密码不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("验证码不能为空");
                } else if (!CommonUtil.isPassword(password)) {
                    if (password.length() > 20) {
                        ToastUtils.show("密码位数超过20位");
                    } else if (password.length() < 8) {
                        ToastUtils.show("密码位数不满足8位");
                    } else {

                        ToastUtils.show("新密码至少包含字母、数字、符号2种组合");
                    }
                } else {
                    ProgressDialog.start();
                    // The password is sent as its MD5 hash, together with the entered code and the
                    // Intent's number and country code.
                    UserRepository.getInstance().retrivePwd(mobile, countryCode, StringUtil.md5(password), code).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
                        @Override
                        public void onFinish() {
                            ProgressDialog.stop();
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String result) {
                            // For a logged-in user, the local record's password field is set to 1
                            // and saved, and a UserEvent is posted to EventBus subscribers. With
                            // no user only a toast is shown. The screen finishes either way.
                            User user = UserManager.getInstance().getUser();
                            if (user != null) {
                                ToastUtils.show(" 密码修改成功");
                                user.setPassword(1);
                                UserManager.getInstance().setUser(user);
                                EventBus.getDefault().post(new UserEvent());
                            } else {
                                ToastUtils.show(" 密码设置成功");
                            }
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
