/*
 * Checks MainActivity's left-hand discovery drawer. openDrawer builds the activity, posts a
 * DrawerEvent to open the start drawer, runs the slide by hand and returns the MoreFragment in
 * fl_left. One test reads the category tabs and each tab's room list, then picks a room. It checks
 * that the drawer closes and that HomeFragment's pager shows that room. The other test covers
 * search: the ignored empty query, then suggestions, results, the stored history and its reuse
 * when search is opened again.
 */
package com.pridatra.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.event.DrawerEvent;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DiscoverTest extends AppTest {

    /**
     * Set by openDrawer; settle and home read the drawer and fragments from it.
     */
    private MainActivity main;

    private MoreFragment openDrawer() {
        // Both values are set before MainActivity is built, so its startup reads them.
        server.setLatestVersion("1.0.0");
        SPUtil.getInstance().setBoolean("isFirst", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        EventBus.getDefault().post(new DrawerEvent(true, Gravity.START));
        settle();
        return (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_left);
    }

    /** Runs the drawer's slide (Robolectric draws nothing, so nothing calls computeScroll). */
    private void settle() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Sixty rounds of computeScroll, each followed by a 50 ms idle, give the slide three
        // seconds to finish.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            idle(50);
        }
    }

    private HomeFragment home() {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * Clicks a whole row after a forced 1080×1920 layout, then idles 1500 ms so the choice can
     * take effect.
     */
    private static void tap(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle(1500);
    }

    @Test
    public void browseRoomsByCategory() {
        MoreFragment more = openDrawer();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < more.tabLayout.getTabCount(); i++) {
            tabs.append(more.tabLayout.getTitleView(i).getText()).append(',');
        }
        // There are six tabs, so index 5 is the last one; its fragment holds a single room, 1004,
        // and two banner items.
        assertEquals("推荐,预言,英雄联盟,王者荣耀,足球,其他,", tabs.toString());
        GameListFragment other = more.gameListFragments.get(5);
        assertEquals(1, other.roomList.size());
        assertEquals(1004, other.roomList.get(0).getRoomId());
        assertEquals(2, other.bannerItems.size());
        // The first tab lists four rooms, and every room on the second tab has its predict flag
        // set to 1.
        assertEquals(4, more.gameListFragments.get(0).roomList.size());
        assertFalse(more.gameListFragments.get(1).roomList.isEmpty());
        for (LiveRoom room : more.gameListFragments.get(1).roomList) {
            assertEquals(1, room.getIsPredictRoom());
        }

        more.vpContent.setCurrentItem(5);
        idle(500);
        tap(other.rvList, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        HomeFragment home = home();
        // Picking a room closes the drawer and moves the home pager to that room.
        assertEquals(1004, home.rooms.get(home.vpContent.getCurrentItem()).getRoomId());
    }

    @Test
    public void searchRooms() {
        MoreFragment more = openDrawer();
        more.getView().findViewById(R.id.lin_search).performClick();
        idle(500);
        SearchFragment search = (SearchFragment) more.getChildFragmentManager().findFragmentById(R.id.fl_search);
        assertEquals(View.VISIBLE, more.flSearch.getVisibility());

        // an empty search is not sent
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(500);
        assertEquals(View.VISIBLE, search.linHistory.getVisibility());
        // The history panel stays shown, and nothing is stored under the history key.
        assertEquals("", SPUtil.getInstance().getString(SPUtil.SEARCH_HISTORY, ""));

        search.etSearch.setText("象棋");
        idle(1000);
        assertEquals(View.VISIBLE, search.rvTip.getVisibility());
        assertTrue(search.tips.contains("象棋残局讲解"));
        // Typing fetches suggestions after the idle. Tapping the exact suggestion runs the search,
        // stores it in SPUtil as a JSON array and shows one result.
        tap(search.rvTip, search.tips.indexOf("象棋"));
        assertEquals(View.VISIBLE, search.rvResult.getVisibility());
        assertEquals("[\"象棋\"]", SPUtil.getInstance().getString(SPUtil.SEARCH_HISTORY, ""));
        assertEquals(1, search.roomList.size());

        tap(search.rvResult, 0);
        settle();
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        // Picking a result closes the drawer and hides the search panel.
        assertEquals(View.GONE, more.flSearch.getVisibility());
        HomeFragment home = home();
        assertEquals(1004, home.rooms.get(home.vpContent.getCurrentItem()).getRoomId());

        // the next search starts with the history
        more.getView().findViewById(R.id.lin_search).performClick();
        idle(500);
        search = (SearchFragment) more.getChildFragmentManager().findFragmentById(R.id.fl_search);
        // The reopened panel reads the stored history back into its adapter as a list.
        assertEquals("[象棋]", search.historyAdapter.getData().toString());
    }
}
