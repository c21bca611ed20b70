/*
 * Collects a bet amount for one bet item and mirrors every edit into an EditText supplied by the
 * caller. The confirm button is enabled only while the amount is positive and the bet group status
 * is 1. On open, initViewAndData copies the linked field's text in, fetches the item's min/max
 * limits, and registers a keyboard listener that closes the dialog when the soft keyboard hides.
 * show then focuses the field and raises the keyboard after 300 ms. Confirming checks the amount
 * against the user's coin balance and the fetched limits before dismissing and notifying the
 * listener. doBet separately submits a bet through LiveRepository and posts a wallet refresh over
 * EventBus on success.
 */
package com.pridatra.app.ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.entity.BetLimit;
import com.pridatra.app.entity.BetResult;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.event.RefreshWalletEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.KeyboardChangeListener;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;

import org.greenrobot.eventbus.EventBus;

public class BetPayLandDialog extends BaseDialog {
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Filled by getLimit. It stays null until that request succeeds, and while it is null
     * onViewClicked skips the min/max checks.
     */
    BetLimit betLimit;
    /**
     * Re-parsed from etAmount on every text change, and set to 0 when the field is empty.
     */
    int betAmount = 0;
    /**
     * Rate recorded by the previous setupItem call made while the group status was 1. A value of 0
     * means no rate has been recorded yet, so the first call never restyles the button.
     */
    double lastRate = 0;
    LiveRoom liveRoom;
    BetGroup betGroup;
    BetGroup.ItemsBean betItem;
    OnBetResultListener resultListener;
    /**
     * Created in initViewAndData and destroyed in onDismiss.
     */
    KeyboardChangeListener keyboardListener;
    /**
     * Kept in sync with etAmount. initViewAndData also reads its text to seed etAmount, so it must
     * be non-null when the dialog opens.
     */
    EditText linkedEditText;

    public interface OnBetResultListener {
        void onSuccess();
    }

    public BetPayLandDialog(LiveRoom liveRoom, BetGroup betGroup, BetGroup.ItemsBean betItem, EditText linkedEditText) {
        this.liveRoom = liveRoom;
        this.betGroup = betGroup;
        this.betItem = betItem;
        this.linkedEditText = linkedEditText;
    }

