/*
 * Tests giving coins between two users in the wallet, using WalletTest's helpers to open screens,
 * tap and read views. A gift needs at least 100 unlocked coins and an SMS code. Confirming it
 * freezes the amount on the sender's side. The receiver can cancel or accept, and an accepted gift
 * waits for the sender's confirmation before coins move. Each loginAs switches the current user,
 * so one test plays both sides in turn.
 */
package com.pridatra.app.ui.activity.user;

import static com.pridatra.app.ui.activity.user.WalletTest.fragment;
import static com.pridatra.app.ui.activity.user.WalletTest.next;
import static com.pridatra.app.ui.activity.user.WalletTest.open;
import static com.pridatra.app.ui.activity.user.WalletTest.row;
import static com.pridatra.app.ui.activity.user.WalletTest.tap;
import static com.pridatra.app.ui.activity.user.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.ui.dialog.CommonDialog;
import com.pridatra.app.ui.dialog.SmsVerifyDialog;
import com.pridatra.app.ui.fragment.SendGiveFragment;
import com.pridatra.app.ui.fragment.SendReceiveFragment;

import org.junit.Test;

public class SendCoinsTest extends AppTest {

    /** From the wallet's tv_send through SendBambooActivity and the SMS dialog to startGive; returns the sending screen. */
    private SendBambooActivity give(WalletActivity wallet, String from, String to, int coins) {
        tap(wallet.tvSend);
        SendBambooActivity send = next(wallet, SendBambooActivity.class);
        send.etNumber.setText(to);
        send.etAmount.setText(String.valueOf(coins));
        tap(send.ivAgree);
        tap(send.btnSure);
        SmsVerifyDialog sms = fragment(send, SmsVerifyDialog.class);
        ((TextView) sms.getDialog().findViewById(R.id.et_code)).setText(server.smsCode(from));
        tap(sms.getDialog().findViewById(R.id.btn_sure));
        assertEquals("已发起" + coins + "金币的赠送", lastToast());
        return send;
    }

    @Test
    public void sendCoinsFreezesThemAndTheCheckBlocksBelow100() throws Exception {
        // The receiver is registered first so the server knows that number; logging in the sender
        // last makes the sender current.
        loginAs("13800020002");
        loginAs("13800020001");
        WalletActivity wallet = open(WalletActivity.class);
        tap(wallet.tvSend);
        SendBambooActivity send = next(wallet, SendBambooActivity.class);
        send.etNumber.setText("13800020002");
        send.etAmount.setText("50");
        tap(send.ivAgree);
        tap(send.btnSure);
        // 50 fails the 100-coin minimum; 1001 is more than the new user's 1000 unlocked coins.
        assertEquals("最少赠送100金币", lastToast());
        send.etAmount.setText("1001");
        tap(send.btnSure);
        assertEquals("已解锁金币余额不足", lastToast());

        // Giving 950 of 1000 leaves 50 unlocked and 950 in the sending total. Since 50 is under
        // 100, tv_send then only shows a toast and starts nothing.
        send = give(wallet, "13800020001", "13800020002", 950);
        SendRecordActivity records = next(send, SendRecordActivity.class);
        // After a gift, the record screen opens on its second tab, index 1.
        assertEquals(1, records.vpContent.getCurrentItem());
        assertEquals("已解锁50.00", text(wallet, R.id.tv_unlock));
        assertEquals("950.00", text(wallet, R.id.mtvSendMoney));
        tap(wallet.tvSend);
        assertEquals("已解锁金币不足100，暂不能赠送", lastToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void receiverAcceptsOrCancelsAndSenderConfirms() throws Exception {
        String a = "13800030001", b = "13800030002";
        loginAs(b);
        loginAs(a);
        WalletActivity wallet = open(WalletActivity.class);
        // Two pending gifts of 100 and 200 are left with the receiver.
        give(wallet, a, b, 100);
        give(wallet, a, b, 200);

        loginAs(b);
        SendRecordActivity received = open(SendRecordActivity.class);
        RecyclerView in = fragment(received, SendReceiveFragment.class).getView().findViewById(R.id.rv_list);
        assertEquals(2, in.getAdapter().getItemCount());
        // The receiver cancels one gift and accepts one, so the sender's give tab lists a single
        // gift to confirm.
        tap(row(in, 0, R.id.tv_cancel));
        tap(fragment(received, CommonDialog.class).getDialog().findViewById(R.id.tv_confirm));
        assertEquals("该赠送已取消", lastToast());
        tap(row(in, 0, R.id.tv_accept));
        assertEquals("等待对方确认", lastToast());

        loginAs(a);
        SendRecordActivity sent = open(SendRecordActivity.class);
        // Title 1 selects the tab holding SendGiveFragment, the sender's own gifts.
        tap(sent.tabLayout.getTitleView(1));
        RecyclerView out = fragment(sent, SendGiveFragment.class).getView().findViewById(R.id.rv_list);
        assertEquals(1, out.getAdapter().getItemCount());
        tap(row(out, 0, R.id.tv_accept));
        assertEquals("赠送成功", lastToast());
        // a ends with 1000 − 100 = 900 and b has 1000 + 100 = 1100 available, so the 100 gift
        // moved and the cancelled 200 returned to the sender.
        assertEquals(900.0, loginAs(a).get("totalCoin").getAsDouble(), 0);
        assertEquals(1100.0, loginAs(b).get("availableCoin").getAsDouble(), 0);
    }
}
