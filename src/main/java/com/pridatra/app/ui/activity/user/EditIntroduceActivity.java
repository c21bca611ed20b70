/*
 * Edits the user's self-introduction. The text field is filled from the cached user. Save trims
 * the text and sends it as the introduction field of a profile update. On success the cached user
 * is updated, a UserEvent is posted and the screen closes.
 */
package com.pridatra.app.ui.activity.user;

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
 * @Description: 个人简介
 */
public class EditIntroduceActivity extends BaseActivity {

    /**
     * Assigned in initViewAndData, which runs before the save button can be tapped.
     */
    EditText etIntroduce;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_introduce;
    }

    @Override
    public void initViewAndData() {
        ((TextView) findViewById(R.id.tv_left)).setText("个人简介");
        etIntroduce = findViewById(R.id.et_introduce);
        User user = UserManager.getInstance().getUser();
        // With no cached user the field starts empty.
        if (user != null) etIntroduce.setText(user.getIntroduction());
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
        // Only trimmed; there is no emptiness check, so a blank entry is sent as an empty
        // introduction.
        String introduction = etIntroduce.getText().toString().trim();
        // Stopped in the callback's onFinish, whether the request succeeds or fails.
        ProgressDialog.start();
        Map<String, String> params = new HashMap<>();
        params.put("introduction", introduction);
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
                // The trimmed value that was sent is what gets cached; without a cached user,
                // nothing is saved and the screen stays open.
                User user = UserManager.getInstance().getUser();
                if (user == null) return;
                user.setIntroduction(introduction);
                UserManager.getInstance().setUser(user);
                // Lets other screens that listen for UserEvent refresh the shown profile.
                EventBus.getDefault().post(new UserEvent());
                ToastUtils.show("修改成功");
                finish();
            }
        });
    }
}
