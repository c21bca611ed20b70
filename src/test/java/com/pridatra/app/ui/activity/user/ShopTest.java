/*
 * Drives the shop screen in Robolectric with the screen helpers WalletTest exposes. A row tap
 * brings up the goods-detail bottom dialog, whose buttons and labels the tests read. The first
 * test checks the quantity limits, the total price, the success dialog and the balance, then the
 * refusals for too few coins and no stock. The second test follows a discounted purchase to the
 * exchange-record screen. Each tap idles the main looper afterwards, so a dialog fragment looked
 * up after a tap is the one that tap opened.
 */
package com.pridatra.app.ui.activity.user;

import static com.pridatra.app.ui.activity.user.WalletTest.fragment;
import static com.pridatra.app.ui.activity.user.WalletTest.next;
import static com.pridatra.app.ui.activity.user.WalletTest.open;
import static com.pridatra.app.ui.activity.user.WalletTest.row;
import static com.pridatra.app.ui.activity.user.WalletTest.tap;
import static com.pridatra.app.ui.activity.user.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.ui.dialog.BuyGoodsSuccessDialog;
import com.pridatra.app.ui.dialog.GoodsDetailBottomDialog;

import org.junit.Test;

public class ShopTest extends AppTest {

    /**
     * Taps the whole row (id 0 makes row return the item view itself) and returns the Dialog of
     * the first GoodsDetailBottomDialog attached; if none is attached, fragment returns null and
     * getDialog throws.
     */
    private static Dialog detail(ShopActivity shop, int pos) {
        tap(row(shop.rvRecord, pos, 0));
        return fragment(shop, GoodsDetailBottomDialog.class).getDialog();
    }

    private static String shown(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void buyWithinLimitsShowsOrderAndQQ() throws Exception {
        loginAs("13800060001");
        ShopActivity shop = open(ShopActivity.class);
        // The account starts with 1000 coins, and the shop lists three goods.
        assertEquals(3, shop.items.size());
        assertEquals("1000", text(shop, R.id.mtvMoney));
        Dialog d = detail(shop, 0); // 300 coins, 1 to 5 at once
        // At the minimum of one item, minus only shows a toast, so the count stays at 1.
        tap(d.findViewById(R.id.mImgSub));
        assertEquals("该商品最低兑换1个", lastToast());
        // Five presses of plus from 1 would reach 6, so the last press is refused at the limit and
        // the count ends at 5.
        for (int i = 0; i < 5; i++) {
            tap(d.findViewById(R.id.mImgAdd));
        }
        assertEquals("该商品最高兑换5个", lastToast());
        tap(d.findViewById(R.id.mImgSub));
        tap(d.findViewById(R.id.mImgSub));
        // Two minus presses leave 3 items, and 3 × 300 = 900 coins is the total shown.
        assertEquals("（900金币）", shown(d, R.id.mTvNum));
        tap(d.findViewById(R.id.lin_submit));
        Dialog ok = fragment(shop, BuyGoodsSuccessDialog.class).getDialog();
        assertTrue(shown(ok, R.id.mTvOrder).startsWith("发送订单号 DH..."));
        assertEquals("请添加客服 QQ12345678", shown(ok, R.id.mtvHint));
        // 1000 − 900 leaves 100 coins.
        assertEquals("100", text(shop, R.id.mtvMoney));
        tap(ok.findViewById(R.id.mImgClose));

        // One item costs 300 coins, more than the 100 left, so the submit is refused.
        tap(detail(shop, 0).findViewById(R.id.lin_submit));
        assertEquals("余额不足", lastToast());
        tap(detail(shop, 2).findViewById(R.id.lin_submit)); // none in stock
        assertEquals("库存不足", lastToast());
    }

    @Test
    public void exchangeRecordsListThePurchase() throws Exception {
        loginAs("13800070001");
        ShopActivity shop = open(ShopActivity.class);
        tap(detail(shop, 1).findViewById(R.id.lin_submit)); // 800 coins at 80%
        tap(shop.findViewById(R.id.mtvRecord));
        GoodsReCordActivity records = next(shop, GoodsReCordActivity.class);
        assertEquals(1, records.records.size());
        assertEquals("熊猫抱枕", ((TextView) row(records.rvRecord, 0, R.id.mTvName)).getText().toString());
        // The record shows the discounted price 800 × 0.8 = 640.00, not the list price.
        assertEquals("640.00", ((TextView) row(records.rvRecord, 0, R.id.mTvPrice)).getText().toString());
        assertEquals("兑换中", ((TextView) row(records.rvRecord, 0, R.id.mtvStatus)).getText().toString());
    }
}
