/*
 * Wraps one OkHttp WebSocket to a fixed URL and reports open and message events to a single
 * OnWebSocketListener. Two flags, isSockeOpen and isConnecting, are set by connect and by the
 * inner listener's callbacks, and make connect a no-op while a socket is open or pending. Callers
 * set the listener before connect, since events that arrive while it is null are not forwarded.
 */
package com.pridatra.app.http.websocket;

import com.pridatra.app.tools.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WsManager {
    private String url;
    private boolean isSockeOpen = false;

    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;

    private EchoWebSocketListener socketListener;
    private OnWebSocketListener webSocketListener;
    private boolean isConnecting = false;


    public WsManager(String url) {
        this.url = url;
        // Ten-second read, write and connect timeouts; the ten-second ping keeps the socket active
        // and lets OkHttp detect an unresponsive peer.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .pingInterval(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        socketListener = new EchoWebSocketListener();
    }

    /**
     * Cancels any stale socket before opening a new one; isConnecting stays true until onOpen or a
     * close or failure callback clears it.
     */
    public void connect() {
        if (isSockeOpen) {
            return;
        }
        if (isConnecting) {
            return;
        }
        if (mOkHttpClient != null) {
            if (mWebSocket != null) {
                mWebSocket.cancel();
            }
            isConnecting = true;
            Request request = new Request.Builder().url(url).build();
            mWebSocket = mOkHttpClient.newWebSocket(request, socketListener);
        }
    }

    /**
     * Neither flag is reset here; they change only in the inner listener's callbacks.
     */
    public void disConnect() {
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
    }

    public boolean isConnecting() {

        return isConnecting;
    }

    public boolean isSockeOpen() {
        return isSockeOpen;
    }

    /**
     * Does nothing before the first connect; OkHttp's boolean result, false when the message could
     * not be queued, is ignored.
     */
    public void send(String message) {
        if (mWebSocket != null) {
            mWebSocket.send(message);
        }
    }

    public void setWebSocketListener(OnWebSocketListener webSocketListener) {
        this.webSocketListener = webSocketListener;
    }

    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            mWebSocket = webSocket;
            isSockeOpen = true;
            isConnecting = false;
            if (webSocketListener != null) {
                webSocketListener.onOpen();
            }

        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            LogUtil.d("onClosed=" + code + "," + reason);
            isSockeOpen = false;
            isConnecting = false;
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            LogUtil.d("onClosing=" + code + "," + reason);
            isSockeOpen = false;
            isConnecting = false;
        }

        /**
         * The close and failure paths clear both flags, which is what lets a later connect open a
         * new socket; none of them notifies the outer listener.
         */
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            t.printStackTrace();
            LogUtil.e("onFailure=");
            isSockeOpen = false;
            isConnecting = false;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            if (webSocketListener != null) {
                webSocketListener.onMessage(text);
            }
        }

        /**
         * Binary frames are forwarded as the ByteString's toString text.
         */
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            if (webSocketListener != null) {
                webSocketListener.onMessage(bytes.toString());
            }
        }
    }

    public interface OnWebSocketListener {
        void onOpen();

        void onMessage(String message);

        void onClosed();
    }

}
