/*
 * Checks the phone-binding and phone-change flows on UpdateMobileActivity. The first test logs in
 * through the loginRegister API with a WECHAT platform id, so the account has no phone. It
 * installs the returned LoginInfo and token in UserManager and refreshes the HTTP adapter's
 * headers. It then shows that sending coins from the wallet, confirming a send and picking a shop
 * item each open the unbound-phone CommonDialog that leads to the bind screen. The second test
 * verifies the current number with an SMS code before the new-number section appears. Both tests
 * log in with the new number to show the account id is unchanged.
 */
package com.pridatra.app.ui.activity.user;

import static com.pridatra.app.ui.activity.user.WalletTest.fragment;
import static com.pridatra.app.ui.activity.user.WalletTest.next;
import static com.pridatra.app.ui.activity.user.WalletTest.open;
import static com.pridatra.app.ui.activity.user.WalletTest.row;
import static com.pridatra.app.ui.activity.user.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.entity.LoginInfo;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.dialog.CommonDialog;

import org.junit.Test;

import okhttp3.OkHttpClient;

public class UpdateMobileTest extends AppTest {

    /** "您的手机还未绑定" → 前往 opens UpdateMobileActivity. */
    private static UpdateMobileActivity goBind(FragmentActivity from) {
        // Finds the CommonDialog the previous tap opened, checks its title and confirms it, then
        // returns the activity that was started. next fails the assertion if a different screen
        // was started.
        CommonDialog dialog = fragment(from, CommonDialog.class);
        assertEquals("您的手机还未绑定", ((TextView) dialog.getDialog().findViewById(R.id.tv_title)).getText().toString());
        tap(dialog.getDialog().findViewById(R.id.tv_confirm));
        return next(from, UpdateMobileActivity.class);
    }

    @Test
    public void unboundUserIsSentToBindThePhone() throws Exception {
        // a WeChat login has no phone
        JsonObject data = post(new OkHttpClient(), "/api/users/loginRegister", "{\"platform\":\"WECHAT\",\"openId\":\"wx-t10\"}").getAsJsonObject("data");
        // The data object is parsed into LoginInfo so its token and user can be put in place
        // directly, without going through the login screen.
        LoginInfo info = GsonUtil.fromJson(data.toString(), LoginInfo.class);
        UserManager.getInstance().setToken(info.getTokenBean().getToken());
        UserManager.getInstance().setUser(info);
        // Comes after setToken, so the headers are refreshed with the new token already in place.
        InfiniteServiceAdapter.getInstance().refreshHeaders();

        WalletActivity wallet = open(WalletActivity.class);
        tap(wallet.tvSend);
        goBind(wallet);
        SendBambooActivity send = open(SendBambooActivity.class);
        // A filled-in form with the agreement ticked is submitted, and it still stops at the bind
        // prompt.
        send.etNumber.setText("13800040009");
        send.etAmount.setText("100");
        tap(send.ivAgree);
        tap(send.btnSure);
        goBind(send);
        ShopActivity shop = open(ShopActivity.class);
        // In ShopTest, tapping the first shop row opens the goods detail; for this unbound user it
        // opens the bind prompt instead.
        tap(row(shop.rvRecord, 0, 0));
        UpdateMobileActivity bind = goBind(shop);

        assertEquals("绑定手机号", bind.tvTitle.getText().toString());
        bind.etMobileNew.setText("13800040001");
        tap(bind.tvGetcodeNew);
        // A code with a trailing letter is rejected with the wrong-code toast before the real code
        // is tried.
        bind.etCodeNew.setText("000000x");
        tap(bind.btnDone);
        assertEquals("验证码错误", lastToast());
        // server.smsCode returns the code the test server holds for that number after the get-code
        // tap.
        bind.etCodeNew.setText(server.smsCode("13800040001"));
        tap(bind.btnDone);
        assertEquals("绑定手机号成功", lastToast());
        assertTrue(bind.isFinishing());
        // Binding updates the cached user. A later phone login reaches the same account id as the
        // platform login.
        assertEquals("13800040001", UserManager.getInstance().getUser().getPhone());
        assertEquals(info.getId(), loginAs("13800040001").get("id").getAsString());
    }

    @Test
    public void changePhoneAfterCheckingTheOldOne() throws Exception {
        String id = loginAs("13800050001").get("id").getAsString();
        UpdateMobileActivity change = open(UpdateMobileActivity.class);
        // The change screen starts with the logged-in number already filled in.
        assertEquals("13800050001", change.etMobile.getText().toString());
        tap(change.tvGetcode);
        change.etCode.setText("000000x");
        tap(change.btnNext);
        assertEquals("验证码错误", lastToast());
        change.etCode.setText(server.smsCode("13800050001"));
        tap(change.btnNext);
        // linNew becomes visible only after the old number's code passes.
        assertEquals("验证成功，请输入新手机号", lastToast());
        assertEquals(View.VISIBLE, change.linNew.getVisibility());
        change.etMobileNew.setText("13800050002");
        tap(change.tvGetcodeNew);
        change.etCodeNew.setText(server.smsCode("13800050002"));
        tap(change.btnDone);
        assertEquals("更换手机号成功", lastToast());
        // The account keeps its id under the new number.
        assertEquals(id, loginAs("13800050002").get("id").getAsString());
    }
}
