/*
 * Bottom dialog that lets the user stake coins on one option of a bet group. It shows the option
 * name, its rate, the user's balance and a projected payout, and takes an amount that is typed or
 * picked from a grid of presets. On setup it requests the option's limits from LiveRepository.
 * That response also carries the current rate; a rate that differs from the one shown sets
 * rateChanged, restyles the confirm button and flashes an up or down arrow. Confirming runs
 * payBet, which checks balance, then maximum, then minimum, and rewrites the field and stops at
 * the first breach; doBet then submits the stake with the rateChanged flag. In landscape the field
 * cannot take focus, and a BetPayLandDialog given the same EditText collects input and calls back
 * into payBet.
 */
package com.pridatra.app.ui.dialog;

import android.animation.Animator;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.pridatra.app.tools.FlashHelper;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.ViewUtils;
import com.pridatra.app.ui.activity.user.BuyBambooActivity;
import com.pridatra.app.ui.adapter.BetPayAdapter;
import com.pridatra.app.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BetPayDialog extends BaseDialog {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    BetPayAdapter betPayAdapter;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_amount)
    EditText etAmount;

    /**
     * Labels for the preset grid, filled once in initViewAndData. The last entry "max" is a
     * keyword, not a number, and the click listener handles it separately.
     */
    List<String> amountPresets = new ArrayList<>();
    BetGroup betGroup;
    //当前轮次下注选项
    BetGroup.ItemsBean betItem;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_award)
    TextView tvAward;
    /**
     * Null until getLimit succeeds. While it is null, the limit checks in payBet and the cap on
     * the max preset are skipped.
     */
    BetLimit betLimit;
    @BindView(R.id.lin_root)
    LinearLayout linRoot;
    /**
     * Parsed value of the amount field, kept current by the text watcher and 0 when the field is
     * empty. It drives the confirm button's enabled state and the payout figure.
     */
    int inputAmount = 0;

    BetPayLandDialog landDialog;
    //倍率是否已变化
    boolean rateChanged = false;
    LiveRoom liveRoom;
    /**
     * Set once in initViewAndData and used to route taps on the amount field to the landscape
     * input dialog.
     */
    boolean landscape = false;
    /**
     * Optional, and called only after the server reports a successful bet.
     */
    OnBetResultListener betResultListener;

    public interface OnBetResultListener {
        void onSuccess();
    }

    /**
     * Only stores the arguments, because views are not bound yet, so all view work waits for
     * initViewAndData.
     */
    public BetPayDialog(LiveRoom liveRoom, BetGroup betGroup, BetGroup.ItemsBean item) {
        this.liveRoom = liveRoom;
        this.betGroup = betGroup;
        betItem = item;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_bet_pay;
    }

    @Override
    public void initViewAndData() {
        // The adapter is created at the end of setup, so a non-null adapter means setup already
        // ran. Returning here avoids a second text watcher, a second item decoration and
        // duplicated presets.
        if (betPayAdapter != null) {
            return;
        }

        // Only an exact SCREEN_ORIENTATION_LANDSCAPE request counts; any other requested
        // orientation gets the bottom portrait layout.
        landscape = getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Window w = getDialog().getWindow();
        w.setDimAmount(0);
        if (landscape) {
            WindowManager.LayoutParams params = w.getAttributes();
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            params.width = ViewUtils.getDimension(R.dimen.dp_420);
            w.setAttributes(params);
            // The field is made non-focusable but clickable, so a tap reaches onViewClicked
            // instead of raising the keyboard, and the landscape dialog takes the input.
            etAmount.setFocusable(false);
            etAmount.setClickable(true);
        } else {
            WindowManager.LayoutParams params = w.getAttributes();
            params.gravity = Gravity.BOTTOM;
            w.setAttributes(params);
        }
        // Runs before the watcher is attached, so this first pass sees inputAmount as 0 and the
        // confirm button starts disabled.
        setupItem();

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = etAmount.getText().toString().trim();
                if (!TextUtils.isEmpty(amount)) {
                    inputAmount = Integer.parseInt(amount);
                } else {
                    inputAmount = 0;
                }

                // Confirm is enabled only for a positive amount while the group status is 1; any
                // other status keeps it disabled, whatever is typed.
                if (inputAmount > 0 && betGroup.getStatus() == 1) {
                    tvSure.setEnabled(true);
                } else {
                    tvSure.setEnabled(false);
                }

                // The balance turns red when the amount exceeds the user's total coin or no user
                // is loaded. For example, with a balance of 120, an input of 200 shows red and an
                // input of 100 shows black.
                if (UserManager.getInstance().getUser() != null &&
                        inputAmount <= UserManager.getInstance().getUser().getTotalCoin()
                ) {
                    tvBalance.setTextColor(ColorUtils.getColor(R.color.text_black));
                } else {
                    tvBalance.setTextColor(ColorUtils.getColor(R.color.text_red));
                }
                // Projected payout is rate times amount; for example, a rate of 2.5 and 200 coins
                // show the formatted value of 500.
                tvAward.setText(CommonUtil.formatDouble(betItem.getRate() * inputAmount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Three columns with 12dp gaps, so the six presets fill two rows.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.addItemDecoration(new GridItemDecoration(3, CommonUtil.dp2px(getContext(), 12), false));
        amountPresets.add("5");
        amountPresets.add("50");
        amountPresets.add("200");
        amountPresets.add("1000");
        amountPresets.add("5000");
        amountPresets.add("max");
        betPayAdapter = new BetPayAdapter(amountPresets);
        betPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Preset taps do nothing for a logged-out user, which is why getUser below is only
                // read after this check.
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                String inputValue = amountPresets.get(position);
                // The max preset fills the full balance, capped at the limit's maximum and
                // truncated to an int. For example, a balance of 7350.8 with maxBet 5000 fills
                // 5000, and a balance of 320.6 with no limit loaded fills 320.
                if (TextUtils.equals(inputValue, "max")) {
                    double maxBalance = UserManager.getInstance().getUser().getTotalCoin();
                    if (betLimit != null && maxBalance > betLimit.getMaxBet()) {
                        maxBalance = betLimit.getMaxBet();
                    }
                    // Setting the text fires the watcher, which updates inputAmount, the button
                    // and the payout. The next line moves the cursor to the end.
                    etAmount.setText(String.valueOf((int) maxBalance));
                    etAmount.setSelection(etAmount.getText().toString().trim().length());
                } else {
                    etAmount.setText(inputValue);
                    etAmount.setSelection(etAmount.getText().toString().trim().length());
                }

            }
        });
        rvList.setAdapter(betPayAdapter);
        // Starts the limit request; when it succeeds it updates the rate and calls setupItem
        // again.
        getLimit();
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @OnClick({R.id.tv_balance, R.id.tv_sure, R.id.lin_root, R.id.et_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_amount:
                // In portrait the field takes focus normally, so a tap needs no extra handling.
                if (landscape) {
                    showLandInput();
                }

                break;
            case R.id.tv_balance:
                BuyBambooActivity.start(getActivity());
                break;
            case R.id.lin_root:
                dismiss();
                break;
            case R.id.tv_sure:
                payBet();
                break;
        }
    }

    public void showLandInput() {
        // The landscape dialog is created once and reused. Its success callback runs this dialog's
        // payBet, so the checks and the submission happen here.
        if (landDialog == null) {
            landDialog = new BetPayLandDialog(liveRoom, betGroup, betItem, etAmount);
            landDialog.setOnBetResultListener(new BetPayLandDialog.OnBetResultListener() {
                @Override
                public void onSuccess() {
                    payBet();
                }
            });
        }
        // Prevents showing the same landscape dialog twice.
        if (landDialog.isShowing()) {
            return;
        }

        landDialog.show(getFragmentManager());
    }

    private void payBet() {
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请先输入金额");
            return;
        }
        //投注额不能超出用户余额，超出则提示
        int betCount = Integer.parseInt(amount);
        // The balance check comes first and is skipped when no user is loaded. An amount over the
        // balance is replaced by the balance as an int and nothing is sent; for example, a balance
        // of 80.5 and an input of 100 rewrites the field to 80.
        if (UserManager.getInstance().getUser() != null &&
                betCount > UserManager.getInstance().getUser().getTotalCoin()
        ) {
            ToastUtils.show("投注额已超出您的余额");
            tvBalance.setTextColor(ColorUtils.getColor(R.color.text_red));
            etAmount.setText(String.valueOf((int) UserManager.getInstance().getUser().getTotalCoin()));
            return;
        }

        tvBalance.setTextColor(ColorUtils.getColor(R.color.text_gray_drak));
        //不能高于最大限额或低于最小限额，超出则自动变为最大或最小限额
        if (betLimit != null && betCount > betLimit.getMaxBet()) {
            ToastUtils.show("输入数量超过最大预言额");
            etAmount.setText(String.valueOf(betLimit.getMaxBet()));
            etAmount.setSelection(etAmount.getText().toString().trim().length());
            return;
        }
        // For example, minBet 10 and an input of 3 rewrite the field to 10.
        if (betLimit != null && betCount < betLimit.getMinBet()) {
            ToastUtils.show("输入数量小于最小预言额");
            etAmount.setText(String.valueOf(betLimit.getMinBet()));
            etAmount.setSelection(etAmount.getText().toString().trim().length());
            return;
        }

        // Reached only when every check passed, or was skipped because no user or no limit was
        // loaded.
        doBet(betCount);
    }

    public void setOnBetResultListener(OnBetResultListener betResultListener) {
        this.betResultListener = betResultListener;
    }

    private void showInput(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Redraws the labels from betItem and the current user, and does nothing when no user is
     * loaded. It runs at setup and after each limit response, and it is public, so callers can
     * re-run it after the item's rate or the group's status changes.
     */
    public void setupItem() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }

        UserManager.getInstance().getUser().getTotalCoin();
        tvBalance.setText(CommonUtil.formatDouble(UserManager.getInstance().getUser().getTotalCoin()));
        tvName.setText(betItem.getValue());
        //如果旧的倍率和新的不一致
        String oldScale = tvScale.getText().toString().trim();
        // Compares the new rate with the text already on screen. The empty first pass never flags
        // a change; a shown value of 1.9 with a new rate of 2.1 sets rateChanged.
        if (!TextUtils.isEmpty(oldScale) && !TextUtils.equals(String.valueOf(betItem.getRate()), oldScale)) {
            rateChanged = true;
        }
        tvScale.setText(String.valueOf(betItem.getRate()));
        // Same enabling rule as the text watcher, so a status change takes effect without new
        // typing.
        tvSure.setEnabled(inputAmount > 0 && betGroup.getStatus() == 1);
        if (betGroup.getStatus() == 1) {
            // A changed rate turns the button red and asks the user to confirm the new rate. The
            // arrow flashes up for a rise and down for a fall; a rate equal to the shown one runs
            // no animation.
            if (rateChanged) {
                tvSure.setBackgroundResource(R.drawable.bg_btn_red);
                tvSure.setTextColor(ColorUtils.getColor(R.color.white));
                tvSure.setText("确认倍数并预言");
                double oldRate = Double.parseDouble(oldScale);
                if (betItem.getRate() > oldRate) {
                    updateScale(true);
                } else if (betItem.getRate() < oldRate) {
                    updateScale(false);
                }
            } else {
                tvSure.setBackgroundResource(R.drawable.selector_btn_yellow);
                tvSure.setText("预言");
            }
            // Keeps an open landscape dialog in step, but only while the group status is 1.
            if (landDialog != null && landDialog.isShowing()) {
                landDialog.setupItem();
            }
        }

    }

    /**
     * Loads the limits for this option. The response's rate replaces betItem's rate and sets
     * rateChanged when it differs, then setupItem redraws. A failure only shows the error message
     * and leaves betLimit null.
     */
    public void getLimit() {
        LiveRepository.getInstance().getBetLimit(betItem.getItemId())
                .compose(RxUtil.bindToLifecycle(this))
                .subscribeWith(new ApiCallback<BetLimit>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BetLimit data) {
                        betLimit = data;
                        if (betItem.getRate() != data.getRate()) {
                            rateChanged = true;
                        }
                        // betItem is the same object passed to the landscape dialog, so the new
                        // rate is visible there too.
                        betItem.setRate(data.getRate());
                        setupItem();
                    }
                });
    }

    /**
     * Submits the stake with the item id, a 1 or 0 flag for a changed rate, the room's live mode
     * and user id, the group stage and the current rate. The progress dialog started here is
     * stopped in onFinish.
     */
    public void doBet(int betCount) {
        ProgressDialog.start();
        LiveRepository.getInstance().doBet(betCount, betItem.getItemId(), rateChanged ? 1 : 0, liveRoom.getLiveMode(), betGroup.getStage(), betItem.getRate(), liveRoom.getUserId())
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
                    public void onSuccess(BetResult data) {
                        // Only status 1 counts as success: it posts a RefreshWalletEvent, notifies
                        // the listener and closes the dialog. Any other status shows the server's
                        // message and keeps the dialog open for another try, and a null result
                        // does nothing.
                        if (data != null) {
                            if (data.getStatus() == 1) {
                                ToastUtils.show("预言成功");
                                EventBus.getDefault().post(new RefreshWalletEvent());
                                if (betResultListener != null) {
                                    betResultListener.onSuccess();
                                }
                                dismiss();
                            } else {
                                ToastUtils.show(data.getMessage());
                            }
                        }
                    }
                });
    }

    public BetGroup getBetGroup() {
        return betGroup;
    }

    /**
     * Flashes a rate change: green with a down arrow for a fall, red with an up arrow for a rise.
     * When each flicker ends, the arrow hides, the rate goes back to its normal colour, and the
     * payout returns to yellow at full alpha.
     */
    public void updateScale(boolean rising) {
        // Clears any view animation on the arrow before a new flicker starts.
        ivArrow.clearAnimation();
        if (!rising) {
            tvScale.setTextColor(ColorUtils.getColor(R.color.text_green));
            ivArrow.setImageResource(R.drawable.ic_arrow_down_green);
            ivArrow.setVisibility(View.VISIBLE);
            FlashHelper.getInstance().startFlick(ivArrow, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ivArrow.setVisibility(View.GONE);
                    tvScale.setTextColor(ColorUtils.getColor(R.color.color_141519));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            tvAward.setTextColor(ColorUtils.getColor(R.color.text_green));
            FlashHelper.getInstance().startFlick(tvAward, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tvAward.setAlpha(1);
                    tvAward.setTextColor(ColorUtils.getColor(R.color.text_yellow));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // This branch mirrors the falling case, with red instead of green and an up arrow.
            tvScale.setTextColor(ColorUtils.getColor(R.color.text_red));
            ivArrow.setImageResource(R.drawable.ic_arrow_up_red);
            ivArrow.setVisibility(View.VISIBLE);
            FlashHelper.getInstance().startFlick(ivArrow, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ivArrow.setVisibility(View.GONE);
                    tvScale.setTextColor(ColorUtils.getColor(R.color.color_141519));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            tvAward.setTextColor(ColorUtils.getColor(R.color.text_red));
            FlashHelper.getInstance().startFlick(tvAward, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tvAward.setAlpha(1);
                    tvAward.setTextColor(ColorUtils.getColor(R.color.text_yellow));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closes an open landscape dialog as well, so it does not stay on screen after this dialog
        // is gone.
        if (landDialog != null && landDialog.isShowing()) {
            landDialog.dismiss();
        }
    }
}
