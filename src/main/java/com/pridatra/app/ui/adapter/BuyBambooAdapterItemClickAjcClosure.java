/*
 * Wraps one card click so ClickFilterHook can run it: state holds the listener, the clicked view
 * and the join point, in that order, and run passes them to onClickBody.
 */
package com.pridatra.app.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyBambooAdapterItemClickAjcClosure extends AroundClosure {
    public BuyBambooAdapterItemClickAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BuyBambooAdapterItemClickListener.onClickBody((BuyBambooAdapterItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
