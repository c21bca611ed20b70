package com.pridatra.app.ui.dialog;

import android.view.View;

import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DanMuChooseDialog$3 implements View.OnClickListener {

    // Fields
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DanMuChooseDialog this$0;
    final int val$type;

    static {
        ajc$preClinit();
    }

    DanMuChooseDialog$3(DanMuChooseDialog dialog, int type) {
        this.this$0 = dialog;
        this.val$type = type;
    }

    static final void selectDanmuType(DanMuChooseDialog$3 clickListener, View view, JoinPoint joinPoint) {
        DanMuChooseDialog dialog = clickListener.this$0;
        if (dialog.danmuType != clickListener.val$type) {
            dialog.danmuType = clickListener.val$type;
            dialog.setDanmuType(dialog.danmuType);
            if (dialog.danmuType != 0) {
                SPUtil.getInstance().setInt("danmuType", dialog.danmuType);
                SPUtil.getInstance().setBoolean("danmu_switch", true);
            } else {
                SPUtil.getInstance().setBoolean("danmu_switch", false);
            }
            if (dialog.listener != null) dialog.listener.onDanmuTypeChange(dialog.danmuType);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DanMuChooseDialog.java", DanMuChooseDialog$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.dialog.DanMuChooseDialog$3", "android.view.View", "v", "", "void"), 177);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickFilterHook.aspectOf().clickFilterHook(new DanMuChooseDialog$3$AjcClosure1(new Object[]{
                this,
                view,
                joinPoint
        }).linkClosureAndJoinPoint(69648));
    }
}
