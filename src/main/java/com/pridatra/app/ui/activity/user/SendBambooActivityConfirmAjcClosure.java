/*
 * Carries the confirm listener, clicked view and join point, and when run calls openUpdateMobile
 * with them, so the click filter decides whether navigation happens.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendBambooActivityConfirmAjcClosure extends AroundClosure {
    public SendBambooActivityConfirmAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured state, not args; the order must match the array built in the
        // listener's onClick.
        Object[] state = this.state;
        SendBambooActivityConfirmListener.openUpdateMobile((SendBambooActivityConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
