package com.pridatra.app.ui.activity.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopActivityConfirmAjcClosure extends AroundClosure {
    public ShopActivityConfirmAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShopActivity$3$1.startUpdateMobileActivity((ShopActivity$3$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
