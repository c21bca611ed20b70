/*
 * Click listener for the QQ unbind row of the user settings screen, which sends each click through
 * the click-filter aspect rather than acting on it directly. onClick packs the listener, the view
 * and a runtime join point into a closure for the aspect. The closure's run method calls unbindQq,
 * which asks the activity to unbind the "QQ" platform. The static join-point descriptor is built
 * once in the class initializer, before any click.
 */
package com.pridatra.app.ui.activity.user;

import android.view.View;

import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserSettingActivityUnbindQqListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final UserSettingActivity activity;

    UserSettingActivityUnbindQqListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    // The click runs through the click filter aspect, which invokes the handler below
    @Override
    public void onClick(View view) {
        ClickFilterHook.aspectOf().clickFilterHook(
                new UserSettingActivityUnbindQqAjcClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void unbindQq(UserSettingActivityUnbindQqListener listener, View view, JoinPoint joinPoint) {
        listener.activity.platformUnbind("QQ");
    }

    static {
        ajc$preClinit();
    }


    private static void ajc$preClinit() {
        Factory factory = new Factory("UserSettingActivity.java", UserSettingActivityUnbindQqListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pridatra.app.ui.activity.user.UserSettingActivity$5", "android.view.View", "v", "", "void"), 280);
    }
}
