package com.pridatra.app.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DanMuChooseDialog$4$AjcClosure1 extends AroundClosure {

    // Constructors
    public DanMuChooseDialog$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = state;
        DanMuChooseDialog$4.selectTextSize((DanMuChooseDialog$4) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
