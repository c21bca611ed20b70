/*
 * Same around-closure shape for display-type clicks: state holds the listener, view and join point
 * in that order, and run unpacks them into selectDanmuType and always returns null.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DanMuChooseDialogTypeClickAjcClosure extends AroundClosure {

    // Constructors
    public DanMuChooseDialogTypeClickAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = state;
        DanMuChooseDialogTypeClickListener.selectDanmuType((DanMuChooseDialogTypeClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
