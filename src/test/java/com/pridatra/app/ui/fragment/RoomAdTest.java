/*
 * Checks the room's floating ads and banner. Logged in, a tap opens an in-app page; logged out, it
 * opens LoginActivity. A closed ad is stored in SP under float_delete and stays gone after the
 * main screen is built again.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.activity.login.LoginActivity;
import com.pridatra.app.ui.activity.user.BuyBambooActivity;
import com.pridatra.app.ui.activity.user.ShopActivity;

import org.junit.Test;

public class RoomAdTest extends AppTest {

    /**
     * Each call takes one entry from Robolectric's queue of started activities and returns its
     * class name.
     */
    private static String started(LiveFragment live) {
        return shadowOf(live.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The banner page on screen (youth Banner pages through a ViewPager2). */
    private static void tapBanner(LiveFragment live) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; child 0 of that is
        // the first page laid out.
        RecyclerView pages = (RecyclerView) live.banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
    }

    @Test
    public void floatAdsAndBannerJumpOrAskToLogInAndDismissalsAreKept() throws Exception {
        loginAs("13700000011");
        HomeFragment home = LiveFeedTest.openFeed();
        LiveFragment live = home.liveFragment;
        assertEquals(2, live.rvAd.getAdapter().getItemCount());

        live.rvAd.getChildAt(0).performClick(); // 首充八折: INNER RECHARGE
        assertEquals(BuyBambooActivity.class.getName(), started(live));
        tapBanner(live); // type-4 banner 预言玩法: INNER SHOP
        assertEquals(ShopActivity.class.getName(), started(live));

        // dismissing an ad keeps it away (SP float_delete), also on the next start
        ((ViewGroup) live.rvAd.getChildAt(0)).findViewById(R.id.iv_close).performClick();
        // Closing drops the ad from the adapter at once, and the JSON stored under float_delete
        // holds its id 46.
        assertEquals(1, live.rvAd.getAdapter().getItemCount());
        assertTrue(SPUtil.getInstance().getString("float_delete", "").contains("\"id\":46"));
        ((Activity) live.getActivity()).finish();
        live = LiveFeedTest.openFeed().liveFragment;
        idle(500);
        assertEquals(1, live.rvAd.getAdapter().getItemCount());

        // logged out, a tap asks to log in
        UserManager.getInstance().clean();
        // clean() logs out in place, and the same fragment is tapped without being reopened.
        live.rvAd.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), started(live));
        tapBanner(live);
        assertEquals(LoginActivity.class.getName(), started(live));
    }
}
