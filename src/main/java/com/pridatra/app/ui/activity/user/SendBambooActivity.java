/*
 * Lets a signed-in user give coins to another user, identified by phone number. The two input
 * fields and an agreement toggle drive the confirm button's state. Pressing it checks for a bound
 * phone, the agreement, the balance and a minimum of 100. It then sends a validation request,
 * which opens an SMS dialog whose code triggers the give request. The recipient and amount are
 * kept in fields between the click and startGive. The balance is redrawn from UserManager on
 * resume, on UserEvent and after refreshes, and a dot on the title icon follows the server's read
 * status.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.Question;
import com.pridatra.app.entity.SendReadStatus;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.coin.CoinRepository;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.dialog.CommonDialog;
import com.pridatra.app.ui.dialog.SmsVerifyDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendBambooActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvTitle;
    @BindView(R.id.mImg_right1)
    ImageView mImg_right1;

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.iv_msg_dot)
    TextView iv_msg_dot;

    @BindView(R.id.tv_summary)
    TextView tvSummary;

    /**
     * Only reads the user cached in UserManager; it does not fetch, so callers needing fresh
     * numbers first run CommonRequest.getUserInfo.
     */
    private void setupView() {
        User user = UserManager.getInstance().getUser();
        tvBalance.setText(CommonUtil.doubleToAmount(user.getAvailableCoin()));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_send_bamboo;
    }

    /**
     * Passes no extras; everything the screen shows comes from UserManager and the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SendBambooActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initViewAndData() {
        tvTitle.setText("赠送");
        mImg_right1.setImageResource(R.drawable.ic_send_top);
        mImg_right1.setVisibility(View.VISIBLE);

        // Both fields share one watcher, so an edit in either re-evaluates the button.
        etNumber.addTextChangedListener(textWatcher);
        etAmount.addTextChangedListener(textWatcher);

        setupView();
        // The read status is requested once per initialization; later changes to the dot come from
        // local calls.
        getReadStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cached balance each time the screen returns to the foreground.
        setupView();
    }

    /**
     * Runs on the main thread because it touches views, and only fires while this activity is
     * registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        setupView();
    }

    /**
     * Only onTextChanged does work; each keystroke in either field recomputes the button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Three states. With both fields filled and agreement selected, the button is enabled with the
     * amount in its label, e.g. 500 gives "立即赠送（500金币）". With both filled but no agreement, it is
     * still enabled but gray, so a press reaches the agreement hint. Otherwise it is disabled.
     * Input that is only whitespace counts as empty because of trim.
     */
    private void updateBtnState() {

        if (etAmount.getText().toString().trim().length() > 0 && etNumber.getText().toString().trim().length() > 0 && ivAgree.isSelected()) {
            btnSure.setEnabled(true);
            btnSure.setText("立即赠送（" + etAmount.getText().toString().trim() + "金币）");
            btnSure.setBackgroundResource(R.drawable.bg_btn_normal);
        } else if (etAmount.getText().toString().trim().length() > 0 && etNumber.getText().toString().trim().length() > 0 && !ivAgree.isSelected()) {
            btnSure.setEnabled(true);
            btnSure.setText("立即赠送");
            btnSure.setBackgroundResource(R.drawable.bg_gray_solid_radius_6);
        } else {
            btnSure.setEnabled(false);
            btnSure.setText("立即赠送");
            btnSure.setBackgroundResource(R.drawable.bg_gray_solid_radius_6);
        }
    }

    public void showDot() {
        iv_msg_dot.setVisibility(View.VISIBLE);
    }

    public void hideDot() {
        iv_msg_dot.setVisibility(View.GONE);
    }

    public void getReadStatus() {
        CoinRepository.getInstance()
                .getGiveRead()
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<SendReadStatus>() {

                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(SendReadStatus res) {
                        if (res != null) {
                            // Either flag equal to 1 shows the dot; a null response leaves the dot
                            // as it was.
                            if (res.getGIVE() == 1 || res.getGIVEN() == 1) {
                                showDot();
                            } else {
                                hideDot();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Written only by the confirm click, just before getVaid. startGive reads them later, after
     * the SMS dialog returns.
     */
    String recipientPhone;
    int amount;

    /**
     * Asks the server to validate the give behind a progress dialog, which onFinish stops. On
     * success it opens an SmsVerifyDialog for the user's area code and phone, and the entered code
     * goes to startGive. On error it only shows a toast.
     */
    public void getVaid(int amount, String opToken, String recipientPhone) {
        ProgressDialog.start();
        CoinRepository.getInstance()
                .validGive(amount, opToken, recipientPhone)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(String res) {
                        // Without a cached user no dialog is shown, so the flow stops here.
                        User user = UserManager.getInstance().getUser();
                        if (UserManager.getInstance().getUser() == null) {
                            return;
                        }

                        if (UserManager.getInstance().getUser() != null) {
                            final SmsVerifyDialog smsVerifyDialog = new SmsVerifyDialog(user.getMobileArea(), user.getPhone());
                            smsVerifyDialog.setOnResultListener(new SmsVerifyDialog.OnResultListener() {
                                @Override
                                public void onSuccess(String code) {
                                    startGive(code);
                                }
                            });
                            smsVerifyDialog.show(SendBambooActivity.this.getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }
                });
    }


    /**
     * Sends the give with the stored amount and recipient plus the SMS code. On success it resets
     * the form, shows the dot, refreshes user info before redrawing the balance, and opens the
     * records screen with 1.
     */
    public void startGive(String code) {

        ProgressDialog.start();
        CoinRepository.getInstance()
                .startGive(amount, null, recipientPhone, code)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(String res) {
                        ToastUtils.show("已发起" + amount + "金币的赠送");
                        // Each clear fires the watcher, so the button is already disabled before
                        // the agreement is reset below, and no extra updateBtnState call is
                        // needed.
                        etAmount.setText("");
                        etNumber.setText("");
                        ivAgree.setSelected(false);
                        // A new give means there is a new record, so the dot is shown without
                        // asking the server.
                        showDot();
                        CommonRequest.getUserInfo(SendBambooActivity.this, false, new CommonRequest.OnSuccessListener() {
                            @Override
                            public void onSuccess() {
                                setupView();
                            }
                        });
                        SendRecordActivity.start(SendBambooActivity.this, 1);
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_balance, R.id.mImg_right1, R.id.btn_sure, R.id.iv_agree, R.id.tv_agree, R.id.tv_summary, R.id.mImgQus})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
               break;
            case R.id.tv_balance:

                // Tapping the balance fetches user info and redraws it only once the fetch
                // succeeds.
                CommonRequest.getUserInfo(this, true, new CommonRequest.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        setupView();
                    }
                });
                break;
            case R.id.mImg_right1:
                // Opens the records screen with 0, where startGive passes 1.
                SendRecordActivity.start(this, 0);
                // The dot stays hidden until getReadStatus or a new give shows it again.
                hideDot();
                break;
            case R.id.mImgQus: {
                // Both help entries build a Question in place and show it in
                // QuestionDetailActivity.
                Question question = new Question();
                question.setTitleLevel1("观众问题");
                question.setTitleLevel2("什么是已解锁金币");
                question.setContent("已解锁的金币是会员可用于投注，竞猜，赠送，消费的金币；相反如果赠送流程未结束，涉及的金币数量将会被锁定（冻结）");
                QuestionDetailActivity.start(this, question);
                break;
            }
            case R.id.tv_summary: {
                Question question = new Question();
                question.setTitleLevel1("观众问题");
                question.setTitleLevel2("如何赠送金币");
                question.setContent("第一步：请您在右上角点击进入【个人中心】-【我的钱包】-【赠送金币】，输入赠送对象手机号、赠送金币数量后，点击发起赠送。发起赠送后，金币将被锁定，直至赠送完成或赠送取消。 \n第二步：发起赠送后，记得通知获赠方于【赠送管理】中，点击【接受赠送】或【取消赠送】以接受或拒绝您的金币赠送。 \n第三步：若获赠方接受了您的金币赠送，请您于【赠送管理】中点击【确认赠送】，完成赠送；若获赠方拒绝了您的金币赠送，该笔赠送取消，金币会返回至您的钱包。\n\n如果赠送过程中有任何问题，您可以通过【个人中心】-【客服咨询】联系人工客服，也可以添加QQ12345678加入交流群。");
                QuestionDetailActivity.start(this, question);
                break;
            }
            case R.id.iv_agree:
            case R.id.tv_agree:
                // Toggling the agreement does not change text, so the watcher does not run and the
                // button must be updated here.
                ivAgree.setSelected(!ivAgree.isSelected());
                updateBtnState();
                break;
            case R.id.btn_sure:

                // Checks run in order: a user is present, a phone is bound, the agreement is
                // selected, then the numbers are checked.
                if (UserManager.getInstance().getUser() == null) {
                    return;
                }
                // The SMS step needs a phone, so a user without one gets a dialog whose confirm
                // button opens UpdateMobileActivity through SendBambooActivityConfirmListener.
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getPhone())) {
                    new CommonDialog.Builder()
                            .setTitle("您的手机还未绑定")
                            .setMessage("绑定手机号后才可以赠送好友金币")
                            .setCancelBtn("取消", null)
                            .setConfirmBtn("前往", new SendBambooActivityConfirmListener(this))
                            .build()
                            .show(getSupportFragmentManager());
                    return;
                }

                if (!ivAgree.isSelected()) {
                    // Flashes the agreement label orange for 500 ms as the only hint, then
                    // restores gray.
                    tvAgree.setTextColor(ColorUtils.getColor(R.color.color_FFA902));
                    tvAgree.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvAgree.setTextColor(ColorUtils.getColor(R.color.color_999999));
                        }
                    }, 500);
                    return;
                }

                recipientPhone = etNumber.getText().toString().trim();
                amount = Integer.parseInt(etAmount.getText().toString().trim());

                User user = UserManager.getInstance().getUser();
                // Example with an available balance of 250: entering 300 stops here with a toast;
                // entering 50 passes and is then caught by the minimum check.
                if (amount > user.getAvailableCoin()) {
                    ToastUtils.show("已解锁金币余额不足");
                    return;
                }

                if (amount < 100) {
                    ToastUtils.show("最少赠送100金币");
                    // The field is reset to the minimum, which also relabels the button through
                    // the watcher, so the next press can go through.
                    etAmount.setText("100");
                    return;
                }

                // The token argument is null on this path.
                getVaid(amount, null, recipientPhone);

                break;
        }
    }
}
