package com.pridatra.app.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.http.websocket.LiveWsManager;
import com.pridatra.app.tools.ChatRoomManager;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The main screen as a user with a stored session starts it: the IM account and the room websocket are the user's,
 * as the Application's start makes them; the consent and upgrade dialogs are out of the way.
 */
public abstract class RoomTest extends AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected HomeFragment home;

    protected JsonObject open(String phone) throws Exception {
        // animation frames take their own time only: a running animation would otherwise skip the clock past banners
        ShadowChoreographer.setPaused(true);
        idle(500);
        JsonObject user = loginAs(phone);
        // Started after loginAs, so the IM account and the room websocket belong to this user.
        ChatRoomManager.getInstance().init(RuntimeEnvironment.getApplication());
        LiveWsManager.init();
        SPUtil.getInstance().setBoolean("isFirst", false);
        // With isFirst false and the latest version set to 1.0.0, the consent and upgrade dialogs
        // stay away.
        server.setLatestVersion("1.0.0");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Leaves time for the feed and the first room to load before the fragments are read.
        idle(2000);
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return user;
    }

    protected LiveFragment live() {
        return home.liveFragment;
    }

    /** The texts the room's comment list shows. */
    protected String comments() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < live().rvComment.getChildCount(); i++) {
            sb.append(((TextView) live().rvComment.getChildAt(i).findViewById(R.id.tv_content)).getText()).append('\n');
        }
        return sb.toString();
    }

    /** The shown fragment (dialog) of that type, in the screen's fragment managers. */
    protected <T> T shown(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment f : manager.getFragments()) {
            // Only added fragments count, searched depth first; a nested match is found even under
            // a fragment of another type.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            // A later match replaces an earlier one, and a fragment of the type wins over one
            // inside it; the result is null when none is shown.
            found = type.isInstance(f) && f.isAdded() ? type.cast(f) : inner != null ? inner : found;
        }
        return found;
    }

    /** All texts shown under a view, one a line. */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            // Each text is followed by a newline, even an empty one.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** A click; ButterKnife drops a second one before the main looper has run. */
    protected static void tap(View view) {
        view.performClick();
        // 100 ms lets the main looper run, so the next tap is not dropped.
        idle(100);
    }

    /** Types a message into the room's InputDialog and sends it. */
    protected void say(String text) {
        live().tvComment.performClick();
        idle(400);
        Dialog dialog = live().inputDialog.getDialog();
        ((TextView) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.iv_send).performClick();
        idle(400);
    }
}
