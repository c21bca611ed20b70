/*
 * Handles clicks for one danmu display type. onClick changes nothing itself: it wraps the click in
 * a join point and closure and hands them to ClickFilterHook, and selectDanmuType updates the
 * dialog, SPUtil and the callback only if that hook proceeds through the closure.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;

import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DanMuChooseDialogTypeClickListener implements View.OnClickListener {

    // Fields
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DanMuChooseDialog dialog;
    final int type;

    static {
        // Builds the static description of the onClick execution once per class load, so each
        // click only creates its own per-call join point.
        ajc$preClinit();
    }

    DanMuChooseDialogTypeClickListener(DanMuChooseDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    static final void selectDanmuType(DanMuChooseDialogTypeClickListener clickListener, View view, JoinPoint joinPoint) {
        DanMuChooseDialog dialog = clickListener.dialog;
        // Clicking the type that is already selected does nothing, so there are no duplicate
        // writes or callbacks; e.g. with type 2 selected, tapping center is ignored.
        if (dialog.danmuType != clickListener.type) {
            dialog.danmuType = clickListener.type;
            dialog.setDanmuType(dialog.danmuType);
            // Type 0 only clears DANMU_SWITCH and leaves DANMUTYPE as it was, which lets the
            // dialog restore the last real type later.
            if (dialog.danmuType != 0) {
                SPUtil.getInstance().setInt(SPUtil.DANMUTYPE, dialog.danmuType);
                SPUtil.getInstance().setBoolean(SPUtil.DANMU_SWITCH, true);
            } else {
                SPUtil.getInstance().setBoolean(SPUtil.DANMU_SWITCH, false);
            }
            if (dialog.listener != null) dialog.listener.onDanmuTypeChange(dialog.danmuType);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DanMuChooseDialog.java", DanMuChooseDialogTypeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.dialog.DanMuChooseDialog$3", "android.view.View", "v", "", "void"), 177);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickFilterHook.aspectOf().clickFilterHook(new DanMuChooseDialogTypeClickAjcClosure(new Object[]{
                this,
                view,
                joinPoint
        }).linkClosureAndJoinPoint(69648));
    }
}
