/*
 * Fetches the current user's profile and stores it in UserManager. It then posts a UserEvent and
 * calls the optional listener. An optional progress dialog covers the request, and RxUtil ties the
 * subscription to the owner's lifecycle.
 */
package com.pridatra.app.tools;

import androidx.lifecycle.LifecycleOwner;

import com.pridatra.app.entity.User;
import com.pridatra.app.event.UserEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;

import org.greenrobot.eventbus.EventBus;

public class CommonRequest {

    public interface OnSuccessListener {
        void onSuccess();
    }

    /**
     * 请求个人信息
     */
    public static void getUserInfo(LifecycleOwner owner, boolean needProgress, OnSuccessListener listener) {
        // onFinish checks the same flag, so the dialog is stopped only when it was started here.
        if (needProgress) {
            ProgressDialog.start();
        }
        UserRepository.getInstance()
                .getUserProfile()
                .compose(RxUtil.bindToLifecycle(owner))
                .subscribe(new ApiCallback<User>() {

                    @Override
                    public void onSuccess(User data) {
                        // The user is stored before the event is posted, so event subscribers read
                        // the new profile.
                        UserManager.getInstance().setUser(data);
                        EventBus.getDefault().post(new UserEvent());
                        if(listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.show(exception.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        if (needProgress) {
                            ProgressDialog.stop();
                        }
                    }
                });
    }
}
