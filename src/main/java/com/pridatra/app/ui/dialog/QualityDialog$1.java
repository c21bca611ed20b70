package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QualityDialog$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final QualityDialog outer;

	static {
		ajc$preClinit();
	}

	QualityDialog$1( QualityDialog outer) {
		this.outer = outer;
	}

	// Click body, run through the click filter aspect
	static final void handleClick(QualityDialog$1 listener, View v, JoinPoint point) {

		int pos = listener.outer.itemIds.get(v.getId());

		listener.outer.selectPos(pos);

		if (listener.outer.itemListener != null) {
			listener.outer.itemListener.onSelectItem(pos, ((TextView) v).getText().toString());
		}

		listener.outer.dismiss();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("QualityDialog.java", QualityDialog$1.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.dialog.QualityDialog$1", "android.view.View",
						"v", "", "void"), 85);
	}

	@Override
	public void onClick(final View v) {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
		ClickFilterHook hook = ClickFilterHook.aspectOf();
		Object[] args = {this, v, point};
		hook.clickFilterHook(new QualityDialog$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
	}
}
