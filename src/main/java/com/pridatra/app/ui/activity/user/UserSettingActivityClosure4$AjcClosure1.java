package com.pridatra.app.ui.activity.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserSettingActivityClosure4$AjcClosure1 extends AroundClosure {

    public UserSettingActivityClosure4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserSettingActivityClosure4.unbindWechat((UserSettingActivityClosure4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
