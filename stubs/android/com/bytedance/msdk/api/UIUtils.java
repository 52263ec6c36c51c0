// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
