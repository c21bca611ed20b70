/*
 * Tests the user settings screen, reached the way the app reaches it. MainActivity is built with a
 * latest version set and the isFirst flag false. The settings icon in the fragment in fl_right is
 * then clicked, and the captured Intent is used to build UserSettingActivity. Bindings are created
 * and checked through the app's own HTTP client, and confirm dialogs are answered through
 * ShadowDialog. The tests check the binding labels, the screens started from each row, logout, and
 * what happens once the server no longer accepts the token.
 */
package com.pridatra.app.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.activity.MainActivity;
import com.pridatra.app.ui.activity.login.ForgetPwdActivity;
import com.pridatra.app.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.OkHttpClient;

public class UserSettingActivityTest extends AppTest {

    /**
     * Set by startMain; the tests read the drawer's lock mode from it after settings or the server
     * have logged the user out.
     */
    private MainActivity main;

    private static OkHttpClient app() {
        return InfiniteServiceAdapter.getInstance().getOkHttpClient(); // sends the session's token
    }

    private void startMain() {
        // Both values are set before MainActivity is built, so its startup reads them.
        server.setLatestVersion("1.0.0");
        SPUtil.getInstance().setBoolean("isFirst", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
    }

    private UserSettingActivity openSettings() {
        startMain();
        // The click only records an Intent on the shadow, and that Intent is used to build the
        // settings screen with what MainActivity put in it.
        main.getSupportFragmentManager().findFragmentById(R.id.fl_right).getView().findViewById(R.id.iv_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();
    }

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the click filter
        // Clicks confirm on the most recently shown dialog, so each call must come right after the
        // click that opened the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle(800);
    }

    private static String text(UserSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowBindingsAndUnbind() throws Exception {
        String phone = "13800000201";
        loginAs(phone);
        post(app(), "/api/users/PlatformBind", "{\"openId\":\"wx201\",\"platformName\":\"WECHAT\"}");
        post(app(), "/api/users/PlatformBind", "{\"openId\":\"qq201\",\"platformName\":\"QQ\"}");
        // Logging in again after the two bindings means the settings screen opens with a profile
        // that includes both.
        loginAs(phone);
        UserSettingActivity settings = openSettings();
        assertEquals(phone, text(settings, R.id.tv_mobile));
        assertEquals("已绑定", text(settings, R.id.tv_wechat_state));
        assertEquals("已绑定", text(settings, R.id.tv_qq_state));
        assertEquals("未绑定", text(settings, R.id.tv_alipay_state));

        // Clicking a bound row asks for confirmation and then unbinds. The profile fetched
        // afterwards shows null for both platforms.
        settings.findViewById(R.id.lin_wechat).performClick();
        confirm();
        assertEquals("未绑定", text(settings, R.id.tv_wechat_state));
        settings.findViewById(R.id.lin_qq).performClick();
        confirm();
        assertEquals("未绑定", text(settings, R.id.tv_qq_state));
        JsonObject profile = post(app(), "/api/users/getUserProfile", "{}").getAsJsonObject("data");
        assertTrue(profile.get("wechat").isJsonNull() && profile.get("qq").isJsonNull());

        settings.findViewById(R.id.lin_wechat).performClick(); // no WeChat app here
        idle(100);
        assertEquals("请安装微信", lastToast());
        settings.findViewById(R.id.lin_alipay).performClick(); // Alipay's sign-in grants, the server binds its user id
        idle(800);
        assertEquals("已绑定", text(settings, R.id.tv_alipay_state));
        assertTrue(post(app(), "/api/users/getUserProfile", "{}").getAsJsonObject("data").get("alipay").getAsString().startsWith("2088"));

        settings.findViewById(R.id.lin_mobile).performClick();
        assertEquals(UpdateMobileActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        idle(100);
        settings.findViewById(R.id.lin_password).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        // The password row opens ForgetPwdActivity with the logged-in phone in the "mobile" extra.
        assertEquals(phone, intent.getStringExtra("mobile"));
    }

    @Test
    public void logoutOpensLogin() throws Exception {
        loginAs("13800000202");
        UserSettingActivity settings = openSettings();
        settings.findViewById(R.id.lin_logout).performClick();
        // Confirming logout finishes settings and clears the login. It also starts LoginActivity
        // from the application context and locks the end drawer of the MainActivity that is still
        // alive.
        confirm();
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END));
    }

    @Test
    public void expiredTokenClearsUserAndLocksDrawer() throws Exception {
        loginAs("13800000203");
        startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.END));
        post(app(), "/api/users/logout", "{}"); // the server forgets the token (logged out elsewhere)
        ((ViewGroup) main.findViewById(R.id.fl_port)).getChildAt(1).performClick(); // iv_menu opens the user drawer
        idle(500);
        // After the menu tap, the user is cleared, the expiry toast is shown and the end drawer is
        // locked closed again.
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("登录已过期，请重新登录", lastToast());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END));
    }
}
