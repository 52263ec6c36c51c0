// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.PlaceholderAds;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

/**
 * A splash ad: the load ends on the main looper (failing without an initialised SDK or an ad unit
 * id); showAd puts a full-size "AD" view into the container, then reports onAdShow and, on the
 * following turn, onAdDismiss (onAdClicked when the view is tapped).
 */
public class GMSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private final List<String> loadInfo = new ArrayList<>();
    private GMSplashAdListener listener;
    private boolean ready;
    private GMAdEcpmInfo showEcpm;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo fallbackNetwork, GMSplashAdLoadCallback callback) {
        PlaceholderAds.runInOrder(() -> {
            AdError error = PlaceholderAds.loadError(adUnitId);
            loadInfo.add(PlaceholderAds.NETWORK_NAME + ":" + adUnitId + ":" + (error == null ? "loaded" : error.message));
            if (callback == null) {
                return;
            }
            if (error != null) {
                callback.onSplashAdLoadFail(error);
            } else {
                ready = true;
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready || container == null) {
            PlaceholderAds.runInOrder(() -> {
                if (listener != null) {
                    listener.onAdShowFail(PlaceholderAds.notReady());
                }
            });
            return;
        }
        ready = false;
        View view = PlaceholderAds.newAdView(activity, Color.DKGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showEcpm = PlaceholderAds.shownEcpm(adUnitId);
        PlaceholderAds.runInOrder(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
    }

    /** Null until the ad has been shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfo;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
