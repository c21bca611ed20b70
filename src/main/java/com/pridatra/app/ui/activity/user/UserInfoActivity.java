/*
 * Shows the cached user's code, avatar, nickname and introduction, and opens separate editors for
 * the avatar, nickname and introduction. setUpView rebuilds the display on every onResume and
 * whenever a UserEvent arrives on the main thread. Changes made in the editors or in
 * UpdateMobileActivity therefore show up when this screen returns or receives the event.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.glide.GlideImgManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 个人信息
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.lin_avatar)
    LinearLayout linAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.lin_nick_name)
    LinearLayout linNickName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.lin_introduce)
    LinearLayout linIntroduce;

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initViewAndData() {
        tvLeft.setText("个人信息");
    }

    @Override
    protected void onResume() {
        // Refreshing here, not only in initViewAndData, picks up changes made while another screen
        // was in front.
        super.onResume();
        setUpView();
    }

    @OnClick({R.id.iv_back, R.id.lin_avatar, R.id.lin_nick_name, R.id.lin_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.lin_avatar:
                startActivity(new Intent(UserInfoActivity.this, AvatarActivity.class));
                break;
            case R.id.lin_nick_name:
                startActivity(new Intent(UserInfoActivity.this, EditNickNameActivity.class));
                break;
            case R.id.lin_introduce:
                startActivity(new Intent(UserInfoActivity.this, EditIntroduceActivity.class));
                break;
        }
    }

    //更新用户数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Handles the UserEvent that UpdateMobileActivity posts after a phone change, redrawing
        // without leaving the screen.
        setUpView();
    }

    public void setUpView() {
        User user = UserManager.getInstance().getUser();
        // With no cached user the views keep whatever they showed before.
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        // String.valueOf makes setText treat the value as text; a numeric int passed directly
        // would be taken as a string resource id.
        tvIdentify.setText(String.valueOf(user.getPandaCode()));
        // Loads the avatar through GlideImgManager as a circular image, with ic_default_head also
        // supplied.
        GlideImgManager.loadCircleImage(UserInfoActivity.this, user.getAvatar(), ivAvatar, R.drawable.ic_default_head);
        tvNickname.setText(user.getNickname());
        tvIntroduce.setText(user.getIntroduction());
    }

}
