/*
 * AspectJ around-closure that holds a click listener, its view and its join point; run passes
 * them, in that order, to DanMuChooseDialogTextSizeClickListener.selectTextSize and returns null.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DanMuChooseDialogTextSizeClickAjcClosure extends AroundClosure {

    // Constructors
    public DanMuChooseDialogTextSizeClickAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = state;
        DanMuChooseDialogTextSizeClickListener.selectTextSize((DanMuChooseDialogTextSizeClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
