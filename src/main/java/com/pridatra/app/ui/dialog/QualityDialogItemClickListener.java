/*
 * Click listener for each QualityDialog option that sends every click through the ClickFilterHook
 * aspect instead of running the body directly. onClick builds a join point from the static part
 * prepared at class load, packs listener, view and join point into a closure, and hands it to the
 * hook. handleClick, the real body, runs only when that closure is run.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QualityDialogItemClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final QualityDialog dialog;

	static {
		ajc$preClinit();
	}

	QualityDialogItemClickListener( QualityDialog dialog) {
		this.dialog = dialog;
	}

	// Click body, run through the click filter aspect
	static final void handleClick(QualityDialogItemClickListener listener, View v, JoinPoint point) {

		// Unboxes the index registered in itemIds; a view id with no entry there yields null and
		// throws NullPointerException.
		int pos = listener.dialog.itemIds.get(v.getId());

		listener.dialog.selectPos(pos);

		if (listener.dialog.itemListener != null) {
			listener.dialog.itemListener.onSelectItem(pos, ((TextView) v).getText().toString());
		}

		listener.dialog.dismiss();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("QualityDialog.java", QualityDialogItemClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.dialog.QualityDialog$1", "android.view.View",
						"v", "", "void"), 85);
	}

	@Override
	public void onClick(final View v) {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
		ClickFilterHook hook = ClickFilterHook.aspectOf();
		// The order must match the indexes that QualityDialogItemClickAjcClosure.run reads from
		// state.
		Object[] args = {this, v, point};
		hook.clickFilterHook(new QualityDialogItemClickAjcClosure(args).linkClosureAndJoinPoint(69648));
	}
}
