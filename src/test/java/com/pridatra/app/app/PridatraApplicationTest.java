/*
 * Checks that the running application is a PridatraApplication and hands itself to AppManager, and
 * that the guest is logged into chat once the looper has run for a second. It then drives a plain
 * Activity through setup, stop and destroy while AppManager tracks the current activity and
 * foreground state.
 */
package com.pridatra.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.pridatra.app.AppTest;
import com.pridatra.app.tools.AppManager;
import com.pridatra.app.tools.ChatRoomManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PridatraApplicationTest extends AppTest {

    @Test
    public void applicationStartsAndFeedsAppManager() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PridatraApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getsApplication());

        // a guest gets an IM account from the backend at start (ChatRoomManager.initMain)
        idle(1000);
        assertTrue(ChatRoomManager.getInstance().isLogin());

        // setup() brings the activity to resumed, so AppManager must already report it as current
        // and the app as in the foreground; stopping it alone turns foreground off.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), AppManager.currentActivity());
        assertTrue(AppManager.isAppForeground());
        controller.stop();
        assertFalse(AppManager.isAppForeground());
        controller.destroy();
        // Destroying the only activity leaves the application reference in AppManager in place.
        assertNotNull(AppManager.getsApplication());
    }
}
