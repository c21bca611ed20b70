package com.pridatra.app.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QualityDialog$1$AjcClosure1 extends AroundClosure {
	public QualityDialog$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;

		QualityDialog$1.handleClick((QualityDialog$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
