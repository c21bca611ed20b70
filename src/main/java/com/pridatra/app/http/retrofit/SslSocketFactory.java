/*
 * Builds a TLS SSLSocketFactory together with the X509TrustManager it was created from. Both are
 * returned as a pair for callers, such as an HTTP client builder, that need the two together.
 */
package com.pridatra.app.http.retrofit;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 连接用的 SSLSocketFactory 与 TrustManager（系统信任的证书）
 */
public class SslSocketFactory {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        SSLParams params = new SSLParams();
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default certificate store.
            factory.init((KeyStore) null);
            // The default algorithm yields an X509TrustManager as its first entry, and the cast
            // relies on that.
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{params.trustManager}, new SecureRandom());
            params.sSLSocketFactory = context.getSocketFactory();
        } catch (Exception e) {
            // A failure here means the platform lacks TLS or its default trust store, so it is
            // raised as an unchecked error rather than returned.
            throw new AssertionError(e);
        }
        return params;
    }
}
