/*
 * Handles the confirm button of the bind-phone dialog by opening UpdateMobileActivity from the
 * shop screen. onClick does not start it directly. It builds an AspectJ join point, packs itself,
 * the view and that join point into a ShopActivityConfirmAjcClosure, and hands it to
 * ClickFilterHook, whose closure then calls startUpdateMobileActivity.
 */
package com.pridatra.app.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShopActivityConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ShopActivityItemClickListener itemListener;

    static {
        // The static part must exist before any onClick builds a join point from it, so it is
        // created when the class loads.
        initStaticParts();
    }

    ShopActivityConfirmListener(ShopActivityItemClickListener listener) {
        itemListener = listener;
    }

    /**
     * Only the listener is used, to reach the shop activity. The view and join point are accepted
     * to match the closure's call.
     */
    static final void startUpdateMobileActivity(ShopActivityConfirmListener clickListener, View view, JoinPoint joinPoint) {
        Activity activity = clickListener.itemListener.activity;

        Intent intent = new Intent(activity, UpdateMobileActivity.class);
        activity.startActivity(intent);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ShopActivity.java", ShopActivityConfirmListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.activity.user.ShopActivity$3$1",
                        "android.view.View", "v", "", "void"), 160);
    }

    @Override
    public void onClick(View view) {
        // The click is routed through the click filter aspect, which decides whether the body runs
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickFilterHook hook = ClickFilterHook.aspectOf();
        // The order must match the casts in ShopActivityConfirmAjcClosure.run: listener, view,
        // join point.
        Object[] args = {this, view, point};
        hook.clickFilterHook(new ShopActivityConfirmAjcClosure(args).linkClosureAndJoinPoint(69648));
    }
}
