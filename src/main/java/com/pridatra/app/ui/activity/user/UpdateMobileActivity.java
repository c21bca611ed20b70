/*
 * Lets the signed-in user confirm their current phone number with an SMS code and then bind a new
 * one. If the stored user has no phone, it skips straight to binding. The screen has two panels.
 * In the old-number panel, btn_next checks the code with the server; in the new-number panel,
 * btn_done sends phone, area and code to the profile update. initViewAndData must run first,
 * because it loads user and attaches the text watchers that enable both buttons. A successful
 * update writes the number back into the cached user and posts a UserEvent, then the screen
 * closes.
 */
package com.pridatra.app.ui.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 原手机号验证
 */
public class UpdateMobileActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvTitle;
    @BindView(R.id.lin_old)
    LinearLayout linOld;
    @BindView(R.id.lin_new)
    LinearLayout linNew;

    @BindView(R.id.tv_mobile_area)
    TextView tvMobileArea;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_mobile_area_new)
    TextView tvMobileAreaNew;
    @BindView(R.id.et_mobile_new)
    EditText etMobileNew;
    @BindView(R.id.tv_getcode_new)
    TextView tvGetcodeNew;
    @BindView(R.id.et_code_new)
    EditText etCodeNew;
    @BindView(R.id.btn_done)
    Button btnDone;

    /**
     * Copy of the cached user taken in initViewAndData; setOldView reads it to prefill the locked
     * old-number field.
     */
    User user;
    /**
     * These four are read fresh from the fields, trimmed, on each click, so they hold the last
     * submitted values and do not follow typing.
     */
    String oldMobile;
    String oldCode;
    String newMobile;
    String newCode;
    /**
     * Sent with the new number's SMS request and with the profile update; nothing in this class
     * assigns it again.
     */
    String newMobileArea = "86";    //新手机号区号
    /**
     * Used for the old number's SMS request and the empty check before btn_next; validOldPhone
     * itself is called without it.
     */
    String oldMobileArea = "86";    //原手机号区号

    @Override
    public int getLayout() {
        return R.layout.activity_update_mobile;
    }

    @Override
    public void initViewAndData() {
        tvTitle.setText("原手机号验证");
        user = UserManager.getInstance().getUser();
        // setOldView reads user, so user must be assigned first; both helpers run before the early
        // return, so the watchers exist even with no signed-in user.
        setOldView();
        setNewView();
        // The old-code field also feeds newInputWatcher, so typing there re-checks btnDone against
        // the new-number fields.
        etCode.addTextChangedListener(newInputWatcher);

        //判断是更换手机号还是绑定手机号，如果手机号为空，是绑定手机号
        if (UserManager.getInstance().getUser() == null) {
            // With no cached user the title stays on the old-number text and the panels keep their
            // layout visibility.
            return;
        }
        // A null or empty phone means binding: the old panel is hidden and the new one shown, with
        // no verification step.
        if (TextUtils.isEmpty(user.getPhone())) {
            tvTitle.setText("绑定手机号");
            linOld.setVisibility(View.GONE);
            linNew.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_getcode, R.id.btn_next, R.id.tv_getcode_new, R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_getcode:
                // setOldView filled this field from the stored user and locked it, so this is
                // normally the stored phone.
                oldMobile = etMobile.getText().toString().trim();

                // Empty input, or a number rejected by CommonUtil.isMobileNO, stops here with a
                // toast; no request and no countdown start.
                if (TextUtils.isEmpty(oldMobile)) {
                    ToastUtils.show(R.string.mobile_cant_empty);
                } else if (!CommonUtil.isMobileNO(oldMobile)) {
                    ToastUtils.show(R.string.mobile_format_error);
                } else {
                    // The dialog is stopped in onFinish. The countdown starts only in onSuccess,
                    // so a failed send leaves tvGetcode clickable for a retry.
                    ProgressDialog.start();
                    //调用获取验证码接口
                    UserRepository.getInstance().sendSms(oldMobile, oldMobileArea)
                            .compose(RxUtil.bindToLifecycle(this))
                            .subscribe(new ApiCallback<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onFinish() {
                                    ProgressDialog.stop();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    sendCode();
                                }
                            });
                }
                break;
            case R.id.tv_getcode_new:
                // Same flow as the old number, using the new field, newMobileArea and the
                // tvGetcodeNew countdown.
                newMobile = etMobileNew.getText().toString().trim();

                if (TextUtils.isEmpty(newMobile)) {
                    ToastUtils.show(R.string.mobile_cant_empty);
                } else if (!CommonUtil.isMobileNO(newMobile)) {
                    ToastUtils.show(R.string.mobile_format_error);
                } else {
                    ProgressDialog.start();
                    //调用获取验证码接口
                    UserRepository.getInstance().sendSms(newMobile, newMobileArea)
                            .compose(RxUtil.bindToLifecycle(this))
                            .subscribe(new ApiCallback<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onFinish() {
                                    ProgressDialog.stop();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    sendCodeNew();
                                }
                            });
                }
                break;
            case R.id.btn_next:     //验证原手机号
                oldMobile = etMobile.getText().toString().trim();
                // The code is not checked for blanks here because the etCode watcher in setOldView
                // enables btnNext only while that field has text.
                oldCode = etCode.getText().toString().trim();

                if (TextUtils.isEmpty(oldMobileArea)) {
                    ToastUtils.show("号码区号不能为空");
                } else if (TextUtils.isEmpty(oldMobile)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    ProgressDialog.start();
                    UserRepository.getInstance().validOldPhone(oldMobile, oldCode)
                            .compose(RxUtil.bindToLifecycle(this))
                            .subscribe(new ApiCallback<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onFinish() {
                                    ProgressDialog.stop();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    // On success the view switches in place to the new-number
                                    // panel; the activity stays open so the new number can be
                                    // bound next.
                                    ToastUtils.show("验证成功，请输入新手机号");
                                    tvTitle.setText("绑定手机号");
                                    linOld.setVisibility(View.GONE);
                                    linNew.setVisibility(View.VISIBLE);
                                }
                            });
                }

                break;
            case R.id.btn_done:     //完成
                newMobile = etMobileNew.getText().toString().trim();
                newCode = etCodeNew.getText().toString().trim();

                // Mirrors the btn_next checks. A blank newCode is kept out by newInputWatcher,
                // which enables btnDone only when both new fields have text.
                if (TextUtils.isEmpty(newMobileArea)) {
                    ToastUtils.show("号码区号不能为空");
                } else if (TextUtils.isEmpty(newMobile)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    ProgressDialog.start();
                    // The body carries the new number under phone, its area under mobileArea and
                    // the code under smsCode.
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", newMobile);
                    params.put("mobileArea", newMobileArea);
                    params.put("smsCode", newCode);
                    UserRepository.getInstance().updateProfile(params)
                            .compose(RxUtil.bindToLifecycle(this))
                            .subscribe(new ApiCallback<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onFinish() {
                                    ProgressDialog.stop();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    // Re-read from UserManager so the update lands on the
                                    // manager's current user rather than the copy taken at start.
                                    User user = UserManager.getInstance().getUser();
                                    if (UserManager.getInstance().getUser() == null) {
                                        return;
                                    }
                                    // Checked before setPhone below, so the toast reflects the
                                    // state before this update: an empty phone means a first
                                    // binding, anything else a change.
                                    if (TextUtils.isEmpty(user.getPhone())) {
                                        ToastUtils.show("绑定手机号成功");
                                    } else {
                                        ToastUtils.show("更换手机号成功");
                                    }
                                    user.setPhone(newMobile);
                                    user.setMobileArea(newMobileArea);
                                    // Storing the user and posting UserEvent lets subscribers such
                                    // as UserInfoActivity redraw before finish closes this screen.
                                    UserManager.getInstance().setUser(user);
                                    EventBus.getDefault().post(new UserEvent());
                                    finish();
                                }
                            });
                }
                break;

        }
    }

    /**
     * On each change, enables btnDone only if both new-number fields are non-blank after trimming.
     * For example, a phone typed with the code left as spaces keeps it disabled.
     */
    TextWatcher newInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etMobileNew.getText().toString().trim()) && !TextUtils.isEmpty(etCodeNew.getText().toString().trim())) {
                btnDone.setEnabled(true);
            } else {
                btnDone.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shows the stored area with a leading plus, so area 86 displays as +86, and fills in the
     * stored phone; with no user both views keep their layout text.
     */
    private void setOldView() {
        if (user != null) {
            tvMobileArea.setText("+" + user.getMobileArea());
            etMobile.setText(user.getPhone());
        }
        // Runs even without a user, so the old number can never be typed in.
        etMobile.setEnabled(false); //原手机号不可修改
        // Sets btnNext from whether the trimmed code is non-empty; a code of only spaces keeps it
        // disabled.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both new-number fields share one watcher, so an edit to either re-checks the pair.
     */
    private void setNewView() {
        etMobileNew.addTextChangedListener(newInputWatcher);
        etCodeNew.addTextChangedListener(newInputWatcher);
    }

    /**
     * Disables tvGetcode when the countdown is subscribed and shows each emitted value with an s
     * suffix. On completion it re-enables the view with the re-get label; on error it resets to
     * the get-code label. The subscription is tied to this activity through
     * RxUtil.bindToLifecycle.
     */
    private void sendCode() {
        RxUtil.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                tvGetcode.setEnabled(false);
            }
        }).compose(RxUtil.bindToLifecycle(this)).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long value) {
                tvGetcode.setText(value + "s");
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
     * Same countdown as sendCode but driving tvGetcodeNew, so the two panels' timers run
     * independently.
     */
    private void sendCodeNew() {
        RxUtil.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                tvGetcodeNew.setEnabled(false);
            }
        }).compose(RxUtil.bindToLifecycle(this)).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long value) {
                tvGetcodeNew.setText(value + "s");
            }

            @Override
            public void onError(Throwable e) {
                tvGetcodeNew.setText(R.string.get_code);
                tvGetcodeNew.setEnabled(true);
            }

            @Override
            public void onComplete() {
                tvGetcodeNew.setText(R.string.reget_code);
                tvGetcodeNew.setEnabled(true);
            }
        });
    }
}
