package com.pridatra.app.ui.dialog;

import android.view.View;

import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DanMuChooseDialog$4 implements View.OnClickListener {

    // Fields
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DanMuChooseDialog this$0;
    final int val$postion;

    static {
        ajc$preClinit();
    }

    DanMuChooseDialog$4(DanMuChooseDialog dialog, int postion) {
        this.this$0 = dialog;
        this.val$postion = postion;
    }

    static final void selectTextSize(DanMuChooseDialog$4 clickListener, View view, JoinPoint joinPoint) {
        DanMuChooseDialog dialog = clickListener.this$0;
        if (dialog.textSizePos != clickListener.val$postion) {
            dialog.textSizePos = clickListener.val$postion;
            dialog.setTextChecked(clickListener.val$postion);
            SPUtil.getInstance().setInt("danmuPos", clickListener.val$postion);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DanMuChooseDialog.java", DanMuChooseDialog$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.dialog.DanMuChooseDialog$4", "android.view.View", "v", "", "void"), 250);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickFilterHook.aspectOf().clickFilterHook(new DanMuChooseDialog$4$AjcClosure1(new Object[]{
                this,
                view,
                joinPoint
        }).linkClosureAndJoinPoint(69648));
    }
}
