/*
 * Shows the signed-in user's account settings and handles the phone, password, Alipay, WeChat and
 * QQ rows plus logout. setUpView draws each row's status from the User cached in UserManager and
 * runs on every onResume, so changes made on screens opened from here appear on return. Row clicks
 * read that same User to choose between bind, unbind or nothing, and unbinding and logout first
 * ask for confirmation. Each server call starts ProgressDialog and stops it in onFinish. A
 * successful bind reloads the user from the server, while a successful unbind edits the cached
 * User locally.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.AuthInfo;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.LogoutEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.Constant;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.alipay.Alipay;
import com.pridatra.app.ui.activity.login.ForgetPwdActivity;
import com.pridatra.app.ui.dialog.CommonDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 设置
 */
public class UserSettingActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvTitle;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.lin_mobile)
    LinearLayout linMobile;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_password_state)
    TextView tvPasswordState;
    @BindView(R.id.lin_password)
    LinearLayout linPassword;
    @BindView(R.id.tv_alipay_state)
    TextView tvAlipayState;
    @BindView(R.id.lin_alipay)
    LinearLayout linAlipay;
    @BindView(R.id.tv_wechat_state)
    TextView tvWechatState;
    @BindView(R.id.lin_wechat)
    LinearLayout linWechat;
    @BindView(R.id.tv_qq_state)
    TextView tvQqState;
    @BindView(R.id.lin_qq)
    LinearLayout linQq;
    @BindView(R.id.lin_logout)
    LinearLayout linLogout;

    @Override
    public int getLayout() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initViewAndData() {
        tvTitle.setText("设置");
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in initViewAndData updates the rows each time the screen
        // comes back to the front, for instance after the phone number was changed.
        super.onResume();
        setUpView();
    }

    public void setUpView() {
        User user = UserManager.getInstance().getUser();
        // With no cached user, the rows keep whatever text they already had.
        if (user == null) {
            return;
        }
        tvIdentify.setText(String.valueOf(user.getPandaCode()));
        tvMobile.setText(TextUtils.isEmpty(user.getPhone()) ? "未绑定" : user.getPhone());
        // A password value of 1 means a password is set and the row offers a change; any other
        // value shows "not set".
        tvPasswordState.setText(user.getPassword() == 1 ? "修改" : "未设置");
        tvAlipayState.setText(TextUtils.isEmpty(user.getAlipay()) ? "未绑定" : "已绑定");
        tvWechatState.setText(TextUtils.isEmpty(user.getWechat()) ? "未绑定" : "已绑定");
        tvQqState.setText(TextUtils.isEmpty(user.getQq()) ? "未绑定" : "已绑定");
    }

    /**
     * Cancel has no listener, so it only closes the dialog; CommonDialog runs the confirm listener
     * and then dismisses.
     */
    private void showConfirm(String message, View.OnClickListener listener) {
        new CommonDialog.Builder()
                .setTitle("提示")
                .setMessage(message)
                .setCancelBtn("取消", null)
                .setConfirmBtn("确定", listener)
                .build()
                .show(getSupportFragmentManager());
    }

    @OnClick({R.id.iv_back, R.id.lin_mobile, R.id.lin_password, R.id.lin_alipay, R.id.lin_wechat, R.id.lin_qq, R.id.lin_logout})
    public void onViewClicked(View view) {
        // Back is handled before the user lookup, so it still works when no user is cached.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
            return;
        }
        User user = UserManager.getInstance().getUser();
        // Every other row needs the cached user, so a click with no user is ignored.
        if (user == null) return;
        switch (view.getId()) {
            case R.id.lin_mobile:
                startActivity(new Intent(this, UpdateMobileActivity.class));
                break;
            case R.id.lin_password:
                // The last argument is true when the password flag is not 1, that is, when no
                // password is set yet.
                ForgetPwdActivity.start(this, user.getMobileArea(), user.getPhone(), user.getPassword() != 1);
                break;
            case R.id.lin_alipay:
                // Alipay can only be bound from this row; when an account is already bound, the
                // click does nothing.
                if (TextUtils.isEmpty(user.getAlipay())) bindAlipay();
                break;
            case R.id.lin_wechat:
                if (TextUtils.isEmpty(user.getWechat())) {
                    bindWechat();
                } else {
                    showConfirm("确定解除微信绑定吗？", new UserSettingActivityUnbindWechatListener(this));
                }
                break;
            case R.id.lin_qq:
                // QQ offers only unbinding; when no QQ account is bound, the click does nothing.
                if (!TextUtils.isEmpty(user.getQq())) {
                    showConfirm("确定解除QQ绑定吗？", new UserSettingActivityUnbindQqListener(this));
                }
                break;
            case R.id.lin_logout:
                showConfirm("确定退出登录吗？", new UserSettingActivityLogoutListener(this));
                break;
        }
    }

    private void bindWechat() {
        // The installed-app check comes first, so no auth request is sent when WeChat is missing.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WX_APPId);
        if (!CommonUtil.isWeixinExist(api, getApplicationContext())) {
            ToastUtils.show("请安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The "bind" state travels with the auth request; this method only sends the request and
        // does not wait for a reply.
        req.state = "bind";
        api.sendReq(req);
    }

    private void bindAlipay() {
        ProgressDialog.start();
        // Two steps: fetch the auth string from the server, then hand it to the Alipay SDK; the
        // progress dialog belongs to the server fetch and is stopped in this callback's onFinish.
        UserRepository.getInstance().alipayAuthInfo().compose(RxUtil.<AuthInfo>bindToLifecycle(this)).subscribe(new ApiCallback<AuthInfo>() {
            @Override
            public void onFinish() {
                ProgressDialog.stop();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(AuthInfo info) {
                new Alipay().authV2(UserSettingActivity.this, info.getAuthInfo(), new Alipay.OnPayListener() {
                    @Override
                    public void onSuccess(String result) {
                        Map<String, String> auth = new HashMap<>();
                        // The SDK result is parsed as &-separated key=value pairs. The split limit
                        // of 2 keeps any '=' inside a value, and a pair with no '=' maps to an
                        // empty string; for example "auth_code=A1&user_id=7" gives auth_code A1
                        // and user_id 7.
                        for (String pair : result.split("&")) {
                            String[] kv = pair.split("=", 2);
                            auth.put(kv[0], kv.length > 1 ? kv[1] : "");
                        }
                        // auth_code is sent as the token and user_id as the openId; a key that is
                        // absent from the result is passed as null.
                        platformBind(auth.get("auth_code"), auth.get("user_id"), "ALIPAY");
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }
        });
    }

    public void platformBind(String token, String openId, String platformName) {
        ProgressDialog.start();
        UserRepository.getInstance().platformBind(token, openId, platformName).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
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
                ToastUtils.show("绑定成功");
                // Instead of patching the cached User, the full user info is requested again, with
                // setUpView passed as the callback to redraw the rows.
                CommonRequest.getUserInfo(UserSettingActivity.this, false, UserSettingActivity.this::setUpView);
            }
        });
    }

    public void platformUnbind(String platformName) {
        ProgressDialog.start();
        UserRepository.getInstance().platformUnbind(platformName).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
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
                User user = UserManager.getInstance().getUser();
                if (user == null) return;
                // Any platform name other than "WECHAT" clears the QQ field.
                if (TextUtils.equals(platformName, "WECHAT")) {
                    user.setWechat(null);
                } else {
                    user.setQq(null);
                }
                // The edited user is stored back before setUpView, so the redraw reads the cleared
                // field.
                UserManager.getInstance().setUser(user);
                ToastUtils.show("解绑成功");
                setUpView();
            }
        });
    }

    public void logout() {
        ProgressDialog.start();
        UserRepository.getInstance().logout().compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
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
                // LogoutEvent is posted before finish so subscribers learn of the logout as this
                // screen closes; on error the screen stays open and only a toast appears.
                EventBus.getDefault().post(new LogoutEvent());
                finish();
            }
        });
    }
}
