/*
 * Confirm listener for the bind-phone dialog. A click builds an AspectJ join point and hands a
 * closure to ClickFilterHook; the closure then calls openUpdateMobile, which starts
 * UpdateMobileActivity from the stored activity. The static join-point part is created once during
 * class initialization and reused for each click.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Intent;
import android.view.View;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendBambooActivityConfirmListener implements View.OnClickListener {
    /**
     * The activity used both as the Context and as the starter for the new screen.
     */
    final SendBambooActivity activity;

    SendBambooActivityConfirmListener(SendBambooActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses only the listener's activity; the view and join point are accepted but not read.
     */
    static final void openUpdateMobile(SendBambooActivityConfirmListener listener, View view, JoinPoint joinPoint) {
        listener.activity.startActivity(new Intent(listener.activity, UpdateMobileActivity.class));
    }

    static {
        // Must run before any click, because onClick reads ajc$tjp_0 to build its join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SendBambooActivity.java", SendBambooActivityConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.activity.user.SendBambooActivity$3", "android.view.View", "v", "", "void"), 192);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickFilterHook hook = ClickFilterHook.aspectOf();
        // The order this, view, joinPoint is the one the closure unpacks.
        Object[] state = new Object[]{this, view, joinPoint};
        // the click is routed through the click-filter aspect before the dialog action runs
        hook.clickFilterHook((new SendBambooActivityConfirmAjcClosure(state)).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
}
