/*
 * Drives MainActivity against the AppTest server through its start-up paths. These are the consent
 * dialog on first run and the upgrade offer when the server reports a newer version. For a
 * logged-in user it checks the profile, the unread-message dot and the live socket; for a guest,
 * the locked user drawer. It also covers the back-to-exit toast and the once-a-day use ping stored
 * under keep_use. start() sets the consent flag and the server's version before building the
 * activity, so both are in place when setup runs.
 */
package com.pridatra.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.entity.VersionMsg;
import com.pridatra.app.http.websocket.LiveWsManager;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.activity.common.InnerWebActivity;
import com.pridatra.app.ui.dialog.CommonDialog;
import com.pridatra.app.ui.dialog.UpgradeDialog;
import com.pridatra.app.ui.fragment.HomeFragment;
import com.pridatra.app.ui.fragment.MoreFragment;
import com.pridatra.app.ui.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainActivityTest extends AppTest {

    /**
     * The controller for the activity start() last built, kept so tests can pause, resume or
     * destroy it.
     */
    private ActivityController<MainActivity> controller;

    /**
     * consented=false stores isFirst=true, which brings up the consent dialog. latestVersion is
     * what the server reports to the version check. The method idles before and after setup so
     * startup and network replies settle, and it re-initialises LiveWsManager first.
     */
    private MainActivity start(boolean consented, String latestVersion) {
        idle(300);
        SPUtil.getInstance().setBoolean("isFirst", !consented);
        server.setLatestVersion(latestVersion);
        LiveWsManager.init();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1500);
        return controller.get();
    }

    /**
     * Returns the first added fragment of the given type, which is how DialogFragment dialogs are
     * found, or null when there is none.
     */
    private static <T extends Fragment> T dialog(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Reads the drawable resource the home menu icon was created from, to tell ic_menu_dot from
     * ic_menu.
     */
    private static int menuIcon(MainActivity activity) {
        return shadowOf(((ImageView) activity.homeFragment.getView().findViewById(R.id.iv_menu)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainScreenLoadsProfileDotAndSocketAndExitsOnSecondBack() throws Exception {
        // loginAs returns the login reply; its token is used below for direct calls to the server.
        String token = loginAs("13700000001").getAsJsonObject("tokenBean").get("token").getAsString();
        // Zeroing the cached coins means the 1000 seen later must have come from the profile the
        // activity loads.
        UserManager.getInstance().getUser().setTotalCoin(0);
        MainActivity activity = start(true, "1.0.0");

        assertTrue(activity.homeFragment.isAdded() && activity.moreFragment.isAdded() && activity.userFragment.isAdded());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_left) instanceof MoreFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_right) instanceof UserFragment);
        // A logged-in user can open the right-hand user drawer.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(GravityCompat.END));
        // the profile from getUserProfile reaches the user drawer (the new user's 1000 coins)
        assertEquals(1000, UserManager.getInstance().getUser().getTotalCoin(), 0.001);
        assertTrue(((TextView) activity.userFragment.getView().findViewById(R.id.tv_amount)).getText().toString().startsWith("1000"));
        assertTrue(LiveWsManager.getInstance().isConnect());
        assertNull(dialog(activity, UpgradeDialog.class));
        assertNull(dialog(activity, CommonDialog.class));

        // the new user has unread messages: the dot; once they are read, a resume clears it
        assertEquals(R.drawable.ic_menu_dot, menuIcon(activity));
        // Posting to both message endpoints with the user's token reads the messages on the
        // server. The pause/resume cycle then makes the activity check again and drop the dot.
        OkHttpClient client = new OkHttpClient();
        for (String path : new String[]{"api/msg/getSysMsg", "api/msg/getTransMsg"}) {
            client.newCall(new Request.Builder().url(server.getBaseUrl() + path).header("authorization", token)
                    .post(okhttp3.RequestBody.create("{}", okhttp3.MediaType.get("application/json"))).build()).execute().close();
        }
        controller.pause().resume();
        idle(800);
        assertEquals(R.drawable.ic_menu, menuIcon(activity));

        // The first back press only shows the toast; a second one right after finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutMainScreenLocksTheUserDrawer() {
        MainActivity activity = start(true, "1.0.0");
        // A guest cannot open the user drawer, and no daily-use ping is stored, so keep_use stays
        // 0.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(GravityCompat.END));
        assertEquals(0, SPUtil.getInstance().getLong("keep_use", 0));
    }

    @Test
    public void firstRunConsentLinksAgreeAndRefuse() {
        MainActivity activity = start(false, "1.0.0");
        CommonDialog consent = dialog(activity, CommonDialog.class);
        assertNotNull(consent);
        TextView message = consent.getDialog().findViewById(R.id.tv_message);
        // The consent text carries two clickable spans; the second opens InnerWebActivity titled
        // 隐私协议 on the bundled private.html asset.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(message);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(InnerWebActivity.class.getName(), web.getComponent().getClassName());
        InnerWebActivity page = Robolectric.buildActivity(InnerWebActivity.class, web).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_left)).getText().toString());
        assertEquals("file:///android_asset/private.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        idle(1100);
        consent.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Agreeing stores isFirst=false, so later launches skip the dialog.
        assertFalse(SPUtil.getInstance().getBoolean("isFirst", true));
        controller.destroy();

        // still asked while not agreed: 暂不使用 exits
        MainActivity again = start(false, "1.0.0");
        dialog(again, CommonDialog.class).getDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
        // Refusing finishes the activity and leaves isFirst true, so the dialog will show again.
        assertTrue(SPUtil.getInstance().getBoolean("isFirst", false));
    }

    @Test
    public void newerVersionOffersTheUpgrade() {
        // Clearing the version checker's last mission means the assertion below can only see the
        // download this test starts.
        AllenVersionChecker.getInstance().setLastMission(null);
        MainActivity activity = start(true, "1.2.0");
        UpgradeDialog upgrade = dialog(activity, UpgradeDialog.class);
        assertNotNull(upgrade);
        upgrade.getDialog().findViewById(R.id.btn_update).performClick();
        // With the server at 1.2.0, the update button starts a download of the URL the test server
        // hands out under its files path.
        assertEquals(server.getBaseUrl() + "files/pridatra-1.1.0.apk",
                AllenVersionChecker.getInstance().getLastMission().getDownloadUrl());

        // a web page to download from opens outside
        VersionMsg page = new VersionMsg();
        page.setDownloadUrl("https://example.org/download.html");
        activity.showUpdateDialog(page);
        idle(300);
        // Clicks only the newly shown UpgradeDialog, skipping the earlier one still held in
        // upgrade.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpgradeDialog && f != upgrade) {
                ((UpgradeDialog) f).getDialog().findViewById(R.id.btn_update).performClick();
            }
        }
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://example.org/download.html", out.getDataString());
    }

    @Test
    public void dailyUsePingOncePerDay() throws Exception {
        loginAs("13700000002");
        start(true, "1.0.0");
        // The first start after login stores the ping time; a second start on the same day leaves
        // it unchanged.
        long first = SPUtil.getInstance().getLong("keep_use", 0);
        assertTrue(first > 0);
        controller.destroy();
        start(true, "1.0.0");
        assertEquals(first, SPUtil.getInstance().getLong("keep_use", 0));
        controller.destroy();
        // a ping from yesterday does not count for today
        SPUtil.getInstance().setLong("keep_use", first - 24 * 3600 * 1000L);
        start(true, "1.0.0");
        // Moving the stored time back a day makes the next start ping again and store a later
        // time.
        assertTrue(SPUtil.getInstance().getLong("keep_use", 0) > first);
    }
}
