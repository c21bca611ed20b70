/*
 * Dialog that lets a viewer pick one of eight slots in a live room and send gifts with a
 * tap-and-hold combo. A first tap on a slot moves the highlight through unSelected and
 * setSelected. A second tap opens a popup that sends one gift at once. After that, each touch or
 * held press on the popup's button raises a shared count and reports it through sendGift with flag
 * 1. Posted runnables drive the hold: ClickingRunnable starts a 100 ms repeat of GiftSendRunnable
 * after a 500 ms hold, and ComboStartRunnable ends the combo one second after the last hit. When
 * the one-loop animation finishes the popup closes, and its dismiss listener reports the final
 * count with flag 2, while the eighth slot instead opens SendNoticeDialog and posts a notice
 * costing 200 coins.
 */
package com.pridatra.app.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.entity.User;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.live.LiveRepository;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.ViewUtils;
import com.pridatra.app.ui.activity.user.BuyBambooActivity;

/**
 * Keeps the highlighted slot, the press flags and the runnables of the current popup as fields, so
 * one combo is tracked at a time; liveRoom supplies the room id for every request.
 */
public class RoomGiftDialog extends BaseDialog {

    /**
     * Each slot has an icon, price text, name text and content layout, suffixed 1–7 or unsuffixed
     * for slot 0. setSelected hides the icon and price and writes the cost into the name;
     * unSelected reverses this.
     */
    @BindView(R.id.mImgLian)
    ImageView mImgLian;
    @BindView(R.id.mTvMoney)
    TextView mTvMoney;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mLinContent)
    LinearLayout mLinContent;
    @BindView(R.id.mImgLian1)
    ImageView mImgLian1;
    @BindView(R.id.mTvMoney1)
    TextView mTvMoney1;
    @BindView(R.id.mTvName1)
    TextView mTvName1;
    @BindView(R.id.mLinContent1)
    LinearLayout mLinContent1;
    @BindView(R.id.mImgLian2)
    ImageView mImgLian2;
    @BindView(R.id.mTvMoney2)
    TextView mTvMoney2;
    @BindView(R.id.mTvName2)
    TextView mTvName2;
    @BindView(R.id.mLinContent2)
    LinearLayout mLinContent2;
    @BindView(R.id.mImgLian3)
    ImageView mImgLian3;
    @BindView(R.id.mTvMoney3)
    TextView mTvMoney3;
    @BindView(R.id.mTvName3)
    TextView mTvName3;
    @BindView(R.id.mLinContent3)
    LinearLayout mLinContent3;
    @BindView(R.id.mImgLian4)
    ImageView mImgLian4;
    @BindView(R.id.mTvMoney4)
    TextView mTvMoney4;
    @BindView(R.id.mTvName4)
    TextView mTvName4;
    @BindView(R.id.mLinContent4)
    LinearLayout mLinContent4;
    @BindView(R.id.mImgLian5)
    ImageView mImgLian5;
    @BindView(R.id.mTvMoney5)
    TextView mTvMoney5;
    @BindView(R.id.mTvName5)
    TextView mTvName5;
    @BindView(R.id.mLinContent5)
    LinearLayout mLinContent5;
    @BindView(R.id.mImgLian6)
    ImageView mImgLian6;
    @BindView(R.id.mTvMoney6)
    TextView mTvMoney6;
    @BindView(R.id.mTvName6)
    TextView mTvName6;
    @BindView(R.id.mLinContent6)
    LinearLayout mLinContent6;
    @BindView(R.id.mImgLian7)
    ImageView mImgLian7;
    @BindView(R.id.mTvMoney7)
    TextView mTvMoney7;
    @BindView(R.id.mTvName7)
    TextView mTvName7;
    @BindView(R.id.mLinContent7)
    LinearLayout mLinContent7;
    /**
     * Shows the coin balance formatted by CommonUtil.doubleToAmount in setMoney; tapping it opens
     * the recharge screen.
     */
    @BindView(R.id.mtvMoney)
    TextView mtvMoney;

    /**
     * Frame of slot 0; the following frames belong to slots 1–6 in order. While its popup is open
     * the slot's frame is INVISIBLE, and it is shown again on finish or dismiss.
     */
    @BindView(R.id.mFlLove)
    FrameLayout mFlLove;
    @BindView(R.id.mFlpear)
    FrameLayout mFlpear;
    @BindView(R.id.mFlBbt)
    FrameLayout mFlBbt;
    @BindView(R.id.mFlMeigui)
    FrameLayout mFlMeigui;
    @BindView(R.id.mFlReqiqiu)
    FrameLayout mFlReqiqiu;
    @BindView(R.id.mFlMojing)
    FrameLayout mFlMojing;
    @BindView(R.id.mFlJianianhua)
    FrameLayout mFlJianianhua;
    @BindView(R.id.mFlNotice)
    FrameLayout mFlNotice;
    /**
     * Index 0–7 of the highlighted slot. A tap on the slot at this index opens its popup or notice
     * dialog, and a tap on any other slot moves the highlight.
     */
    private int checkedPos = 0;
    /**
     * Set by getGiftNum from the balance and the slot price; goSendGift refuses a hit once the
     * count reaches it.
     */
    private int giftMaxNum = 0;  // 能发送礼物最大数量
    /**
     * Number of 200-coin notices the balance covers; below 1, the notice slot only shows the
     * insufficient-balance toast.
     */
    private int noTiceMaxnum = 0;

    /**
     * Clickable containers of slots 0–7, also used as popup anchors and as the views whose message
     * queue runs the combo runnables.
     */
    @BindView(R.id.mlinGift)
    LinearLayout mlinGift;
    @BindView(R.id.mlinGift1)
    LinearLayout mlinGift1;
    @BindView(R.id.mlinGift2)
    LinearLayout mlinGift2;
    @BindView(R.id.mlinGift3)
    LinearLayout mlinGift3;
    @BindView(R.id.mlinGift4)
    LinearLayout mlinGift4;
    @BindView(R.id.mlinGift5)
    LinearLayout mlinGift5;
    @BindView(R.id.mlinGift6)
    LinearLayout mlinGift6;
    @BindView(R.id.mlinGift7)
    LinearLayout mlinGift7;
    /**
     * Room whose id is sent with every gift and notice request.
     */
    private LiveRoom liveRoom;

    public RoomGiftDialog(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_room_gift;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom_noFloating;
    }

    /**
     * Created once and reused; each showPopwindow call replaces its content view and dismiss
     * listener.
     */
    PopupWindow giftPopup;
    /**
     * These four runnables are rebuilt per popup so they capture that popup's views and count.
     * Pending posts are removed by reference, so the fields must point at the instances that were
     * posted.
     */
    ClickingRunnable clickingRunnable;
    GiftSendRunnable giftSendRunnable;
    ComboStartRunnable comboStartRunnable;
    ShowNumAndAnimationRunnable showNumRunnable;
    /**
     * True while a finger is down on the popup button; the repeat loop stops reposting once it
     * turns false.
     */
    boolean pressing = false;
    /**
     * False for 500 ms after a milestone image appears; while false, goSendGift skips the
     * milestone check.
     */
    boolean numReady = true;
    /**
     * Set when the count reaches 188; later ACTION_DOWN events are ignored until the next popup
     * resets it.
     */
    boolean specialDone = false;

    /**
     * Removes the window dim. In landscape it anchors the dialog at the bottom right with a fixed
     * dp_420 width, wrapped height and a slide-from-right animation.
     */
    @Override
    public void initViewAndData() {
        Window window = getDialog().getWindow();
        window.setDimAmount(0.0f);

        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.width = ViewUtils.getDimension(R.dimen.dp_420);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
            window.setWindowAnimations(R.style.Dialog_right);
        }


        // The locally held balance is drawn at once, then redrawn after the server request in
        // getMoney succeeds.
        setMoney();

        getMoney();
    }


    /**
     * Clearing pressing stops the hold repeat. Dismissing the popup fires its dismiss listener, so
     * a combo in progress still sends its closing flag-2 report.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        pressing = false;
        if (giftPopup != null) {
            giftPopup.dismiss();
        }

    }

    /**
     * Dismiss, recharge and slot taps share this handler. For slot n the popup gets price index
     * n+1 and that slot's frame; for example, a second tap on mlinGift2 calls showPopwindow with
     * 3, which getGiftNum prices at 0.5 coins.
     */
    @OnClick({R.id.mlinGift, R.id.mImgLian, R.id.mlinGift1, R.id.mImgLian1, R.id.mlinGift2, R.id.mImgLian2, R.id.mlinGift3, R.id.mImgLian3, R.id.mlinGift4, R.id.mImgLian4, R.id.mlinGift5, R.id.mImgLian5, R.id.mlinGift6, R.id.mImgLian6, R.id.mImgright, R.id.mlinGift7, R.id.mImgLian7, R.id.mTvView, R.id.mtvMoney,R.id.mImgRecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvView:
                dismiss();
                break;
            case R.id.mImgright:
            case R.id.mImgRecharge:
            case R.id.mtvMoney:
                BuyBambooActivity.start(getContext());
                break;
            case R.id.mlinGift:
                if (checkedPos == 0) {
                    showPopwindow(view.getContext(), mlinGift, 1, mFlLove);
                } else {
                    unSelected(checkedPos);
                    setSelected(0);
                }
                break;
            case R.id.mlinGift1:
                if (checkedPos == 1) {
                    showPopwindow(view.getContext(), mlinGift1, 2, mFlpear);
                } else {
                    unSelected(checkedPos);
                    setSelected(1);
                }
                break;
            case R.id.mlinGift2:
                if (checkedPos == 2) {
                    showPopwindow(view.getContext(), mlinGift2, 3, mFlBbt);
                } else {
                    unSelected(checkedPos);
                    setSelected(2);
                }
                break;
            case R.id.mlinGift3:
                if (checkedPos == 3) {
                    showPopwindow(view.getContext(), mlinGift3, 4, mFlMeigui);
                } else {
                    unSelected(checkedPos);
                    setSelected(3);
                }
                break;
            case R.id.mlinGift4:
                if (checkedPos == 4) {
                    showPopwindow(view.getContext(), mlinGift4, 5, mFlReqiqiu);
                } else {
                    unSelected(checkedPos);
                    setSelected(4);
                }
                break;
            case R.id.mlinGift5:
                if (checkedPos == 5) {
                    showPopwindow(view.getContext(), mlinGift5, 6, mFlMojing);
                } else {
                    unSelected(checkedPos);
                    setSelected(5);
                }
                break;
            case R.id.mlinGift6:
                if (checkedPos == 6) {
                    showPopwindow(view.getContext(), mlinGift6, 7, mFlJianianhua);
                } else {
                    unSelected(checkedPos);
                    setSelected(6);
                }
                break;
            case R.id.mlinGift7:
                if (checkedPos==7){
                    // Recomputes the allowance from the current balance before checking. For
                    // example, 450 coins gives 450/200 = 2.25, cast to 2, so the notice dialog
                    // opens; 199 coins gives 0 and shows the toast.
                    getNoticeNum();
                    if (noTiceMaxnum < 1){
                        ToastUtils.show("余额不足");
                        return;
                    }
                    new SendNoticeDialog(new SendNoticeDialog.OnNoticeSendListener() {
                        @Override
                        public void OnNoticeSend(String content) {
                            // The notice goes through the gift request with type 8, the entered
                            // text as prop, and flag and count both 1.
                            sendNotice(8, content, 1, 1);
                        }
                    }).show(getFragmentManager());
                }else{
                    unSelected(checkedPos);
                    setSelected(7);

                }

                break;

        }
    }

    /**
     * Converts the balance into how many gifts of price index position it covers, truncating
     * toward zero; indices 1–7 match the 0.1, 0.2, 0.5, 1, 10, 50 and 500 coin labels of slots
     * 0–6. Example: 12.35 coins at index 2 gives 61.75, cast to 61, while at index 6 it gives 0
     * and showPopwindow refuses. An unknown index leaves giftMaxNum unchanged, and with no user
     * nothing changes.
     */
    private void getGiftNum(int position) {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        switch (position) {
            case 1:
                giftMaxNum = (int) (user.getTotalCoin() * 10);
                break;
            case 2:
                giftMaxNum = (int) (user.getTotalCoin() * 5);
                break;
            case 3:
                giftMaxNum = (int) (user.getTotalCoin() / 0.5);
                break;
            case 4:
                giftMaxNum = (int) (user.getTotalCoin() / 1);
                break;
            case 5:
                giftMaxNum = (int) (user.getTotalCoin() / 10);
                break;
            case 6:
                giftMaxNum = (int) (user.getTotalCoin() / 50);
                break;
            case 7:
                giftMaxNum = (int) (user.getTotalCoin() / 500);
                break;
                default:

                    break;

        }
        // Also refreshes the notice allowance, using the same division as getNoticeNum.
        noTiceMaxnum = (int) (user.getTotalCoin() / 200);

    }

    private void getNoticeNum(){
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        noTiceMaxnum = (int) (user.getTotalCoin() / 200);
    }

    /**
     * Closes any open popup first, which fires its dismiss listener and final report, then shows
     * the slot's price view. checkedPos changes only for 0–7.
     */
    private void setSelected(int position) {
        if (giftPopup != null) {
            giftPopup.dismiss();
        }
        switch (position) {
            case 0:
                mLinContent.setVisibility(View.VISIBLE);
                mImgLian.setVisibility(View.GONE);
                mTvMoney.setVisibility(View.GONE);
                mTvName.setText("0.1金币");
                checkedPos = position;
                break;
            case 1:
                mLinContent1.setVisibility(View.VISIBLE);
                mImgLian1.setVisibility(View.GONE);
                mTvMoney1.setVisibility(View.GONE);
                mTvName1.setText("0.2金币");
                checkedPos = position;
                break;
            case 2:
                mLinContent2.setVisibility(View.VISIBLE);
                mImgLian2.setVisibility(View.GONE);
                mTvMoney2.setVisibility(View.GONE);
                mTvName2.setText("0.5金币");
                checkedPos = position;
                break;
            case 3:
                mLinContent3.setVisibility(View.VISIBLE);
                mImgLian3.setVisibility(View.GONE);
                mTvMoney3.setVisibility(View.GONE);
                mTvName3.setText("1金币");
                checkedPos = position;
                break;
            case 4:
                mLinContent4.setVisibility(View.VISIBLE);
                mImgLian4.setVisibility(View.GONE);
                mTvMoney4.setVisibility(View.GONE);
                mTvName4.setText("10金币");
                checkedPos = position;
                break;
            case 5:
                mLinContent5.setVisibility(View.VISIBLE);
                mImgLian5.setVisibility(View.GONE);
                mTvMoney5.setVisibility(View.GONE);
                mTvName5.setText("50金币");
                checkedPos = position;
                break;
            case 6:
                mLinContent6.setVisibility(View.VISIBLE);
                mImgLian6.setVisibility(View.GONE);
                mTvMoney6.setVisibility(View.GONE);
                mTvName6.setText("500金币");
                checkedPos = position;
                break;
            case 7:
                mLinContent7.setVisibility(View.VISIBLE);
                mImgLian7.setVisibility(View.GONE);
                mTvMoney7.setVisibility(View.GONE);
                mTvName7.setText("200金币");
                checkedPos = position;
                break;
            default:
                break;
        }


    }


    /**
     * Restores the slot's icon, price and gift name. It does not touch checkedPos, so callers
     * follow it with setSelected.
     */
    private void unSelected(int position) {
        switch (position) {
            case 0:
                mLinContent.setVisibility(View.GONE);
                mImgLian.setVisibility(View.VISIBLE);
                mTvMoney.setVisibility(View.VISIBLE);
                mTvName.setText("小心心");
                break;
            case 1:
                mLinContent1.setVisibility(View.GONE);
                mImgLian1.setVisibility(View.VISIBLE);
                mTvMoney1.setVisibility(View.VISIBLE);
                mTvName1.setText("大啤酒");
                break;
            case 2:
                mLinContent2.setVisibility(View.GONE);
                mImgLian2.setVisibility(View.VISIBLE);
                mTvMoney2.setVisibility(View.VISIBLE);
                mTvName2.setText("棒棒糖");
                break;
            case 3:
                mLinContent3.setVisibility(View.GONE);
                mImgLian3.setVisibility(View.VISIBLE);
                mTvMoney3.setVisibility(View.VISIBLE);
                mTvName3.setText("玫瑰");
                break;
            case 4:
                mLinContent4.setVisibility(View.GONE);
                mImgLian4.setVisibility(View.VISIBLE);
                mTvMoney4.setVisibility(View.VISIBLE);
                mTvName4.setText("热气球");
                break;
            case 5:
                mLinContent5.setVisibility(View.GONE);
                mImgLian5.setVisibility(View.VISIBLE);
                mTvMoney5.setVisibility(View.VISIBLE);
                mTvName5.setText("墨镜");
                break;
            case 6:
                mLinContent6.setVisibility(View.GONE);
                mImgLian6.setVisibility(View.VISIBLE);
                mTvMoney6.setVisibility(View.VISIBLE);
                mTvName6.setText("嘉年华");
                break;
            case 7:
                mLinContent7.setVisibility(View.GONE);
                mImgLian7.setVisibility(View.VISIBLE);
                mTvMoney7.setVisibility(View.VISIBLE);
                mTvName7.setText("公告");
            default:
                break;
        }


    }

    /**
     * Single path for the popup's gift reports: flag 1 goes with each hit and the running count,
     * flag 2 once on dismiss with the final count.
     */
    private void disPatchClick(int type, String content, int action, int count) {
        sendGift(type, content, action, count);
    }


    /**
     * Checks the balance and sends the first gift immediately. It then builds fresh popup content
     * with the animation, count text, milestone image and red bar, wires the touch and animation
     * callbacks, and places the popup above the tapped slot.
     */
    private void showPopwindow(Context context, View view, int num, FrameLayout frameLayout) {

        getGiftNum(num);
        // With fewer than one affordable gift, no popup opens and no request is made.
        if (giftMaxNum < 1) {
            ToastUtils.show("余额不足");
            return;
        }

        if (giftPopup == null) {
            giftPopup = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.getDimension(R.dimen.dp_190));
        }
        // Reset per popup so the previous combo's milestone state cannot block this one.
        numReady = true;
        specialDone = false;
        // This first send is hit 1, matching hit_num's starting value.
        disPatchClick(num, "", 1, 1);
        CommonUtil.vibrate(getContext());

        // One-element array so the touch listener, runnables and dismiss listener all read and
        // change the same count.
        final int[] hit_num = {1};
        giftPopup.setOutsideTouchable(false);
        giftPopup.setFocusable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_gift_animation, null);
        final SVGAImageView svgaImg1 = layout.findViewById(R.id.svgImg);
        svgaImg1.startAnimation();

        final SVGAImageView loagdingImg = layout.findViewById(R.id.loagdingImg);
        loagdingImg.startAnimation();

        final TextView mTvLoveNum = layout.findViewById(R.id.mTvLoveNum);
        mTvLoveNum.setText(hit_num[0] + "");
        final ImageView mImgShow = layout.findViewById(R.id.mImgShow);
        final View mViewRedBg = layout.findViewById(R.id.mViewRedBg);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the gift pulses until a hit replaces
        // the set in scaleView.
        scaleView(svgaImg1, 1000, -1);
        // INVISIBLE keeps the slot's space, so the row does not shift under the popup.
        frameLayout.setVisibility(View.INVISIBLE);

        if (comboStartRunnable != null) {
            // Drops a still-pending post from the previous popup so it cannot end this combo.
            view.removeCallbacks(comboStartRunnable);
        }
        comboStartRunnable = new ComboStartRunnable(svgaImg1, mViewRedBg);
        // Posted at once, so without any further hit the animation switches to a single loop and
        // the popup closes when that loop finishes.
        view.post(comboStartRunnable);
        clickingRunnable = new ClickingRunnable(
                num, hit_num, mTvLoveNum, mViewRedBg, svgaImg1, view);
        giftSendRunnable = new GiftSendRunnable(
                num, hit_num, mTvLoveNum, mViewRedBg, svgaImg1, view, mImgShow);
        showNumRunnable = new ShowNumAndAnimationRunnable(
                mViewRedBg, mTvLoveNum, mImgShow);

        pressing = false;
        // Down sends one hit and arms ClickingRunnable for 500 ms, and holding past that starts
        // the 100 ms repeat. Up or cancel clears pressing and removes a queued send. Returning
        // true keeps the gesture's later events coming here.
        loagdingImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!specialDone) {
                            pressing = true;
                            // Removing earlier posts keeps a quick second press from leaving two
                            // repeat loops running.
                            view.removeCallbacks(clickingRunnable);
                            view.removeCallbacks(giftSendRunnable);
                            view.postDelayed(clickingRunnable, 500);
                            goSendGift(
                                    num, hit_num, mTvLoveNum, mViewRedBg, svgaImg1, view, mImgShow);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        pressing = false;
                        view.removeCallbacks(giftSendRunnable);
                        break;
                }
                return true;
            }
        });
        svgaImg1.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Only a one-loop run, set by ComboStartRunnable or the 188 milestone, closes the
                // popup; the looping runs restarted by hits never pass this check.
                if (svgaImg1.getLoops() == 1) {
                    loagdingImg.stopAnimation();
                    frameLayout.setVisibility(View.VISIBLE);
                    if (giftPopup != null) {
                        giftPopup.dismiss();
                    }
                    animating = false;
                    // Redraws the shown balance after the combo's sends.
                    getMoney();
                }
            }

            @Override
            public void onRepeat() {

            }

        });
        giftPopup.setContentView(layout);
        giftPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                frameLayout.setVisibility(View.VISIBLE);
                // Reports the final count with flag 2. This runs on every dismissal, whether from
                // the finished animation, setSelected or onDismiss.
                disPatchClick(num, "", 2, hit_num[0]);
            }
        });


        // Centres a dp_90-wide area over the slot and lifts it by dp_80. For example, a slot at x
        // 300 that is 180 px wide, with dp_90 at 90 px, gives x = 300 + 45 = 345.
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        giftPopup.showAtLocation(view, Gravity.NO_GRAVITY,
                loc[0] + (view.getWidth() - ViewUtils.getDimension(R.dimen.dp_90)) / 2, loc[1] - ViewUtils.getDimension(R.dimen.dp_80));


    }

    /**
     * Requests user info and, on success, redraws the balance from UserManager's user.
     */
    private void getMoney() {
        CommonRequest.getUserInfo(this, false, new CommonRequest.OnSuccessListener() {
            @Override
            public void onSuccess() {
                setMoney();
            }
        });
    }


    /**
     * Does nothing when no user is held, leaving the previous text.
     */
    private void setMoney() {
        User user = UserManager.getInstance().getUser();
        if (user == null)
            return;
        mtvMoney.setText(CommonUtil.doubleToAmount(user.getTotalCoin()));

    }


    /**
     * Adds one hit: checks the cap, reports the new count, grows the red bar, shows milestone
     * images at 10, 66 and 188, and restarts the one-second idle timer that ends the combo.
     * Example: with giftMaxNum 30 and hit_num 29, the count becomes 30 and is sent; the next call
     * sees 30 <= 30 and only shows the toast.
     */
    private void goSendGift(int num,
                            int[] hit_num,
                            TextView textView,
                            View mViewRedBg,
                            SVGAImageView svgaImage,
                            View view,
                            ImageView mImgShow
    ) {


        if (giftMaxNum <= hit_num[0]) {
            ToastUtils.show("余额不足");
            return;
        }

        hit_num[0]++;
        disPatchClick(num, "", 1, hit_num[0]);
        textView.setText(hit_num[0] + "");
        // Height is read before the shrink is cancelled, so growth continues from wherever a
        // draining bar stopped.
        int height = mViewRedBg.getLayoutParams().height;
        // The tag holds the shrink animator stored by doAnim with isTags; cancelling it stops the
        // bar draining while hits keep coming.
        ValueAnimator prevAnimator = (ValueAnimator) mViewRedBg.getTag();
        if (prevAnimator != null) {
            prevAnimator.cancel();
            mViewRedBg.setTag(null);
        }
        if (numReady) {
            switch (hit_num[0]) {
                case 10:
                    teshuShow(textView, mViewRedBg);
                    textView.setVisibility(View.GONE);
                    mImgShow.setVisibility(View.VISIBLE);
                    mImgShow.setImageResource(R.drawable.ic_hint_wanmei);
                    break;
                case 66:
                    teshuShow(textView, mViewRedBg);
                    textView.setVisibility(View.GONE);
                    mImgShow.setVisibility(View.VISIBLE);
                    mImgShow.setImageResource(R.drawable.ic_hint_feiqi);
                    break;
                // Count 188 ends the combo. It blocks further presses, switches to a one-loop run
                // so onFinished closes the popup, removes every pending runnable, and drains the
                // bar over one second.
                case 188:
                    pressing = false;

                    specialDone = true;
                    teshuShow(textView, mViewRedBg);
                    textView.setVisibility(View.GONE);
                    mImgShow.setVisibility(View.VISIBLE);
                    mImgShow.setImageResource(R.drawable.ic_hint_baobao);
                    svgaImage.setLoops(1);
                    svgaImage.stepToFrame(0, true);
                    view.removeCallbacks(comboStartRunnable);
                    view.removeCallbacks(clickingRunnable);
                    view.removeCallbacks(giftSendRunnable);
                    textView.removeCallbacks(showNumRunnable);
                    doAnim(mViewRedBg, new OnEndListener() {
                        @Override
                        public void onEnd() {

                        }
                    }, true, 1000, mViewRedBg.getLayoutParams().height, ViewUtils.getDimension(R.dimen.dp_1));
                    return;
            }
        }
        // The bar grows by dp_5 per hit over 100 ms until it reaches dp_51. If dp_1, dp_5 and
        // dp_51 are 1, 5 and 51 px and hits are spaced beyond 100 ms, a bar starting at 1 px
        // reaches 51 after ten hits and then stops growing.
        if (height < ViewUtils.getDimension(R.dimen.dp_51)) {
            doAnim(mViewRedBg, null,
                    false, 100,
                    height, height + ViewUtils.getDimension(R.dimen.dp_5));
        }
        scaleView(svgaImage, 50, 0);
        CommonUtil.vibrate(getContext());
        // Loops 0 with a restart from frame 0 keeps the animation running, so the one-loop check
        // in onFinished fails until the idle timer fires.
        svgaImage.setLoops(0);
        svgaImage.stepToFrame(0, false);
        // Reposting moves the combo end to one second after the latest hit.
        view.removeCallbacks(comboStartRunnable);
        view.postDelayed(comboStartRunnable, 1000);
    }

    /**
     * Cancels the previous set kept in the view's tag before starting a new X/Y pulse from 1.05 to
     * 1, so pulses never stack.
     */
    private void scaleView(View v, int dur, int repeat) {
        AnimatorSet anima = (AnimatorSet) v.getTag();
        if (anima != null) {
            anima.cancel();
        }
        ObjectAnimator scalxe = ObjectAnimator.ofFloat(v, "scaleX", 1.05f, 1f);
        scalxe.setDuration(dur);
        scalxe.setRepeatCount(repeat);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(v, "scaleY", 1.05f, 1f);
        scaley.setDuration(dur);
        scaley.setRepeatCount(repeat);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.play(scalxe).with(scaley);
        v.setTag(scaleSet);
        scaleSet.start();
    }

    /**
     * Hides the count text and schedules showNumRunnable after 500 ms; numReady prevents a second
     * schedule while one is pending.
     */
    private void delayNumAndAnimation(TextView textView) {
        if (numReady) {
            numReady = false;
            textView.setVisibility(View.GONE);
            textView.removeCallbacks(showNumRunnable);
            textView.postDelayed(showNumRunnable, 500);
        }
    }

    /**
     * Fills the bar to dp_51 at once for a milestone and starts the 500 ms image display.
     */
    private void teshuShow(TextView textView, View mViewRedBg) {
        delayNumAndAnimation(textView);
        mViewRedBg.getLayoutParams().height = ViewUtils.getDimension(R.dimen.dp_51);
        mViewRedBg.requestLayout();
    }

    /**
     * Ends a milestone display: it re-enables milestone checks, swaps the image back for the
     * count, and collapses the bar to dp_1.
     */
    class ShowNumAndAnimationRunnable implements Runnable {
        View view;
        TextView textView;
        ImageView mImgShow;

        ShowNumAndAnimationRunnable(View view, TextView textView, ImageView mImgShow) {
            this.view = view;
            this.textView = textView;
            this.mImgShow = mImgShow;
        }

        @Override
        public void run() {
            numReady = true;
            textView.setVisibility(View.VISIBLE);
            mImgShow.setVisibility(View.GONE);
            view.getLayoutParams().height = ViewUtils.getDimension(R.dimen.dp_1);
            view.requestLayout();
        }
    }

    boolean animating = false;

    /**
     * Ends the combo. It plays one loop restarted from frame 0, so onFinished closes the popup,
     * and drains the bar to dp_1 over one second, storing the animator so a new hit can cancel it.
     */
    class ComboStartRunnable implements Runnable {
        SVGAImageView svgaImage;
        View mViewRedBg;

        ComboStartRunnable(SVGAImageView svgaImage, View mViewRedBg) {
            this.svgaImage = svgaImage;
            this.mViewRedBg = mViewRedBg;
        }

        @Override
        public void run() {
            svgaImage.setLoops(1);
            svgaImage.stepToFrame(0, true);
            doAnim(mViewRedBg, null, true, 1000,
                    mViewRedBg.getLayoutParams().height,
                    ViewUtils.getDimension(R.dimen.dp_1));
        }
    }

    // Starts repeated sending once the press has been held long enough
    class ClickingRunnable implements Runnable {
        /**
         * Anchor whose queue runs the repeat posts; none of the other constructor arguments are
         * kept.
         */
        View view;

        ClickingRunnable(
                int num,
                int[] hit_num,
                TextView textView,
                View mViewRedBg,
                SVGAImageView svgaImage,
                View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // If the finger is still down after 500 ms the repeat loop starts; otherwise any
            // queued send is dropped.
            if (pressing) {
                view.postDelayed(giftSendRunnable, 100);
            } else {
                view.removeCallbacks(giftSendRunnable);
            }
        }
    }

    /**
     * One step of the hold repeat: it sends a hit, then reposts itself every 100 ms while pressing
     * holds. For a 1.5 s hold, steps run from 600 to 1500 ms after the press, about ten hits
     * beyond the press itself.
     */
    class GiftSendRunnable implements Runnable {
        int num;
        int[] hit_num;
        TextView textView;
        View mViewRedBg;
        SVGAImageView svgaImage;
        View view;
        ImageView mImgShow;

        GiftSendRunnable(
                int num,
                int[] hit_num,
                TextView textView,
                View mViewRedBg,
                SVGAImageView svgaImage,
                View view,
                ImageView mImgShow) {
            this.num = num;
            this.hit_num = hit_num;
            this.textView = textView;
            this.mViewRedBg = mViewRedBg;
            this.svgaImage = svgaImage;
            this.view = view;
            this.mImgShow = mImgShow;
        }

        @Override
        public void run() {

            goSendGift(num, hit_num, textView, mViewRedBg, svgaImage, view, mImgShow);
            if (pressing) {
                view.postDelayed(giftSendRunnable, 100);
            } else {
                view.removeCallbacks(giftSendRunnable);
            }

        }
    }


    /**
     * Animates the target's layout height through the given pixel values over duration ms,
     * requesting a layout on each frame. isTags stores the animator in the view's tag so
     * goSendGift can cancel it. onEndListener runs when the animator ends, which Android also
     * reports after a cancel.
     */
    public void doAnim(final View targetView, final OnEndListener onEndListener, boolean isTags, int duration, int... values) {
        ValueAnimator anim = ValueAnimator.ofInt(values);
        if (isTags) {
            targetView.setTag(anim);
        }

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int height = (int) animation.getAnimatedValue();
                targetView.getLayoutParams().height = height;
                targetView.requestLayout();
            }
        });

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onEndListener != null) {
                    onEndListener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Callback that doAnim runs when its animator ends.
     */
    interface OnEndListener {
        void onEnd();
    }

    /**
     * Posts one gift request for the room, bound to the dialog lifecycle. Success is silent; an
     * error shows its message and redraws the balance.
     */
    public void sendGift(int type, String prop, int flag, int count) {

        LiveRepository.getInstance().liveRoomDoGift(type, prop, liveRoom.getRoomId(), flag, count)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        getMoney();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same request as sendGift, but it redraws the balance on success and only shows the message
     * on error.
     */
    public void sendNotice(int type, String prop, int flag, int count) {
        LiveRepository.getInstance().liveRoomDoGift(type, prop, liveRoom.getRoomId(), flag, count).compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        getMoney();

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
