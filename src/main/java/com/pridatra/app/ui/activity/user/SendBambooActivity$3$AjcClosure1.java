package com.pridatra.app.ui.activity.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendBambooActivity$3$AjcClosure1 extends AroundClosure {
    public SendBambooActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SendBambooActivity$3.openUpdateMobile((SendBambooActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
