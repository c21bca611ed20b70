/*
 * Supplies RxJava transformers. These unwrap API responses, move work between the io and main
 * threads, turn response bodies into strings or bitmaps, and end streams at a lifecycle event. A
 * seconds countdown is also provided.
 */
package com.pridatra.app.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pridatra.app.event.TokenOutEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.response.HttpResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;

public class RxUtil {

    /**
     * 解开 {code, msg, data}：成功给 data，其余给带 code 的 ApiException；token 过期另发 TokenOutEvent
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> httpCompose() {
        // Each response becomes zero or one item, or an error.
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess()) {
                // Success with null data emits nothing and just completes, so subscribers get no
                // onNext.
                return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
            }
            if (response.getCode() == HttpResponse.TOKEN_EXPIRED) {
                // The event is posted in addition to the error, so an expired token both reaches
                // the subscriber as an ApiException and notifies any EventBus listener.
                EventBus.getDefault().post(new TokenOutEvent(response.getMsg()));
            }
            // The numeric code travels as a string in the ApiException.
            return Observable.<T>error(new ApiException(response.getMsg(), String.valueOf(response.getCode())));
        }).compose(schedulersTransformer());
    }

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static ObservableTransformer<ResponseBody, String> transWx() {
        // Reads the whole body as text; an IOException here becomes an onError.
        return upstream -> upstream.map(ResponseBody::string);
    }

    public static ObservableTransformer<ResponseBody, Bitmap> transformerBitmap() {
        // If the bytes are not an image, decodeStream returns null, and RxJava 2's map reports a
        // null result as an error.
        return upstream -> upstream.map(body -> BitmapFactory.decodeStream(body.byteStream()));
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        return bindUntil(owner, Lifecycle.Event.ON_DESTROY);
    }

    public static <T> ObservableTransformer<T, T> bindToStop(LifecycleOwner owner) {
        return bindUntil(owner, Lifecycle.Event.ON_STOP);
    }

    private static <T> ObservableTransformer<T, T> bindUntil(LifecycleOwner owner, Lifecycle.Event end) {
        // Each call builds its own subject and observer, so every transformer instance ends on its
        // own lifecycle event.
        PublishSubject<Lifecycle.Event> ended = PublishSubject.create();
        LifecycleEventObserver observer = (source, event) -> {
            if (event == end) {
                ended.onNext(event);
            }
        };
        // Lifecycle observers must be added and removed on the main thread, so both steps go
        // through the main scheduler. takeUntil completes the stream when the chosen event
        // arrives.
        return upstream -> upstream.takeUntil(ended)
                .doOnSubscribe(d -> AndroidSchedulers.mainThread().scheduleDirect(() -> owner.getLifecycle().addObserver(observer)))
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> owner.getLifecycle().removeObserver(observer)));
    }

    /**
     * 倒计时：依次发出剩余秒数 count-1 … 0
     */
    public static Observable<Long> countdown(int count) {
        // interval starts at 0 with no delay. count 3 yields 2, 1, 0 at 0s, 1s and 2s, then
        // completes; count 0 completes at once.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map(passed -> count - 1 - passed)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
