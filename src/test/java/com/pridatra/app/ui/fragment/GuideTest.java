/*
 * Checks that the guide screens for the "more" and bet controls of a live room open only on the
 * first tap. The SP flags moreGuide and betGuide turn false once each guide has been seen.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.ui.activity.guide.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideTest extends AppTest {

    /** Taps the view and returns the guide it opened (shown and closed again), or null. */
    private static GuideActivity tap(LiveFragment live, int id, int shownId) {
        idle(100);
        live.getView().findViewById(id).performClick();
        Intent intent = shadowOf(live.getActivity()).getNextStartedActivity();
        // Started intents are drained in order until one targets GuideActivity. Any other activity
        // the tap started is skipped and is lost to later checks.
        while (intent != null && !GuideActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(live.getActivity()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        // Robolectric records started activities without launching them, so the guide is built
        // from the captured intent. A tap on its full-screen layout must then close it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(shownId).getVisibility());
        guide.findViewById(R.id.fl_guide).performClick();
        assertTrue(guide.isFinishing());
        return guide;
    }

    @Test
    public void moreAndBetGuidesShowOnce() throws Exception {
        loginAs("13700000021");
        LiveFragment live = LiveFeedTest.openFeed().liveFragment;

        GuideActivity more = tap(live, R.id.lin_more, R.id.tv_guide_more);
        assertEquals(View.GONE, more.findViewById(R.id.tv_guide_bet).getVisibility());
        assertFalse(SPUtil.getInstance().getBoolean("moreGuide", true));
        assertNull(tap(live, R.id.lin_more, R.id.tv_guide_more));
        // A second entry point, lin_game_info, opens no guide either once the more guide has been
        // seen.
        assertNull(tap(live, R.id.lin_game_info, R.id.tv_guide_more));

        // The bet guide is only tried in a predict room, which the first room of the feed is here.
        assertEquals(1, live.liveRoom.getIsPredictRoom());
        tap(live, R.id.iv_bet, R.id.tv_guide_bet);
        assertFalse(SPUtil.getInstance().getBoolean("betGuide", true));
        idle(1000);
        assertNull(tap(live, R.id.iv_bet, R.id.tv_guide_bet));
    }
}