    /**
     * Sends the amount with the item id, a fixed 1, the room's live mode, the group stage, the
     * item rate and the room's user id. The progress dialog started here is stopped in onFinish.
     * Only status 1 counts as success: it toasts, posts RefreshWalletEvent, notifies the listener
     * and dismisses. Any other status toasts the server's message, and a null result does nothing.
     */
    public void doBet(int amount) {
        ProgressDialog.start();
        LiveRepository.getInstance()
                .doBet(amount, betItem.getItemId(), 1, liveRoom.getLiveMode(), betGroup.getStage(), betItem.getRate(), liveRoom.getUserId())
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<BetResult>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show("预言失败，请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }

                    @Override
                    public void onSuccess(BetResult result) {
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                ToastUtils.show("预言成功");
                                EventBus.getDefault().post(new RefreshWalletEvent());

                                if (resultListener != null) {
                                    resultListener.onSuccess();
                                }
                                dismiss();
                            } else {
                                ToastUtils.show(result.getMessage());
                            }
                        }
                    }
                });
    }

    public BetGroup getBetGroup() {
        return betGroup;
    }

    /**
     * Requests the item's bet limits into betLimit. On error only the message is toasted, and
     * betLimit keeps its previous value.
     */
    public void getLimit() {
        LiveRepository.getInstance().getBetLimit(betItem.getItemId()).compose(RxUtil.bindToLifecycle(this))
                .subscribeWith(new ApiCallback<BetLimit>() {
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.show(error.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BetLimit info) {
                        betLimit = info;
                    }
                });
    }

    @Override
    public void initViewAndData() {
        setupItem();

        //输入金额，同步到关联输入框
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trimmed text is mirrored before it is parsed, so clearing the input also
                // clears the linked field.
                String amountStr = etAmount.getText().toString().trim();

                if (linkedEditText != null) {
                    linkedEditText.setText(amountStr);
                }

                if (!TextUtils.isEmpty(amountStr)) {
                    betAmount = Integer.parseInt(amountStr);
                } else {
                    betAmount = 0;
                }

                // For example, "50" with group status 1 enables the button, while "0", an empty
                // field, or any other status disables it.
                if (betAmount > 0 && betGroup.getStatus() == 1) {
                    tvSure.setEnabled(true);
                } else {
                    tvSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //点击Dialog以外的区域关闭
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    CommonUtil.hideInput(getContext(), etAmount);

                    dismiss();
                }

                return false;
            }
        });

        // The watcher is already attached, so this seeding sets betAmount and the button state and
        // writes the trimmed text back to the linked field.
        etAmount.setText(linkedEditText.getText());
        // Puts the cursor at the length of the trimmed text.
        etAmount.setSelection(etAmount.getText().toString().trim().length());

        // Runs asynchronously, so a confirm made before the reply arrives skips the limit checks.
        getLimit();

        keyboardListener = KeyboardChangeListener.create(getActivity());
        // A hidden keyboard closes the dialog, so the input and the dialog disappear together.
        keyboardListener.setKeyboardListener(new KeyboardChangeListener.KeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Depends on initViewAndData having created keyboardListener before any dismissal.
        keyboardListener.destroy();

        super.onDismiss(dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_bet_pay_land;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_input;
    }

    /**
     * Checks run in this order: empty, balance, max, min. The balance check applies only when a
     * user is present. With limits 10..1000 and enough coins, 1500 toasts and the text is replaced
     * by "1000"; through the watcher this updates betAmount and the linked field, and the user
     * must press again.
     */
    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_sure:
                String amountStr = etAmount.getText().toString().trim();

                if (TextUtils.isEmpty(amountStr)) {
                    ToastUtils.show("请先输入金额");
                    return;
                }

                int amount = Integer.parseInt(amountStr);
                //校验帐户余额
                if (UserManager.getInstance().getUser() != null
                        && amount > UserManager.getInstance().getUser().getTotalCoin()) {
                    ToastUtils.show("帐户余额不足");
                    return;
                }

                if (betLimit != null && amount > betLimit.getMaxBet()) {
                    ToastUtils.show("输入数量超过最大预言额");
                    etAmount.setText(String.valueOf(betLimit.getMaxBet()));

                    return;
                } else if (betLimit != null && amount < betLimit.getMinBet()) {
                    ToastUtils.show("输入数量小于最小预言额");
                    etAmount.setText(String.valueOf(betLimit.getMinBet()));

                    return;
                }

                // Once every check passes, the keyboard is hidden, the dialog is dismissed and the
                // listener is notified; this method makes no request of its own.
                CommonUtil.hideInput(getContext(), etAmount);
                dismiss();

                if (resultListener != null) {
                    resultListener.onSuccess();
                }
                break;
        }
    }

    public void setOnBetResultListener(OnBetResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Sets the button's enabled state from the current amount and group status. While the status
     * is 1 and the item rate differs from the last recorded rate, the button turns red with white
     * text and asks the user to confirm the multiplier. The rate is then recorded. Nothing here
     * reverts that styling.
     */
    public void setupItem() {
        if (UserManager.getInstance().getUser() != null) {
            UserManager.getInstance().getUser().getTotalCoin();
        }

        tvSure.setEnabled(betAmount > 0 && betGroup.getStatus() == 1);

        if (betGroup.getStatus() == 1) {
            if (lastRate != 0 && lastRate != betItem.getRate()) {
                tvSure.setBackgroundResource(R.drawable.bg_btn_red);
                tvSure.setTextColor(ColorUtils.getColor(R.color.white));
                tvSure.setText("确认倍数并预言");
            }

            lastRate = betItem.getRate();
        }
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager);

        // The focus and keyboard request runs 300 ms after show. The null checks skip it if the
        // context is gone or etAmount is unbound by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null && etAmount != null) {
                    etAmount.setFocusable(true);
                    etAmount.setFocusableInTouchMode(true);
                    etAmount.requestFocus();

                    CommonUtil.showInput(getContext(), etAmount);
                }
            }
        }, 300);
    }
}
