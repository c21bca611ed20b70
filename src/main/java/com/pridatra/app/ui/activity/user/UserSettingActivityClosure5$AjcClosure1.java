package com.pridatra.app.ui.activity.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserSettingActivityClosure5$AjcClosure1 extends AroundClosure {

    public UserSettingActivityClosure5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserSettingActivityClosure5.unbindQq((UserSettingActivityClosure5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
