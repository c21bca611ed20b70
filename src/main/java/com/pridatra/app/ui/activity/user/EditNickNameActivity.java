/*
 * Edits the user's nickname. The field is filled from the cached user. Save rejects blank input,
 * then sends the trimmed nickname as a profile update. On success the cached user is updated, a
 * UserEvent is broadcast and the activity finishes.
 */
package com.pridatra.app.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 修改昵称
 */
public class EditNickNameActivity extends BaseActivity {

    /**
     * Assigned in initViewAndData before any click can reach save.
     */
    EditText etNickname;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    public void initViewAndData() {
        ((TextView) findViewById(R.id.tv_left)).setText("修改昵称");
        etNickname = findViewById(R.id.et_nickname);
        User user = UserManager.getInstance().getUser();
        // When no user is cached the field starts empty.
        if (user != null) etNickname.setText(user.getNickname());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimming runs first, so input made only of spaces counts as empty and is rejected before
        // any request.
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show("昵称不能为空");
            return;
        }
        // The dialog starts only after validation passes, and onFinish stops it for both outcomes.
        ProgressDialog.start();
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        UserRepository.getInstance().updateProfile(params).compose(RxUtil.<String>bindToLifecycle(this)).subscribe(new ApiCallback<String>() {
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
                // The cache is updated only after the server accepts the change; with no cached
                // user the method returns without closing the screen.
                User user = UserManager.getInstance().getUser();
                if (user == null) return;
                user.setNickname(nickname);
                UserManager.getInstance().setUser(user);
                // Other screens that listen for UserEvent can reload the new nickname.
                EventBus.getDefault().post(new UserEvent());
                ToastUtils.show("修改成功");
                finish();
            }
        });
    }
}
