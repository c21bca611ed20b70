/*
 * Holds the listener, the clicked view and the join point in its state array; when advice calls
 * run, it passes them in that order to the static logout handler.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserSettingActivityLogoutAjcClosure extends AroundClosure {

    public UserSettingActivityLogoutAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserSettingActivityLogoutListener.logoutUser((UserSettingActivityLogoutListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
