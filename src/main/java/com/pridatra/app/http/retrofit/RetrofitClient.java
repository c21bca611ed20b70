/*
 * Holds one shared OkHttp client and creates Retrofit service proxies on demand. The default
 * client uses 60-second timeouts, the custom SSL socket factory and a logging interceptor. Each
 * getApiService call builds a new Retrofit with Gson conversion and RxJava2 call adaptation, using
 * either a client passed in or the shared one. setOkHttpClient swaps the shared client for later
 * calls.
 */
package com.pridatra.app.http.retrofit;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Used for both connect and read timeouts, in seconds.
     */
    private static final int CONNECT_TIMEOUT = 60;
    private static RetrofitClient instance;
    protected OkHttpClient okHttpClient;

    private RetrofitClient() {
        initOkHttp();
    }

    public static RetrofitClient getInstance() {
        // The lock makes creation happen once even when threads race on first access.
        synchronized (RetrofitClient.class) {
            if (instance == null) {
                instance = new RetrofitClient();
            }
        }
        return instance;
    }

    private void initOkHttp() {
        SslSocketFactory.SSLParams sslParams = SslSocketFactory.getSslSocketFactory();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .addInterceptor(new HttpLoggingInterceptor());

        // Built once in the private constructor; setOkHttpClient is the only way to change it
        // afterwards.
        okHttpClient = builder.build();
    }

    public <T> T getApiService(String baseUrl, Class<T> clazz) {
        return getApiService(baseUrl, clazz, null);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Affects only services created after this call; proxies already created keep their own
     * client.
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * A null client means the shared one; for example, passing InfiniteServiceAdapter's client
     * gives its headers and 15-second timeouts instead. Retrofit requires the base URL to end with
     * a slash.
     */
    public <T> T getApiService(String baseUrl, Class<T> clazz, OkHttpClient okHttpClient) {
        OkHttpClient tempOkHttpClient = okHttpClient == null ? this.okHttpClient : okHttpClient;
        Retrofit client = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(tempOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return client.create(clazz);

    }
}
