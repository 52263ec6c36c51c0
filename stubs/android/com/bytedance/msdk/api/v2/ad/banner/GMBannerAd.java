// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.PlaceholderAds;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner whose load ends on the main looper (failing without an initialised SDK or an ad unit
 * id) and whose view is a grey "AD" box; it reports onAdShow when that view is attached.
 */
public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private final List<String> loadInfo = new ArrayList<>();
    private GMBannerAdListener listener;
    private View bannerView;
    private boolean ready;
    private GMAdEcpmInfo showEcpm;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
        // Placeholder banners are never native ads.
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        PlaceholderAds.runInOrder(() -> {
            AdError error = PlaceholderAds.loadError(adUnitId);
            loadInfo.add(PlaceholderAds.NETWORK_NAME + ":" + adUnitId + ":" + (error == null ? "loaded" : error.message));
            if (error != null) {
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
                return;
            }
            int heightDp = slot != null && slot.getImageHeight() > 0 ? slot.getImageHeight() : 100;
            bannerView = newBannerView(UIUtils.dip2px(activity, heightDp));
            ready = true;
            if (callback != null) {
                callback.onAdLoaded();
            }
        });
    }

    private View newBannerView(int heightPx) {
        View view = PlaceholderAds.newAdView(activity, Color.GRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                showEcpm = PlaceholderAds.shownEcpm(adUnitId);
                PlaceholderAds.runInOrder(() -> {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public boolean isReady() {
        return ready;
    }

    public View getBannerView() {
        return ready ? bannerView : null;
    }

    /** Null until the banner view has been shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfo;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        ready = false;
        listener = null;
        bannerView = null;
    }
}
