// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the mediation SDK. {@link #initialize} keeps the config and "loads" the mediation
 * settings on the next turn of the main looper; callbacks registered before that run then.
 */
public final class GMMediationAdSdk {
    private static volatile GMAdConfig config;
    private static volatile boolean configLoaded;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        // Unlike the real SDK, which fetches its mediation settings from the network, this stub
        // marks them loaded one main-looper turn later, whatever the connection.
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> toRun;
            synchronized (waiting) {
                toRun = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (GMSettingConfigCallback callback : toRun) {
                callback.configLoad();
            }
        });
    }

    /** True once the settings have loaded, which happens only after {@link #initialize}. */
    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** Runs the callback once the settings have loaded (on the main looper). */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        if (configLoaded) {
            new Handler(Looper.getMainLooper()).post(callback::configLoad);
        } else {
            synchronized (waiting) {
                waiting.add(callback);
            }
        }
    }

    /** Whether {@link #initialize} was called with a non-empty app id (ads fail to load otherwise). */
    public static boolean isInitialisedWithAppId() {
        GMAdConfig current = config;
        return current != null && !TextUtils.isEmpty(current.getAppId());
    }
}
