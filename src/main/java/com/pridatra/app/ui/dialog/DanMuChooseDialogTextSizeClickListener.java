/*
 * Handles a tap on one text-size option of DanMuChooseDialog by storing the chosen index on the
 * dialog, updating its checked state and saving it to SPUtil under DANMUPOS. onClick does not call
 * selectTextSize directly. It packs this listener, the view and a JoinPoint describing the click
 * into a closure and passes that to ClickFilterHook's clickFilterHook advice.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;

import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DanMuChooseDialogTextSizeClickListener implements View.OnClickListener {

    // Fields
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DanMuChooseDialog dialog;
    final int position;

    static {
        // The static join-point descriptor is built once when the class loads, before any onClick
        // can use it.
        ajc$preClinit();
    }

    DanMuChooseDialogTextSizeClickListener(DanMuChooseDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    static final void selectTextSize(DanMuChooseDialogTextSizeClickListener clickListener, View view, JoinPoint joinPoint) {
        DanMuChooseDialog dialog = clickListener.dialog;
        // Comparing first means a repeated tap on the current size skips both the redraw and the
        // preference write.
        if (dialog.textSizePos != clickListener.position) {
            dialog.textSizePos = clickListener.position;
            dialog.setTextChecked(clickListener.position);
            SPUtil.getInstance().setInt(SPUtil.DANMUPOS, clickListener.position);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DanMuChooseDialog.java", DanMuChooseDialogTextSizeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.dialog.DanMuChooseDialog$4", "android.view.View", "v", "", "void"), 250);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickFilterHook.aspectOf().clickFilterHook(new DanMuChooseDialogTextSizeClickAjcClosure(new Object[]{
                this,
                view,
                joinPoint
        }).linkClosureAndJoinPoint(69648));
    }
}
