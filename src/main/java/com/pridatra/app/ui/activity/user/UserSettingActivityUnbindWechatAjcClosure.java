/*
 * Holds the listener, the clicked view and the join point in its state array; when advice calls
 * run, it passes them in that order to the static WeChat unbind handler.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserSettingActivityUnbindWechatAjcClosure extends AroundClosure {

    public UserSettingActivityUnbindWechatAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserSettingActivityUnbindWechatListener.unbindWechat((UserSettingActivityUnbindWechatListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
