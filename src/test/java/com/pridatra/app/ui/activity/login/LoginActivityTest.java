/*
 * Tests LoginActivity against the test server in three paths. The first is SMS login reached from
 * the main screen's login dialog. The second is the input checks on phone, code and password. The
 * third sets a password through ForgetPwdActivity and then logs in with it. Each step types the
 * phone plus one other field, clicks a button and reads the toast or the activity's state. On
 * success the login activity finishes, UserManager holds the user and token, and the open
 * MainActivity unlocks its user drawer.
 */
package com.pridatra.app.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.tools.ChatRoomManager;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.activity.MainActivity;
import com.pridatra.app.ui.dialog.LoginDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    /**
     * Fills the phone field and one other field and clicks the given button. It then idles 500 ms
     * so the server reply and toast land before the caller asserts.
     */
    private static void type(LoginActivity activity, String mobile, int field, String text, int button) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
        idle(500);
    }

    @Test
    public void smsLoginFromLoginDialogUnlocksDrawer() {
        // Version 1.0.0 and isFirst=false keep the upgrade and consent dialogs off the main
        // screen.
        server.setLatestVersion("1.0.0");
        SPUtil.getInstance().setBoolean("isFirst", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // As a guest, the user drawer starts closed and locked.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END));

        ((ViewGroup) main.findViewById(R.id.fl_port)).getChildAt(1).performClick(); // HomeFragment iv_menu
        idle(100);
        // Scans the fragments for the LoginDialog the menu click opened; if several exist, the
        // last one wins.
        LoginDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginDialog) dialog = (LoginDialog) f;
        }
        // The dialog's iv_go starts LoginActivity, which is then built from that same intent.
        dialog.getDialog().findViewById(R.id.iv_go).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        String phone = "13800000101";
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        login.findViewById(R.id.tv_getcode).performClick();
        idle(500);
        // server.smsCode reads the code the test server issued for this phone.
        String code = server.smsCode(phone);
        assertNotNull(code);
        // After a code is sent, the send button stays disabled.
        assertFalse(login.findViewById(R.id.tv_getcode).isEnabled());

        // Picks a code that differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(login, phone, R.id.et_code, code.equals("000000") ? "111111" : "000000", R.id.btn_login);
        assertEquals("验证码错误", lastToast());
        assertFalse(login.isFinishing());

        type(login, phone, R.id.et_code, code, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals(phone, UserManager.getInstance().getUser().getPhone());
        assertNotNull(UserManager.getInstance().getToken());
        // A successful login also logs into chat and unlocks the drawer on the MainActivity still
        // open underneath.
        assertTrue(ChatRoomManager.getInstance().isLogin());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.END));
    }

    @Test
    public void phoneAndFieldsAreChecked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "", R.id.et_code, "123456", R.id.btn_login);
        assertEquals("手机号不能为空", lastToast());
        // 12800000000 has eleven digits but fails the format check, which also runs before a code
        // is requested.
        type(login, "12800000000", R.id.et_code, "123456", R.id.tv_getcode);
        assertEquals("手机号格式错误", lastToast());
        type(login, "13800000102", R.id.et_code, "", R.id.btn_login);
        assertEquals("验证码不能为空", lastToast());
        // tv_switch turns on password mode, showing lin_pwd.
        login.findViewById(R.id.tv_switch).performClick();
        idle(100);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lin_pwd).getVisibility());
        // The all-digit 12345678 is refused as a bad format, while abc12345 is accepted later.
        type(login, "13800000102", R.id.et_pwd, "12345678", R.id.btn_login);
        assertEquals("密码格式错误", lastToast());
        assertFalse(login.isFinishing());
        // None of the rejected attempts logged the user in.
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordThenPasswordLogin() throws Exception {
        String phone = "13800000103";
        loginAs(phone); // registered by SMS, no password yet
        // clean() logs out locally, so LoginActivity starts as a guest while the server account
        // remains.
        UserManager.getInstance().clean();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone typed here is the one ForgetPwdActivity sends its code to, as
        // server.smsCode(phone) below shows.
        type(login, phone, R.id.et_code, "", R.id.tv_forget);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        idle(500); // it sends the code itself
        ((EditText) forget.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        ((EditText) forget.findViewById(R.id.et_pwd)).setText("abc12345");
        forget.findViewById(R.id.btn_done).performClick();
        idle(500);
        // The success toast's text begins with a space.
        assertEquals(" 密码设置成功", lastToast());
        assertTrue(forget.isFinishing());

        login.findViewById(R.id.tv_switch).performClick();
        idle(100);
        // abc123456 has one extra digit compared with the new password and is refused; the exact
        // password then logs in.
        type(login, phone, R.id.et_pwd, "abc123456", R.id.btn_login);
        assertEquals("账号或密码错误", lastToast());
        type(login, phone, R.id.et_pwd, "abc12345", R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals(phone, UserManager.getInstance().getUser().getPhone());
    }
}
