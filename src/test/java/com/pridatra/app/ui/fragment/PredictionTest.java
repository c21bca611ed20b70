/*
 * Drives prediction betting in a room opened through RoomTest. A round's first option in the bet
 * list dialog opens a pay dialog, which checks the amount against the balance and the minimum
 * before the bet goes through. The balance on the user page then drops by the stake. A second test
 * bets in full screen, where tapping the amount field opens a landscape pay dialog whose input is
 * copied into the portrait one.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.app.R;
import com.pridatra.app.ui.dialog.AnchorBetDialog;
import com.pridatra.app.ui.dialog.AnchorDataDialog;
import com.pridatra.app.ui.dialog.BetPayDialog;
import com.pridatra.app.ui.dialog.BetPayLandDialog;

import org.junit.Test;

public class PredictionTest extends RoomTest {

    @Test
    public void betInTheRoom() throws Exception {
        open("13800000301");
        tap(live().ivBet);
        idle(800);
        Dialog bets = shown(AnchorBetDialog.class).getDialog();
        assertEquals("第四局 进行中", ((TextView) bets.findViewById(R.id.tv_name)).getText().toString());
        pick(bets, "全场 一血");
        Dialog pay = shown(BetPayDialog.class).getDialog();
        assertEquals("红方", text(pay, R.id.tv_name));
        assertEquals("1000.00", text(pay, R.id.tv_balance));
        TextView amount = pay.findViewById(R.id.et_amount);

        // Out-of-range amounts are refused with a toast and the field is clamped. 2000 against a
        // 1000.00 balance becomes 1000, and 5 below the minimum becomes 10.
        amount.setText("2000");
        tap(pay.findViewById(R.id.tv_sure));
        assertEquals("投注额已超出您的余额", lastToast());
        assertEquals("1000", amount.getText().toString());
        amount.setText("5");
        tap(pay.findViewById(R.id.tv_sure));
        assertEquals("输入数量小于最小预言额", lastToast());
        assertEquals("10", amount.getText().toString());

        amount.setText("100");
        assertTrue(pay.findViewById(R.id.tv_sure).isEnabled());
        tap(pay.findViewById(R.id.tv_sure));
        idle(1000);
        assertEquals("预言成功", lastToast());
        assertNull(shown(BetPayDialog.class));
        // 1000.00 minus the 100 stake leaves 900.00.
        assertEquals("900.00", shown(UserFragment.class).tvAmount.getText().toString());

        tap(bets.findViewById(R.id.iv_data));
        idle(800);
        String stats = texts(shown(AnchorDataDialog.class).getDialog().findViewById(R.id.rv_sub));
        // The stats dialog's texts are joined with newlines. Two of three settled rounds give
        // 66.67% and one of three gives 33.33%.
        assertTrue(stats, stats.contains("预言选项\n红方\n66.67%(2/3)\n蓝方\n33.33%(1/3)\n最高连开\n2局\n1局"));

        // another round of the room is settled while a bet is typed: this round is still open, the bet can go on
        pick(bets, "全场 一血");
        pay = shown(BetPayDialog.class).getDialog();
        ((TextView) pay.findViewById(R.id.et_amount)).setText("100");
        // newPredict returns the id of a new round in room 1001, which settlePredict closes at
        // once with the winning side. The round being bet on is a different one.
        server.settlePredict(server.newPredict(1001), "红方");
        idle(500);
        assertTrue(pay.findViewById(R.id.tv_sure).isEnabled());
    }

    @Test
    public void betInFullScreen() throws Exception {
        open("13800000302");
        live().ivFullscreen.performClick();
        idle(500);
        tap(home.fullScreenFragment.ivBet);
        idle(800);
        pick(shown(AnchorBetDialog.class).getDialog(), "全场 一血");
        Dialog pay = shown(BetPayDialog.class).getDialog();
        tap(pay.findViewById(R.id.et_amount));
        idle(400);
        Dialog land = shown(BetPayLandDialog.class).getDialog();
        TextView amount = land.findViewById(R.id.et_amount);
        // 1001 is one coin over the 1000.00 balance.
        amount.setText("1001");
        tap(land.findViewById(R.id.tv_sure));
        assertEquals("帐户余额不足", lastToast());
        amount.setText("200");
        // Text typed in the landscape dialog is copied into the portrait pay dialog's field.
        assertEquals("200", text(pay, R.id.et_amount));
        tap(land.findViewById(R.id.tv_sure));
        idle(1000);
        assertEquals("预言成功", lastToast());
        assertNull(shown(BetPayLandDialog.class));
        // 1000.00 minus the 200 stake leaves 800.00.
        assertEquals("800.00", shown(UserFragment.class).tvAmount.getText().toString());
    }

    /** Taps the first item of the prediction round with that title. */
    private void pick(Dialog bets, String round) {
        // Only rows the RecyclerView has laid out are searched, so a round further down the list
        // is reported as missing. The match is on the row's tv_name, and the first child of the
        // row's inner rv_item list is tapped.
        RecyclerView list = bets.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (round.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                tap(((ViewGroup) row.findViewById(R.id.rv_item)).getChildAt(0));
                idle(800);
                return;
            }
        }
        throw new AssertionError("no round " + round + " in " + texts(list));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
