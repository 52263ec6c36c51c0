// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
