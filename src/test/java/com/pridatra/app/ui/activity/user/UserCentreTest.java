/*
 * Exercises the message centre, bet-record filtering and FAQ screens against the test server. Data
 * is set up with direct API posts made under a chosen user's token through as(). Each screen is
 * then built with start(), and its lists are found by fragment class and resource id. Rows are
 * clicked after a forced layout, so their view holders exist. Screens that get started are read
 * back from Robolectric's shadow as Intents and are not launched. The exception is the FAQ detail,
 * which is built from the captured Intent so its contents can be checked.
 */
package com.pridatra.app.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.entity.BetRecord;
import com.pridatra.app.entity.Msg;
import com.pridatra.app.entity.Question;
import com.pridatra.app.entity.QuestionGroup;
import com.pridatra.app.ui.fragment.SettledFragment;
import com.pridatra.app.ui.fragment.SysMsgFragment;
import com.pridatra.app.ui.fragment.TransMsgFragment;
import com.pridatra.app.ui.fragment.UnSettleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;

public class UserCentreTest extends AppTest {

    /**
     * Builds a client whose interceptor puts this login's token into the authorization header of
     * every request. This lets a post act as a user other than the one who logged in last.
     */
    private static OkHttpClient as(JsonObject login) {
        String token = login.getAsJsonObject("tokenBean").get("token").getAsString();
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("authorization", token).build())).build();
    }

    /**
     * Creates, starts and resumes the activity through setup, then calls idle(1000) so queued
     * main-thread work runs before the assertions.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle(1000);
        return activity;
    }

    /**
     * Returns the RecyclerView with the given id inside the first attached fragment of that class.
     * That fragment's view must already exist, or getView gives null. When no fragment matches, an
     * AssertionError naming the class is thrown.
     */
    private static RecyclerView list(Activity activity, Class<? extends Fragment> type, int id) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * The cast is unchecked: the adapter must be a BaseQuickAdapter, and T is only what the caller
     * names, so a wrong element type fails where an element is used, not here.
     */
    private <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /**
     * A measure and layout at 1080×1920 binds view holders for the rows that fit. A position
     * outside that area gives null, and reading itemView then throws.
     */
    private static View item(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Advances the main looper 1100 ms before clicking, so back-to-back clicks in a test are more
     * than a second apart.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle(1000);
    }

    @Test
    public void messageCentreOpensTransfers() throws Exception {
        JsonObject b = loginAs("13900000912");
        // a logs in last, so the message centre below opens as a.
        JsonObject a = loginAs("13900000911");
        post(as(a), "/api/users/sendSms", "{\"phone\":\"13900000911\"}");
        String orderNo = post(as(a), "/api/coin/startGive", "{\"giveCoin\":100,\"givenPhone\":\"13900000912\",\"smsCode\":\""
                + server.smsCode("13900000911") + "\"}").get("data").getAsString();
        // a sends 100 coins to b, confirmed with a's SMS code, and b accepts, so each side gets a
        // transfer message.
        post(as(b), "/api/coin/acceptGive", "{\"orderNo\":\"" + orderNo + "\"}");

        MsgCenterActivity centre = start(MsgCenterActivity.class);
        assertEquals("系统消息", centre.tabLayout.getTitleView(0).getText().toString());
        assertEquals("欢迎加入", this.<Msg>data(list(centre, SysMsgFragment.class, R.id.rv_msg)).get(0).getTitle());
        // The transfer list is looked up only after the page switch and idle, since its fragment's
        // view is needed.
        centre.vpContent.setCurrentItem(1);
        idle(500);
        RecyclerView trans = list(centre, TransMsgFragment.class, R.id.rv_msg);
        assertEquals("GIVE_ACCEPT", this.<Msg>data(trans).get(0).getMsgCategory());
        click(item(trans, 0).findViewById(R.id.tv_jump));
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(SendRecordActivity.class.getName(), intent.getComponent().getClassName());
        // For the sender, the jump opens SendRecordActivity on tab 1; for the receiver below, it
        // opens tab 0.
        assertEquals(1, intent.getIntExtra("tabIndex", -1));

        loginAs("13900000912");
        centre = start(MsgCenterActivity.class);
        trans = list(centre, TransMsgFragment.class, R.id.rv_msg);
        // For b, the accept message is at index 1, not 0.
        assertEquals("GIVEN_ACCEPT", this.<Msg>data(trans).get(1).getMsgCategory());
        click(item(trans, 1).findViewById(R.id.tv_jump));
        assertEquals(0, shadowOf(centre).getNextStartedActivity().getIntExtra("tabIndex", -1));
    }

    @Test
    public void betRecordsFilterByGame() throws Exception {
        JsonObject me = loginAs("13900000921");
        post(as(me), "/api/bet/doBet", "{\"stake\":10,\"itemId\":\"1001004-1\",\"ac\":1}"); // room 1001: 英雄联盟, round 4
        post(as(me), "/api/bet/doBet", "{\"stake\":20,\"itemId\":\"1001005-2\",\"ac\":1}"); // room 1001: 一血
        // Settling item 1001004 leaves one settled bet and one open bet.
        server.settlePredict(1001004, "红方");

        BetRecordActivity records = start(BetRecordActivity.class);
        RecyclerView open = list(records, UnSettleFragment.class, R.id.rv_list);
        RecyclerView settled = list(records, SettledFragment.class, R.id.rv_list);
        assertEquals(1, data(open).size());
        assertEquals(1, data(settled).size());
        // The open bet is the 20-coin one, because the 10-coin bet's item was settled.
        assertEquals(20, this.<BetRecord>data(open).get(0).getBetCoin(), 0);

        click(records.mImg_right1);
        assertEquals(View.VISIBLE, records.linGameType.getVisibility());
        // The filter panel lists four games, all selected at first, so the select-all mark starts
        // on.
        assertEquals(4, data(records.rvList).size());
        assertTrue(records.iv_check.isSelected());
        // Deselecting one game clears the select-all mark. Confirming hides the panel and empties
        // both lists, since both bets belong to that game.
        click(item(records.rvList, 0)); // 英雄联盟 off
        assertFalse(records.iv_check.isSelected());
        click(records.tvSure);
        assertEquals(View.GONE, records.linGameType.getVisibility());
        assertEquals(0, data(open).size());
        assertEquals(0, data(settled).size());

        click(records.mImg_right1);
        // tvAllSelect toggles. From a partial selection it selects every game, and pressed again
        // with all selected it clears them.
        click(records.tvAllSelect);
        assertTrue(records.iv_check.isSelected());
        click(records.tvSure);
        assertEquals(1, data(open).size());
        assertEquals(1, data(settled).size());

        // no game picked: no records
        click(records.mImg_right1);
        click(records.tvAllSelect);
        assertFalse(records.iv_check.isSelected());
        click(records.tvSure);
        assertEquals(0, data(open).size());
        assertEquals(0, data(settled).size());
    }

    @Test
    public void faqListsWikiAndOpensAnswers() throws Exception {
        QuestionActivity faq = start(QuestionActivity.class);
        RecyclerView groups = faq.findViewById(R.id.rv_list);
        assertEquals("观众问题", this.<QuestionGroup>data(groups).get(0).getTitle());
        assertEquals("充值问题", this.<QuestionGroup>data(groups).get(1).getTitle());
        // Opening group 0 expands its nested question list, whose rows need their own layout pass
        // before they can be clicked.
        click(item(groups, 0).findViewById(R.id.lin_group));
        RecyclerView questions = item(groups, 0).findViewById(R.id.rv_list);
        click(item(questions, 0));
        Intent intent = shadowOf(faq).getNextStartedActivity();
        // The detail screen built from the captured Intent shows the group title, the question
        // name and the content of the Question in the "question" extra.
        Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        assertEquals("观众问题", ((TextView) detail.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("什么是金币", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(((Question) intent.getSerializableExtra("question")).getContent(), ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        loginAs("13900000931");
        ShopActivity shop = start(ShopActivity.class);
        // The help icons on the shop and send screens open QuestionDetailActivity, each with its
        // own question.
        click(shop.findViewById(R.id.mtvStatus));
        intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("如何在商城兑换商品", ((Question) intent.getSerializableExtra("question")).getTitleLevel2());
        SendBambooActivity send = start(SendBambooActivity.class);
        click(send.findViewById(R.id.mImgQus));
        intent = shadowOf(send).getNextStartedActivity();
        assertEquals("什么是已解锁金币", ((Question) intent.getSerializableExtra("question")).getTitleLevel2());
    }
}
