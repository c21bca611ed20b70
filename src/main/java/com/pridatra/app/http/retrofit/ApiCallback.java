/*
 * Adapts an RxJava observer into three callbacks: success, error and finish. Each item is passed
 * to onSuccess. Errors are turned into an ApiException: existing ones pass through, others are
 * replaced by a localized message chosen by exception type. onFinish runs after either the error
 * or normal completion, so it fires once per terminal event.
 */
package com.pridatra.app.http.retrofit;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.pridatra.app.R;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.tools.AppManager;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiCallback<T> extends DisposableObserver<T> {


    /**
     * Forwards each emitted item; a stream emitting several items calls onSuccess several times.
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // An ApiException keeps its own message and status code; it is not rewritten.
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            String error;
            // Order matters: the first matching type picks the message. A ConnectException, for
            // example, yields the network-error string.
            if (e instanceof ConnectException) {
                error = AppManager.getsApplication().getString(R.string.network_error_and_late);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                error = AppManager.getsApplication().getString(R.string.parse_error_and_late);
            } else if (e instanceof HttpException) {
                // HTTP errors and any unlisted type share the network-error message, so only
                // timeouts and parse failures get their own text.
                error = AppManager.getsApplication().getString(R.string.network_error_and_late);
            } else if (e instanceof SocketTimeoutException) {
                error = AppManager.getsApplication().getString(R.string.timeout_and_late);
            } else {
                error = AppManager.getsApplication().getString(R.string.network_error_and_late);
            }
            // The wrapped exception has no status code; the original cause is not attached.
            onError(new ApiException(error));
        }
        // Runs after the error callback, so cleanup in onFinish sees the error already reported.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }


    public abstract void onSuccess(T response);


    public abstract void onError(ApiException e);


    public abstract void onFinish();
}
