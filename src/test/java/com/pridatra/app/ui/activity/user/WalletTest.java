/*
 * Holds the screen-driving helpers that the other user tests import statically, plus two wallet
 * tests. The helpers build activities from Intents and click views, letting the main looper run
 * after each click. They also force a RecyclerView layout to reach row views and find fragments by
 * class. The tests seed coin history with paid recharges, then check the balance, paging and
 * copying an order number. They also walk the recharge screen's refusals before a paid package
 * posts a RefreshWalletEvent, which this class counts.
 */
package com.pridatra.app.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.event.RefreshWalletEvent;
import com.pridatra.app.tools.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;

public class WalletTest extends AppTest {

    /**
     * Counts RefreshWalletEvent deliveries; it only changes once a test registers this instance
     * with EventBus.
     */
    private int walletEvents;

    /** Opens a screen with the Intent its caller uses. */
    static <T extends Activity> T open(Class<T> screen) {
        // The Intent names the class explicitly; setup creates, starts and resumes the screen, and
        // idle(1000) lets its first loads run.
        T a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle(1000);
        return a;
    }

    /** Opens the screen the activity just started, which must be of that class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the next Intent from the shadow's queue, so each call uses up one started
        // activity. If nothing was started, the Intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle(1000);
        return a;
    }

    /**
     * The 1100 ms idle lets the click's work run and keeps the next tap more than a second after
     * this one.
     */
    static void tap(View v) {
        v.performClick();
        idle(1100);
    }

    /**
     * An id of 0 returns the whole row, and any other id returns that child view. The forced
     * 1080×1920 layout binds the rows that fit, and a row left unbound makes itemView throw.
     */
    static View row(RecyclerView list, int pos, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(pos).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * Returns the first fragment of the class in the activity's fragment manager, or null when
     * there is none; the dialogs the screens show are found this way.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Subscribe
    public void onRefreshWallet(RefreshWalletEvent event) {
        walletEvents++;
    }

    @Test
    public void walletShowsCoinsPagesHistoryAndCopiesOrderNo() throws Exception {
        loginAs("13800010001");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("authorization", UserManager.getInstance().getToken()).build())).build();
        for (int i = 0; i < 20; i++) {
            // Twenty one-coin recharges, each marked paid, add 20 coins to the starting 1000:
            // 1020.00.
            post(client, "/api/userCoin/recharge", "{\"platformName\":\"ALIPAY\",\"coinCount\":1}");
            server.markPaid(server.lastOrderNo());
        }
        WalletActivity wallet = open(WalletActivity.class);
        assertEquals("1020.00", text(wallet, R.id.tv_balance));
        assertEquals("已解锁1020.00", text(wallet, R.id.tv_unlock));
        assertEquals("0.00", text(wallet, R.id.mtvSendMoney));
        // The first page holds 20 records. Loading more brings in the 21st, the oldest one, for
        // the registration bonus.
        assertEquals(20, wallet.records.size());
        wallet.srlRefresh.autoLoadMore();
        idle(1500);
        assertEquals(21, wallet.records.size());
        assertEquals("注册赠送", wallet.records.get(20).getShowTradeName());
        assertEquals("购买金币", ((TextView) row(wallet.rvRecord, 0, R.id.tv_name)).getText().toString());
        // Copying row 0 puts that row's order number on the clipboard and shows a toast.
        tap(row(wallet.rvRecord, 0, R.id.lin_copy));
        ClipboardManager clip = (ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(wallet.records.get(0).getOrderNo(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号已复制", lastToast());
    }

    @Test
    public void rechargeIsUnpaidUnlessTheTestPays() throws Exception {
        loginAs("13800010002");
        WalletActivity wallet = open(WalletActivity.class);
        tap(wallet.tvBuy);
        BuyBambooActivity buy = next(wallet, BuyBambooActivity.class);
        // The recharge screen offers six packages.
        assertEquals(6, buy.rechargeSets.size());
        // nothing chosen, an empty or a zero custom amount: refused
        tap(buy.btnBuy);
        assertEquals("请先选择充值金额", lastToast());
        tap(buy.linItemCustom);
        tap(buy.btnBuy);
        assertEquals("请先选择充值金额", lastToast());
        buy.etInput.setText("0");
        tap(buy.btnBuy);
        assertEquals("请先选择充值金额", lastToast());
        // a custom amount through Alipay: no Alipay app, so unpaid
        buy.etInput.setText("20");
        tap(buy.btnBuy);
        assertEquals("支付未完成", lastToast());
        // WeChat: no WeChat app
        buy.rbtn_wechat.setChecked(true);
        tap(buy.btnBuy);
        assertEquals("请安装微信", lastToast());
        // None of the refused or unpaid attempts changed the available coins.
        assertEquals(1000.0, loginAs("13800010002").get("availableCoin").getAsDouble(), 0);
        // the test makes the stand-in pay for a package
        EventBus.getDefault().register(this);
        buy.rbtn_alipay.setChecked(true);
        tap(row(buy.rvList, 0, R.id.lin_item));
        // The flag is static, so the finally block resets it even when the tap fails, and later
        // tests do not see paid results.
        PayTask.setPaidForTest(true);
        try {
            tap(buy.btnBuy);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertEquals("购买成功10金币", lastToast());
        // The success path posts exactly one RefreshWalletEvent.
        assertEquals(1, walletEvents);
        server.markPaid(server.lastOrderNo());
        tap(wallet.ivRefresh);
        // The balance only changes once the server marks the order paid and the wallet is
        // refreshed: 1000 + 10 = 1010.00.
        assertEquals("1010.00", text(wallet, R.id.tv_balance));
    }
}
