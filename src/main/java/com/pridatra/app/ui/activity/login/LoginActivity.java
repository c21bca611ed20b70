/*
 * Logs a user in by mobile number, with either an SMS code or a password; the isPwdLogin flag
 * picks which inputs are visible and which request runs. Getting a code sends an SMS and then runs
 * a 60-second countdown on the button. A successful login saves the token, IM token and user,
 * refreshes HTTP headers, logs into the chat room, posts a LoginEvent and closes the screen. Both
 * requests show ProgressDialog and end when the activity is destroyed.
 */
package com.pridatra.app.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.LoginInfo;
import com.pridatra.app.event.LoginEvent;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.ChatRoomManager;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.StringUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 登录（验证码登录 / 密码登录）
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.lin_code)
    LinearLayout linCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.lin_pwd)
    LinearLayout linPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    /**
     * Every request sends this fixed area code.
     */
    String mobileArea = "86";
    boolean isPwdLogin = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Outside an Activity, NEW_TASK is required to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initViewAndData() {
        setStatusbar(R.color.bg_theme, true);
        // Prefills the last saved mobile, or an empty string.
        etMobile.setText(SPUtil.getInstance().getString(SPUtil.MOBILE, ""));
    }

    /**
     * Shows a toast and returns false when the number is empty or fails isMobileNO; returns true
     * only for a valid number.
     */
    private boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(R.string.mobile_cant_empty);
        } else if (!CommonUtil.isMobileNO(mobile)) {
            ToastUtils.show(R.string.mobile_format_error);
        } else {
            return true;
        }
        return false;
    }

    private void sendCode() {
        // countdown(60) emits 59 down to 0, one per second, starting at once. The button is
        // disabled when the countdown is subscribed to.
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
                // Shows "59s" down to "0s".
                tvGetcode.setText(value + "s");
            }

            @Override
            public void onError(Throwable e) {
                tvGetcode.setText(R.string.get_code);
                tvGetcode.setEnabled(true);
            }

            @Override
            public void onComplete() {
                // Re-enables the button with the "get again" text once the count reaches 0.
                tvGetcode.setText(R.string.reget_code);
                tvGetcode.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_getcode, R.id.btn_login, R.id.tv_switch, R.id.tv_forget})
    public void onViewClicked(View view) {
        // Read and trimmed before the switch, so each case uses the same value, even those that
        // ignore it.
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_switch:
                // Only swaps which input row is visible; text typed in the hidden row stays.
                isPwdLogin = !isPwdLogin;
                linPwd.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
                linCode.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
                tvSwitch.setText(isPwdLogin ? "验证码登录" : "密码登录");
                break;
            case R.id.tv_forget:
                if (checkMobile(mobile)) ForgetPwdActivity.start(this, mobileArea, mobile);
                break;
            case R.id.tv_getcode:
                if (checkMobile(mobile)) {
                    // The dialog stops in onFinish for both success and error. The countdown
                    // starts only after the SMS request succeeds.
                    ProgressDialog.start();
                    UserRepository.getInstance().sendSms(mobile, mobileArea).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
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
                break;
            case R.id.btn_login:
                String code = etCode.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                Observable<LoginInfo> login;
                // Invalid input returns before the dialog starts, so nothing needs to be
                // dismissed.
                if (!checkMobile(mobile)) {
                    return;
                } else if (isPwdLogin) {
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.show("密码不能为空");
                        return;
                    } else if (!CommonUtil.isPassword(password)) {
                        ToastUtils.show("密码格式错误");
                        return;
                    }
                    // The password is sent as its 32-character lowercase MD5 hex, never as plain
                    // text. The UUID from CommonUtil goes with it.
                    login = UserRepository.getInstance().loginRegisterByPwd(mobile, mobileArea, StringUtil.md5(password), CommonUtil.getUUID());
                } else {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show("验证码不能为空");
                        return;
                    }
                    login = UserRepository.getInstance().loginRegisterBySms(mobile, mobileArea, code, CommonUtil.getUUID());
                }
                ProgressDialog.start();
                login.compose(RxUtil.<LoginInfo>bindToLifecycle(this)).subscribe(new ApiCallback<LoginInfo>() {
                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginInfo info) {
                        // The token and IM token come from the nested token bean, and the IM token
                        // is reused below for the chat-room login.
                        UserManager.getInstance().setToken(info.getTokenBean().getToken());
                        UserManager.getInstance().setImToken(info.getTokenBean().getImToken());
                        UserManager.getInstance().setUser(info);
                        InfiniteServiceAdapter.getInstance().refreshHeaders();
                        // null is passed as the third argument, so nothing here waits on the
                        // chat-room login result.
                        ChatRoomManager.getInstance().login(info.getId(), info.getTokenBean().getImToken(), null);
                        EventBus.getDefault().post(new LoginEvent());
                        // The screen closes right after the event, without waiting for the
                        // chat-room login.
                        finish();
                    }
                });
                break;
        }
    }
}
