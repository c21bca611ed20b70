/*
 * Shows a small banner at the top with a round avatar, a nickname and a message, and closes it by
 * itself after three seconds. The window is undimmed and non-touch-modal, so touches outside the
 * banner still reach the activity. The dialog registers with MainActivity's touch listener when
 * created and unregisters on dismiss, and gets those touches in onTouchEvent. A downward drag
 * there, or an upward flick or tap on the banner itself, closes it; a tap first notifies the panel
 * listener. Both touch paths share mLastY.
 */
package com.pridatra.app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.tools.ActivityTouchListener;
import com.pridatra.app.tools.ViewUtils;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.ui.activity.MainActivity;

public class TopSnackBarDialog extends BaseDialog implements ActivityTouchListener.FragmentTouchListener {

    private static final String TAG = "TopSnackBarDialog";

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lin_content)
    LinearLayout linContent;

    String avatarUrl;
    String nickname;
    String content;

    OnClickPanelListener clickPanelListener;

    public TopSnackBarDialog(String avatarUrl, String nickname, String content) {
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.content = content;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewAndData() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewUtils.getDimension(R.dimen.dp_330);//设置宽度
        params.height = ViewUtils.getDimension(R.dimen.dp_90);//设置高度
        dialogWindow.setAttributes(params);

        dialogWindow.setDimAmount(0f);
        dialogWindow.setWindowAnimations(R.style.TopToBottomAnim);
        setGravity(Gravity.TOP);
        GlideImgManager.loadCircleImage(getContext(), avatarUrl, ivAvatar, R.drawable.ic_default_head);
        tvNickname.setText(nickname);
        tvContent.setText(content);

        // Back cannot cancel the banner, and the not-touch-modal flag lets touches outside it pass
        // to the windows behind.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // Closes the banner 3000 ms after setup, whatever the user does in between.
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);

        // Every banner event is consumed. A move more than 5 px above the down point closes it:
        // down at y=40 then a move at y=30 gives 10 > 5. mLastY is not advanced on move, so the
        // distance is always from the down point. Any touch reaching ACTION_UP counts as a tap.
        linContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mLastY - event.getY() > 5) {
                            dismiss();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (clickPanelListener != null) {
                            clickPanelListener.onClick();
                        }
                        dismiss();
                        break;
                    // The last case, so no break is needed; it clears the start point.
                    case MotionEvent.ACTION_CANCEL:
                        mLastY = 0;
                }
                return true;
            }
        });
    }

    /**
     * Assumes the host is MainActivity; any other host makes this cast throw.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).getActivityTouchListener().registerFragmentTouchListener(this);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Unregisters after the parent's dismiss handling, so touches stop being forwarded to a closed
     * banner.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ((MainActivity) getActivity()).getActivityTouchListener().unRegisterFragmentTouchListener(this);
    }

    /**
     * Last y seen, set on down by either handler.
     */
    private float mLastY;

    /**
     * Receives activity touches forwarded through the registered listener. A downward step of more
     * than 60 px between consecutive events closes the banner: 100 then 170 gives 70. mLastY
     * advances on every move, so a slow drag made of small steps never reaches the threshold.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offset = event.getY() - mLastY;
                if (offset > 60) {
                    dismiss();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = 0;
                break;
        }
        return true;
    }

    /**
     * Optional; only a tap on the banner calls it.
     */
    public void setOnClickPanelListener(OnClickPanelListener clickPanelListener) {
        this.clickPanelListener = clickPanelListener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_top_snackbar;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_top;
    }

    public interface OnClickPanelListener {
        void onClick();
    }
}
