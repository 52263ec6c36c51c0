/*
 * Keeps a WebSocket connection open in a bound, sticky service. init builds the OkHttp client and
 * WebSocketClient, connects, and takes a wake lock. When the socket opens, socketListener sends a
 * login line built from callTag and starts a 20-second ping loop on handler. Each non-empty text
 * frame is posted to EventBus under the tag "appsocket_msg". onDestroy undoes all of it: it
 * disconnects, cancels pending pings and releases the wake lock.
 */
package me.jessyan.armscomponent.commonsdk.socket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.base.BaseService;
import com.soltefen.hztask.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.simple.eventbus.EventBus;

public class SocketMessageService extends BaseService {

    private final String logTag = SocketMessageService.class.getSimpleName();

    private SocketBinder binder = new SocketBinder();
    private WebSocketClient webSocketClient;
    private PowerManager.WakeLock wakeLock;

    /**
     * Set only from the "call_tag" extra in onBind; if it is still null when the socket opens, the
     * login line becomes "login:null".
     */
    private String callTag;

    SocketListener socketListener = new SocketListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            LogUtils.d(logTag, "websocket连接成功");
            sendLoginMessage();
            // Posting here on every open, reconnects included, can queue a second pingRunnable,
            // and the time check in run() drops the extra one.
            handler.postDelayed(pingRunnable, 20000);
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.d(logTag, "服务器端传过来的消息:" + text);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            EventBus.getDefault().post(text, "appsocket_msg");
        }

        @Override
        public void onBinaryMessage(ByteString bytes) {
            super.onBinaryMessage(bytes);
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
        }
    };
    /**
     * Zero makes the first run always pass the 20-second check.
     */
    private long lastPingTime = 0;

    // 初始化 websocket 连接
    @Override
    public void init() {
        // Besides the app-level "ping" text, OkHttp sends its own protocol pings every 20 seconds
        // and retries failed connections.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .pingInterval(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        webSocketClient = new WebSocketClient
                .WebSocketClientBuilder(getBaseContext())
                .client(client)
                .needReconnect(true)
                .wsUrl(getString(R.string.socket_url))
                .build();
        webSocketClient.setSocketListener(socketListener);
        connectSocket();
        acquireWakeLock();
    }

    public void sendLoginMessage() {
        webSocketClient.sendMessage("login:" + callTag);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            callTag = intent.getStringExtra("call_tag");
        }
        return binder;
    }

    private void connectSocket() {
        webSocketClient.startConnect();
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The lock is created and acquired only once, and acquire() without a timeout keeps the
        // CPU awake until onDestroy releases it.
        if (null == this.wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != this.wakeLock) {
                this.wakeLock.acquire();
            }
        }
    }

    @Override
    public void onDestroy() {
        // 断开连接
        webSocketClient.stopConnect();
        handler.removeCallbacks(pingRunnable);
        if (wakeLock != null) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * 每20秒发送一次心跳
     */
    private Handler handler = new Handler();
    private Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: the last ping went out at 0 s and a reconnect at 5 s schedules an extra run
            // at 25 s. The regular run at 20 s pings and sets lastPingTime to 20 s, so the 25 s
            // run sees 5 s elapsed and does nothing, leaving a single loop.
            if (System.currentTimeMillis() - lastPingTime >= 20000) {
                boolean pingSent = webSocketClient.sendMessage("ping");
                LogUtils.d(logTag, "发送消息:ping");

                // When a send fails the loop stops entirely and every queued pingRunnable is
                // removed; only the next onOpen restarts it.
                if (!pingSent) {
                    handler.removeCallbacks(pingRunnable);
                } else {
                    handler.postDelayed(pingRunnable, 20000);
                }

                lastPingTime = System.currentTimeMillis();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Returned from onBind but declares no methods, so binding gives clients no handle into the
     * service.
     */
    public class SocketBinder extends Binder {

    }

}
