package com.pridatra.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridatra.app.entity.LoginInfo;
import com.pridatra.app.http.adapter.InfiniteServiceAdapter;
import com.pridatra.app.server.StubServer;
import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.tools.clickfilter.ClickFilterHook;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the jobs' tests: the stand-in backend on 127.0.0.1, the app pointed at it through the same settings the
 * start uses, the real Application (created by Robolectric for each test). The app's singletons are cleared after
 * each test, so the next test's Application starts as a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Started once per test class and shared by all of its tests.
     */
    protected static StubServer server;
    /**
     * After each test, static fields of these classes are set to null. The next test's Application
     * then builds them again, including EventBus's default instance.
     */
    private static final String[] SINGLETONS = {
            "com.pridatra.app.tools.UserManager", "com.pridatra.app.tools.SPUtil", "com.pridatra.app.tools.ChatRoomManager",
            "com.pridatra.app.http.adapter.InfiniteServiceAdapter", "com.pridatra.app.tools.LiveActionManager",
            "com.pridatra.app.tools.FloatMsgManger", "com.pridatra.app.http.websocket.LiveWsManager",
            "com.pridatra.app.tools.ProgressDialog", "com.pridatra.app.tools.ToastUtils", "org.greenrobot.eventbus.EventBus"};

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new StubServer();
        System.setProperty("pridatra.api.url", server.start());
        System.setProperty("pridatra.ws.url", server.getWsUrl());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    @After
    public void clearSingletons() throws Exception {
        idle(300); // answers still on their way land in this test's app, not in the next one's start
        for (String name : SINGLETONS) {
            // getDeclaredFields sees only this class's own fields. Finals and primitives are left
            // alone: a static final cannot be set this way and a primitive cannot take null.
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        ClickFilterHook.aspectOf().beforeuncheckClcik(null); // the virtual clock starts over in the next test
        // butterknife re-enables clicks through a main-looper post, which the looper reset between tests drops
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // activities of this test are never stopped: the next test's app starts in the background with no activities
        Field started = Class.forName("com.pridatra.app.tools.AppManager").getDeclaredField("startedCount");
        started.setAccessible(true);
        started.set(null, 0);
        // Emptied so the next test's AppManager sees no activities, matching startedCount 0.
        Field stack = Class.forName("com.pridatra.app.tools.AppManager").getDeclaredField("activityStack");
        stack.setAccessible(true);
        ((java.util.List<?>) stack.get(null)).clear();
        // the main thread's animation clock never runs back, yet the next test's clock starts over at 100 ms: frames
        // would keep this test's late time and scrolls started in them (a ViewPager2 page change) would never move
        Field animationState = AnimationUtils.class.getDeclaredField("sAnimationState");
        animationState.setAccessible(true);
        ((ThreadLocal<?>) animationState.get(null)).remove();
    }

    /**
     * Lets the app's background calls reach the stand-in and their answers reach the main thread.
     */
    protected static void idle(long millis) {
        // Each round gives 50 ms of real time to the server and network threads, then runs 50 ms
        // of main looper time. millis is rounded up to a multiple of 50, e.g. 120 gives three
        // rounds. 0 does nothing.
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Registers (or finds) the user of this phone on the stand-in through its SMS login, and stores the session
     * the way LoginActivity does. Returns the login answer's data.
     */
    protected static JsonObject loginAs(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "/api/users/sendSms", "{\"phone\":\"" + phone + "\",\"mobileArea\":\"86\"}");
        JsonObject data = post(client, "/api/users/loginRegister", "{\"phone\":\"" + phone + "\",\"mobileArea\":\"86\",\"smsCode\":\""
                + server.smsCode(phone) + "\"}").getAsJsonObject("data");
        LoginInfo info = GsonUtil.fromJson(data.toString(), LoginInfo.class);
        UserManager.getInstance().setToken(info.getTokenBean().getToken());
        UserManager.getInstance().setImToken(info.getTokenBean().getImToken());
        UserManager.getInstance().setUser(info);
        // Runs after the token setters, so the adapter's headers pick up the session just stored.
        InfiniteServiceAdapter.getInstance().refreshHeaders();
        return data;
    }

    /** Another user of the stand-in (registered through its SMS login): an HTTP client that sends that user's token. */
    protected static OkHttpClient otherUser(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // No mobileArea here, unlike loginAs.
        post(client, "/api/users/sendSms", "{\"phone\":\"" + phone + "\"}");
        String token = post(client, "/api/users/loginRegister", "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server.smsCode(phone) + "\"}")
                .getAsJsonObject("data").getAsJsonObject("tokenBean").get("token").getAsString();
        // Every request from this client carries the other user's token in the authorization
        // header. UserManager is not touched, so the app's own user stays as it was.
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("authorization", token).build())).build();
    }

    /** The text of the latest ToastUtils.show toast (its own layout, so ShadowToast.getTextOfLatestToast() is null). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    protected static JsonObject post(OkHttpClient client, String path, String json) throws Exception {
        // The path's leading '/' is dropped because the base URL already ends in one, e.g.
        // "/api/users/sendSms" becomes base + "api/users/sendSms". The answer must be a JSON
        // object, or getAsJsonObject throws.
        Request request = new Request.Builder().url(server.getBaseUrl() + path.substring(1))
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
