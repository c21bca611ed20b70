/*
 * Tests the right-hand user drawer of MainActivity, once with a stored session and once without.
 * Each test builds the screen through start(), which returns the UserFragment held in fl_right;
 * open() then clicks one drawer view and reads back the class of the activity that click started.
 * The logged-in test also checks the account texts, the copy-to-clipboard of the ID, and the
 * customer-service greeting before and after a LogoutEvent. The logged-out test checks that the
 * drawer is locked and that its links lead to login.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.event.LogoutEvent;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.ui.activity.MainActivity;
import com.pridatra.app.ui.activity.login.LoginActivity;
import com.pridatra.app.ui.activity.user.BetRecordActivity;
import com.pridatra.app.ui.activity.user.MsgCenterActivity;
import com.pridatra.app.ui.activity.user.QuestionActivity;
import com.pridatra.app.ui.activity.user.ShopActivity;
import com.pridatra.app.ui.activity.user.UserInfoActivity;
import com.pridatra.app.ui.activity.user.UserSettingActivity;
import com.pridatra.app.ui.activity.user.WalletActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class UserDrawerTest extends AppTest {

    private MainActivity main;

    private UserFragment start() {
        // These two settings, as in RoomTest, keep the upgrade and consent dialogs from opening
        // over the screen. They must be set before the activity is built.
        server.setLatestVersion("1.0.0");
        SPUtil.getInstance().setBoolean("isFirst", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles 1500 ms so the activity's start-up work has run before the fragment is looked up.
        idle(1500);
        return (UserFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_right);
    }

    /** Clicks a view of the drawer and returns the class name of the screen it started. */
    private String open(UserFragment user, int id) {
        // Advances the main looper 1100 ms before every click. This spaces out the clicks that one
        // test makes in a row; the logged-in test calls this seven times back to back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        user.getView().findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each call sees only the screen its own
        // click started. If the click started nothing it returns null, and the next line fails
        // with a NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    /** The greeting the customer-service screen opens with. */
    private String serviceGreeting(Intent intent) {
        ServiceMessageActivity service = Robolectric.buildActivity(ServiceMessageActivity.class, intent).setup().get();
        ListView list = service.findViewById(com.qiyukf.unicorn.R.id.ysf_message_list);
        // Row 0 is made directly through the adapter, with no convert view, so the result does not
        // depend on the list having been laid out.
        String text = firstText(list.getAdapter().getView(0, null, list));
        service.finish();
        return text;
    }

    /**
     * Searches depth-first and returns the first TextView text that is not empty. An empty
     * TextView is skipped because the loop only returns non-empty results. It gives "" when no
     * text is found, or when the view is neither a TextView nor a ViewGroup.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }

    @Test
    public void userDrawerShowsAccountAndLinks() throws Exception {
        // The login comes before start() so the activity is built with a stored session.
        JsonObject me = loginAs("13900000901");
        UserFragment user = start();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        home.ivMenu.performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Each computeScroll call moves the drawer's settle animation one step. Forty rounds of 50
        // ms give it 2 s of clock to finish opening.
        for (int i = 0; i < 40; i++) {
            drawer.computeScroll();
            idle(50);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        assertEquals("熊猫ID " + me.get("pandaCode").getAsString(), user.tvIdentity.getText().toString());
        assertEquals(me.get("nickname").getAsString(), user.tvNickname.getText().toString());
        // Two decimals with the default locale; for example, a totalCoin of 12.5 is expected to
        // show as "12.50".
        assertEquals(String.format("%.2f", me.get("totalCoin").getAsDouble()), user.tvAmount.getText().toString());
        assertEquals(View.VISIBLE, user.ivMsgDot.getVisibility());
        assertEquals("2", user.ivMsgDot.getText().toString());

        // The copied text is the identity text as shown, with its prefix included. The same click
        // also shows the toast checked next.
        user.tvIdentity.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.tvIdentity.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", lastToast());

        assertEquals(MsgCenterActivity.class.getName(), open(user, R.id.rl_msg));
        assertEquals(BetRecordActivity.class.getName(), open(user, R.id.lin_record));
        assertEquals(QuestionActivity.class.getName(), open(user, R.id.lin_question));
        assertEquals(WalletActivity.class.getName(), open(user, R.id.lin_wallet));
        assertEquals(ShopActivity.class.getName(), open(user, R.id.lin_shop));
        assertEquals(UserSettingActivity.class.getName(), open(user, R.id.iv_setting));
        assertEquals(UserInfoActivity.class.getName(), open(user, R.id.lin_user_content));

        // customer service opens with the user's info; logout resets it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // This is done by hand rather than through open(), because the intent itself is needed to
        // build the service screen twice.
        user.getView().findViewById(R.id.lin_custom).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceMessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("您好，" + me.get("nickname").getAsString() + "，请问有什么可以帮您？", serviceGreeting(intent));
        // The same intent is used again after the logout. The change from the nickname to 访客
        // therefore comes from state read when the screen is built, not from the intent alone.
        EventBus.getDefault().post(new LogoutEvent());
        idle(500);
        assertEquals("您好，访客，请问有什么可以帮您？", serviceGreeting(intent));
    }

    @Test
    public void loggedOutLinksGoToLogin() {
        // There is no loginAs here, so the screen starts with no session.
        UserFragment user = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END));
        assertEquals("", user.tvIdentity.getText().toString());
        assertEquals(LoginActivity.class.getName(), open(user, R.id.lin_wallet));
        assertEquals(LoginActivity.class.getName(), open(user, R.id.lin_user_content));
    }
}
