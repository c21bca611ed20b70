/*
 * Renders the user's profile card, balance and unread-message badge, and routes taps on its rows
 * to other screens. onResume redraws the card from UserManager's cached user and refetches the
 * unread counts. refreshData, when logged in, also reloads the user from the server and redraws on
 * success. Clicks arrive through one onViewClicked switch keyed by view id, where only the wallet
 * and profile rows check login and send guests to the login screen. The close row posts a
 * DrawerEvent on the default EventBus instead of opening a screen.
 */
package com.pridatra.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseFragment;
import com.pridatra.app.entity.MsgReadStatus;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.Customer;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.ui.activity.common.InnerWebActivity;
import com.pridatra.app.ui.activity.login.LoginActivity;
import com.pridatra.app.ui.activity.user.BetRecordActivity;
import com.pridatra.app.ui.activity.user.MsgCenterActivity;
import com.pridatra.app.ui.activity.user.QuestionActivity;
import com.pridatra.app.ui.activity.user.ShopActivity;
import com.pridatra.app.ui.activity.user.UserInfoActivity;
import com.pridatra.app.ui.activity.user.UserSettingActivity;
import com.pridatra.app.ui.activity.user.WalletActivity;

import org.greenrobot.eventbus.EventBus;

public class UserFragment extends BaseFragment {
    @BindView(R.id.tv_identify)
    TextView tvIdentity;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_desp)
    TextView tvDesp;
    @BindView(R.id.lin_user_info)
    LinearLayout linUserInfo;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.lin_record)
    LinearLayout linRecord;
    /**
     * A TextView that shows the combined unread count as text.
     */
    @BindView(R.id.iv_msg_dot)
    TextView ivMsgDot;

    public static UserFragment newInstance() {
        Bundle bundle = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_new;
    }

    /**
     * Left empty; the card is drawn in onResume instead, each time the fragment resumes.
     */
    @Override
    public void initViewAndData() {
    }

    public void getReadStatus() {
        // Bound to the host activity's lifecycle rather than this fragment's.
        UserRepository.getInstance().getMsgCenterRead().compose(RxUtil.bindToLifecycle(getActivity())).subscribe(new ApiCallback<MsgReadStatus>() {
            @Override
            public void onSuccess(MsgReadStatus model) {
                // A null reply or any error leaves the badge exactly as it was.
                if (model != null) {
                    // Example: SYSTEM 2 and TRADE 3 show the badge with the text 5; both zero hide
                    // it.
                    if (model.getSYSTEM() == 0 && model.getTRADE() == 0) {
                        ivMsgDot.setVisibility(View.GONE);
                    } else {
                        ivMsgDot.setVisibility(View.VISIBLE);
                        int count = model.getSYSTEM() + model.getTRADE();
                        ivMsgDot.setText("" + count);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from settings, login or profile screens redraws the
        // card and refetches the badge.
        setupView();
        getReadStatus();
    }

    @OnClick({R.id.iv_setting, R.id.lin_custom, R.id.lin_question, R.id.lin_record, R.id.lin_shop, R.id.tv_identify, R.id.lin_user_content, R.id.lin_wallet, R.id.mLinClose, R.id.rl_msg, R.id.tv_agreement,R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            case R.id.lin_record:
                startActivity(new Intent(getActivity(), BetRecordActivity.class));
                break;
            case R.id.lin_wallet:
                // Wallet and profile need a logged-in user and send guests to LoginActivity; the
                // other rows open regardless of login.
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.lin_shop:
                startActivity(new Intent(getActivity(), ShopActivity.class));
                break;
            case R.id.lin_user_content:
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.tv_identify:
                // Copies the label exactly as displayed, prefix included, since setupView writes
                // the prefix and code into one text.
                CommonUtil.copyMsg(getContext(), tvIdentity.getText().toString().trim());
                ToastUtils.show("已复制");
                break;
            case R.id.lin_custom:
                Customer.goCustom(getActivity());
                break;
            case R.id.lin_question:
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
            case R.id.mLinClose:
                // Posts false and Gravity.END on the default EventBus instead of starting an
                // activity.
                EventBus.getDefault().post(new DrawerEvent(false, Gravity.END));
                break;
            case R.id.tv_agreement:
                // Opens a local asset page in the in-app web view; the trailing false is passed
                // through unchanged.
                InnerWebActivity.start(getActivity(), "用户协议", "file:///android_asset/agreement.html", false);
                break;
            case R.id.tv_privacy:
                InnerWebActivity.start(getActivity(), "隐私协议", "file:///android_asset/private.html", false);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                break;
        }
    }

    public void refreshData() {
        // Does nothing for guests, leaving the badge and card as they are.
        if (UserManager.getInstance().isLogin()) {
            getReadStatus();
            // The redraw runs only in the success callback; on failure the card stays as onResume
            // drew it.
            CommonRequest.getUserInfo(this, false, new CommonRequest.OnSuccessListener() {
                @Override
                public void onSuccess() {
                    setupView();
                }
            });
        }
    }

    public void setNotchHeight(int height) {
        // Replaces all padding: the top becomes height and the other sides 0. getView() returns
        // null when no view exists, so call this only while the fragment's view is alive.
        getView().setPadding(0, height, 0, 0);

    }

    public void setupView() {
        User user = UserManager.getInstance().getUser();
        // Guest state: clears the text fields and shows the default avatar and a zero balance,
        // formatted the same way as a real one.
        if (user == null) {
            tvIdentity.setText(null);
            ivAvatar.setImageResource(R.drawable.ic_default_head);
            tvNickname.setText(null);
            tvDesp.setText(null);
            tvAmount.setText(CommonUtil.doubleToAmount(0.00));
        } else {
            tvIdentity.setText("熊猫ID " + user.getPandaCode());
            // Passes the default head drawable to the image loader alongside the avatar URL.
            GlideImgManager.loadCircleImage(getContext(), user.getAvatar(), ivAvatar, R.drawable.ic_default_head);
            tvNickname.setText(user.getNickname());
            tvDesp.setText(user.getIntroduction());
            tvAmount.setText(CommonUtil.doubleToAmount(user.getTotalCoin()));
        }
    }
}
