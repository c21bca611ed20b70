/*
 * Feeds JSON response envelopes through RxUtil.httpCompose and checks what comes out. Code 200
 * yields the data field, and any other code yields an ApiException carrying the code as a string
 * and the msg as its message. Only code 401 additionally posts a TokenOutEvent on the default
 * EventBus. The test subscribes itself to that bus for the length of the test and collects the
 * events in a list.
 */
package com.pridatra.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pridatra.app.event.TokenOutEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.HttpResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * Runs under the plain android.app.Application, so the app's own Application class does not start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxUtilTest {
    private final List<TokenOutEvent> tokenOuts = new ArrayList<>();

    @Subscribe
    public void onTokenOut(TokenOutEvent event) {
        tokenOuts.add(event);
    }

    /**
     * Parses the envelope with GsonUtil into HttpResponse<String> and subscribes a TestObserver to
     * the composed stream. It then polls up to 100 times, 20 ms apart (about 2 seconds), idling
     * the main looper each time so work posted there can run. Polling stops at the first value,
     * error or termination.
     */
    private TestObserver<String> run(String envelope) throws InterruptedException {
        HttpResponse<String> response = GsonUtil.fromJson(envelope, new com.google.gson.reflect.TypeToken<HttpResponse<String>>() {
        }.getType());
        TestObserver<String> observer = Observable.just(response).compose(RxUtil.<String>httpCompose()).test();
        for (int i = 0; i < 100 && observer.valueCount() + observer.errorCount() == 0 && !observer.isTerminated(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    @Test
    public void envelopeGivesDataOrApiExceptionWithItsCode() throws Exception {
        EventBus.getDefault().register(this);
        try {
            run("{\"code\":200,\"msg\":\"ok\",\"data\":\"hello\"}").assertValue("hello");

            TestObserver<String> failed = run("{\"code\":3010,\"msg\":\"有未完成的赠送\"}");
            ApiException e = (ApiException) failed.errors().get(0);
            assertEquals("3010", e.getStatusCode());
            assertEquals("有未完成的赠送", e.getMessage());
            // A business error such as 3010 fails the stream without posting a token-out event.
            assertTrue(tokenOuts.isEmpty());

            TestObserver<String> expired = run("{\"code\":401,\"msg\":\"登录已过期\"}");
            assertEquals("401", ((ApiException) expired.errors().get(0)).getStatusCode());
            // The 401 posts one event carrying the server's msg, in addition to the ApiException.
            assertEquals(1, tokenOuts.size());
            assertEquals("登录已过期", tokenOuts.get(0).getMessage());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this instance
            // subscribed for later tests.
            EventBus.getDefault().unregister(this);
        }
    }
}
