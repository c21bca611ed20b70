package com.pridatra.app.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyBambooAdapter$1$AjcClosure1 extends AroundClosure {
    public BuyBambooAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BuyBambooAdapter$1.onClickBody((BuyBambooAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
