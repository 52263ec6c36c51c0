// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: shared helper of the placeholder ads (main-looper steps, load checks, the "AD" view).
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public final class PlaceholderAds {
    public static final int ERROR_NOT_INITIALISED = 40001;
    public static final int ERROR_EMPTY_AD_UNIT_ID = 40002;
    public static final int ERROR_NOT_READY = 40003;
    /** Network name reported for every placeholder ad. */
    public static final String NETWORK_NAME = "placeholder";
    /** eCPM reported for every placeholder ad that is shown. */
    public static final String SHOWN_ECPM = "10.00";

    private PlaceholderAds() {
    }

    /** Runs the steps one after another, each on its own later turn of the main looper. */
    public static void runInOrder(Runnable... steps) {
        runFrom(0, steps);
    }

    private static void runFrom(int index, Runnable[] steps) {
        if (index >= steps.length) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            steps[index].run();
            runFrom(index + 1, steps);
        });
    }

    /** Why a load of this ad unit must fail, or null when it succeeds. */
    public static AdError loadError(String adUnitId) {
        if (!GMMediationAdSdk.isInitialisedWithAppId()) {
            return new AdError(ERROR_NOT_INITIALISED, "mediation SDK not initialised with an app id");
        }
        if (TextUtils.isEmpty(adUnitId)) {
            return new AdError(ERROR_EMPTY_AD_UNIT_ID, "empty ad unit id");
        }
        return null;
    }

    public static AdError notReady() {
        return new AdError(ERROR_NOT_READY, "ad not loaded, or already shown or destroyed");
    }

    public static GMAdEcpmInfo shownEcpm(String adUnitId) {
        return new GMAdEcpmInfo(adUnitId, NETWORK_NAME, SHOWN_ECPM);
    }

    /** A plain view with a solid background and the text "AD". */
    public static TextView newAdView(Context context, int backgroundColour) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(18);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(backgroundColour);
        return view;
    }
}
