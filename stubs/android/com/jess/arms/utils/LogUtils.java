// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.utils;

import android.text.TextUtils;
import android.util.Log;

/** Debug logs under the framework's tag. */
public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
    }

    /**
     * This stub logs whenever msg is non-empty. MVPArms also stays silent while its debug-log
     * switch is off.
     */
    public static void debugInfo(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }
}
