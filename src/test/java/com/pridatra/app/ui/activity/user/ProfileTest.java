/*
 * Walks a logged-in user from the main screen's user drawer into UserInfoActivity and through its
 * editors: picking an avatar from the gallery, then setting a nickname and an introduction. Each
 * change is checked against the server's getUserProfile reply, on the UserInfoActivity screen and
 * in the drawer. open() and save() are the shared steps for clicking a row to start an activity
 * and saving one text field.
 */
package com.pridatra.app.ui.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridatra.app.AppTest;
import com.pridatra.app.R;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ProfileTest extends AppTest {

    /**
     * Clicks the row and checks that the next started intent targets the expected class. It builds
     * that activity from the same intent so its extras reach it, and fails if nothing was started.
     */
    private static <T extends Activity> T open(Activity from, View row, Class<T> type) {
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fills one field, taps tv_save and idles 600 ms for the server reply and toast.
     */
    private static void save(Activity edit, int field, String text) {
        ((EditText) edit.findViewById(field)).setText(text);
        edit.findViewById(R.id.tv_save).performClick();
        idle(600);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarNicknameAndIntroduceShowInProfileAndDrawer() throws Exception {
        loginAs("13800000301");
        server.setLatestVersion("1.0.0");
        SPUtil.getInstance().setBoolean("isFirst", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        View drawer = main.getSupportFragmentManager().findFragmentById(R.id.fl_right).getView();
        UserInfoActivity info = open(main, drawer.findViewById(R.id.lin_user_content), UserInfoActivity.class);

        AvatarActivity avatar = open(info, info.findViewById(R.id.lin_avatar), AvatarActivity.class);
        avatar.findViewById(R.id.tv_change).performClick();
        idle(100);
        // tv_change opens a dialog with a menu list; its second row is 从相册选择.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu);
        assertEquals("从相册选择", text(menu.getChildAt(1), R.id.tv_name));
        menu.getChildAt(1).performClick();
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // These bytes are written to a temp file and later compared with what the avatar URL
        // serves.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), image);
        // Delivers the pick result with the file URI as data. The activity uploads the image and
        // finishes once the upload completes.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(800);
        assertTrue(avatar.isFinishing());
        // The app's own OkHttpClient is reused for the profile request and the avatar download.
        OkHttpClient client = InfiniteServiceAdapter.getInstance().getOkHttpClient();
        JsonObject profile = post(client, "/api/users/getUserProfile", "{}").getAsJsonObject("data");
        String url = UserManager.getInstance().getUser().getAvatar();
        // The avatar URL cached in UserManager must match the one the server now stores.
        assertEquals(profile.get("avatar").getAsString(), url);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(image, response.body().bytes());
        }

        EditNickNameActivity nick = open(info, info.findViewById(R.id.lin_nick_name), EditNickNameActivity.class);
        // A single space is rejected as an empty nickname and keeps the editor open.
        save(nick, R.id.et_nickname, " ");
        assertEquals("昵称不能为空", lastToast());
        assertFalse(nick.isFinishing());
        save(nick, R.id.et_nickname, "竹子大王");
        assertTrue(nick.isFinishing());

        EditIntroduceActivity intro = open(info, info.findViewById(R.id.lin_introduce), EditIntroduceActivity.class);
        save(intro, R.id.et_introduce, "每天看直播");
        assertTrue(intro.isFinishing());

        profile = post(client, "/api/users/getUserProfile", "{}").getAsJsonObject("data");
        assertEquals("竹子大王", profile.get("nickname").getAsString());
        assertEquals("每天看直播", profile.get("introduction").getAsString());
        // Both the still-open UserInfoActivity and the drawer show the new values without being
        // reopened.
        assertEquals("竹子大王", text(info.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("每天看直播", text(info.getWindow().getDecorView(), R.id.tv_introduce));
        assertEquals("竹子大王", text(drawer, R.id.tv_nickname));
        assertEquals("每天看直播", text(drawer, R.id.tv_desp));
    }
}
