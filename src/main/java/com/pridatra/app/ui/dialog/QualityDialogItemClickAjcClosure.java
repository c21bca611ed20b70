/*
 * Wraps the click body as an AspectJ around-closure. run ignores its argument and calls
 * handleClick with the listener, view and join point held in state, in that order.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QualityDialogItemClickAjcClosure extends AroundClosure {
	public QualityDialogItemClickAjcClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;

		QualityDialogItemClickListener.handleClick((QualityDialogItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
