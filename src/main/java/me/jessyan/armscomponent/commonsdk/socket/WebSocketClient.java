/*
 * Wraps one OkHttp WebSocket at a time, held in mWebSocket, which also serves as the identity of
 * the current connection. startConnect opens the socket, and OkHttp's background callbacks go
 * through onMain, which posts them to the main looper and drops any whose socket is no longer
 * mWebSocket. On close or failure the callback clears mWebSocket, tells the listener, then
 * schedules mReconnect unless reconnecting is off or stopConnect set mStopped. The fields are not
 * synchronized, and the callbacks change mWebSocket on the main thread.
 */
package me.jessyan.armscomponent.commonsdk.socket;

import android.content.Context;
import android.os.Handler;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * A WebSocket over OkHttp. Its SocketListener hears, on the main thread, what happens to the
 * connection; when built with needReconnect it connects again after the peer closes or the
 * connection fails, until stopConnect.
 */
public class WebSocketClient {
    /**
     * Wait after onClosed or onFailure before startConnect runs again.
     */
    private static final long RECONNECT_DELAY_MS = 5000;

    private final OkHttpClient mClient;
    private final boolean mNeedReconnect;
    private final String mWsUrl;
    private final Handler mMainHandler;
    /**
     * An instance that overrides nothing, so callbacks can run before any listener is set.
     */
    private SocketListener mSocketListener = new SocketListener() {
    };
    /**
     * Non-null from startConnect until that socket's close or failure is handled on the main
     * thread, or until stopConnect.
     */
    private WebSocket mWebSocket;
    private boolean mStopped;

    /**
     * A single stored Runnable, so removeCallbacks in stopConnect can match and drop the pending
     * reconnect; a fresh lambda per post could not be removed.
     */
    private final Runnable mReconnect = this::startConnect;

    private WebSocketClient(WebSocketClientBuilder builder) {
        // Without a client from the builder a default OkHttpClient is made.
        mClient = builder.client != null ? builder.client : new OkHttpClient();
        mNeedReconnect = builder.needReconnect;
        mWsUrl = builder.wsUrl;
        // builder.context must be non-null; only its main looper is kept.
        mMainHandler = new Handler(builder.context.getMainLooper());
    }

    public void setSocketListener(SocketListener socketListener) {
        mSocketListener = socketListener;
    }

    /**
     * Opens the connection unless one is open or opening.
     */
    public void startConnect() {
        // Cleared before the early return, so calling start on an open socket still re-enables
        // reconnecting after an earlier stop.
        mStopped = false;
        // Prevents a second socket while one is open or opening.
        if (mWebSocket != null) {
            return;
        }
        mSocketListener.onStart();
        mWebSocket = mClient.newWebSocket(new Request.Builder().url(mWsUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                onMain(webSocket, () -> mSocketListener.onOpen(response));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onMain(webSocket, () -> mSocketListener.onMessage(text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                onMain(webSocket, () -> mSocketListener.onBinaryMessage(bytes));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the peer's close with the same code and reason so the close handshake
                // finishes and onClosed can follow.
                webSocket.close(code, reason);
                onMain(webSocket, () -> mSocketListener.onClosing(code, reason));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                onMain(webSocket, () -> {
                    // Must be cleared before reconnectLater, or the later startConnect would
                    // return at the null check.
                    mWebSocket = null;
                    mSocketListener.onClosed(code, reason);
                    reconnectLater();
                });
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onMain(webSocket, () -> {
                    mWebSocket = null;
                    mSocketListener.onFailure(t, response);
                    reconnectLater();
                });
            }
        });
    }

    /**
     * Closes the connection and stops reconnecting.
     */
    public void stopConnect() {
        mStopped = true;
        // Drops a reconnect already waiting in its 5 s delay.
        mMainHandler.removeCallbacks(mReconnect);
        if (mWebSocket != null) {
            // 1000 is the normal-closure code of the WebSocket standard.
            mWebSocket.close(1000, "stop");
            // Nulling right away makes onMain drop this socket's later onClosed or onFailure, so
            // the listener hears neither and no reconnect is scheduled.
            mWebSocket = null;
        }
    }

    /**
     * Whether the message was queued to go out: false with no connection, or one closing.
     */
    public boolean sendMessage(String text) {
        return mWebSocket != null && mWebSocket.send(text);
    }

    /** Runs a callback of this socket on the main thread, unless the socket was replaced or stopped since. */
    private void onMain(WebSocket webSocket, Runnable callback) {
        mMainHandler.post(() -> {
            // Identity check: after stop then start, late events from the old socket fail this
            // test and are ignored.
            if (webSocket == mWebSocket) {
                callback.run();
            }
        });
    }

    private void reconnectLater() {
        // Both conditions are read on the main thread when the close or failure is handled.
        if (mNeedReconnect && !mStopped) {
            mMainHandler.postDelayed(mReconnect, RECONNECT_DELAY_MS);
        }
    }

    public static class WebSocketClientBuilder {
        private final Context context;
        private OkHttpClient client;
        private boolean needReconnect;
        private String wsUrl;

        public WebSocketClientBuilder(Context context) {
            this.context = context;
        }

        public WebSocketClientBuilder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public WebSocketClientBuilder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public WebSocketClientBuilder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WebSocketClient build() {
            return new WebSocketClient(this);
        }
    }
}
