/*
 * Carries a CardDetailHolder click through the aspect: run ignores its argument and calls
 * CardDetailHolder.handleClick with the holder, view and join point stored in state at
 * construction, then returns null because there is no result.
 */
package com.qiyukf.unicorn.ui.card;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardDetailHolderClickAjcClosure extends AroundClosure {
    public CardDetailHolderClickAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardDetailHolder.handleClick((CardDetailHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
