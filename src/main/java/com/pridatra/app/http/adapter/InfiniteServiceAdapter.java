/*
 * Supplies one shared OkHttp client configured with 15-second timeouts, a custom SSL socket
 * factory and the header-adding interceptor. Headers, including the login token, are read once
 * when the client is built. getOkHttpClient builds lazily and caches the result. refreshHeaders
 * discards the cached client and builds a new one, so it must be called after login or logout for
 * the new token to be sent.
 */
package com.pridatra.app.http.adapter;

import com.pridatra.app.http.retrofit.SslSocketFactory;
import com.pridatra.app.tools.UserManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

public class InfiniteServiceAdapter implements IServiceAdapter {

    private static final int TIME_OUT = 15;
    /**
     * Created on first getInstance call; the null check is not synchronized.
     */
    private static InfiniteServiceAdapter INSTANCE;
    private OkHttpClient infiniteOkHttpClient;

    private InfiniteServiceAdapter() {

    }

    public static InfiniteServiceAdapter getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InfiniteServiceAdapter();
        }
        return INSTANCE;
    }


    /**
     * Each call builds a fresh client with a new interceptor and a new snapshot of the headers,
     * and does not store it.
     */
    public OkHttpClient buildInfiniteHttpClient() {
        SslSocketFactory.SSLParams sslParams = SslSocketFactory.getSslSocketFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        // The header map is evaluated here, so a token obtained later is not seen by this client.
        builder.addInterceptor(new AddHeaderInterceptor(getInfiniteHeader()));
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        return builder.build();
    }

    public Map<String, String> getInfiniteHeader() {
        Map<String, String> headerParams = new HashMap<>();
        // The authorization header is omitted entirely when no user is logged in, rather than sent
        // empty.
        if(UserManager.getInstance().isLogin()){
            headerParams.put("authorization", UserManager.getInstance().getToken());
        }
        headerParams.put("Content-Type", "application/json;charset=UTF-8");
        headerParams.put("Accept", "application/json");
        return headerParams;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Returns the cached client; the first call or the first call after nothing was built
        // creates it.
        if (infiniteOkHttpClient != null) return infiniteOkHttpClient;
        infiniteOkHttpClient = buildInfiniteHttpClient();
        return infiniteOkHttpClient;
    }

    /**
     * Replaces the cached client, so callers holding the old instance keep sending the old
     * headers.
     */
    @Override
    public void refreshHeaders() {
        // 更新 headerParms
        infiniteOkHttpClient = buildInfiniteHttpClient();
    }
}
