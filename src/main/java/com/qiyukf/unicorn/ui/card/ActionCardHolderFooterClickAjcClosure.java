/*
 * Holds a pending footer click as an AspectJ around closure; when run, it hands the stored holder,
 * view and join point to ActionCardHolder.handleClick and returns null.
 */
package com.qiyukf.unicorn.ui.card;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionCardHolderFooterClickAjcClosure extends AroundClosure {
    public ActionCardHolderFooterClickAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActionCardHolder.handleClick((ActionCardHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
