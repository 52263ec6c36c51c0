// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.PlaceholderAds;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A rewarded ad: the load ends on the main looper with onRewardVideoAdLoad then
 * onRewardVideoCached (or onRewardVideoLoadFail without an initialised SDK or an ad unit id).
 * showRewardAd "plays" nothing and reports, one main-looper turn apart: onRewardedAdShow,
 * onVideoComplete, onRewardVerify (the slot's reward; getShowEcpm() is set by then),
 * onRewardedAdClosed.
 */
public class GMRewardAd {
    private final String adUnitId;
    private final List<String> loadInfo = new ArrayList<>();
    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;
    private boolean ready;
    private GMAdEcpmInfo showEcpm;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        this.slot = slot != null ? slot : new GMAdSlotRewardVideo.Builder().build();
        PlaceholderAds.runInOrder(() -> {
            AdError error = PlaceholderAds.loadError(adUnitId);
            loadInfo.add(PlaceholderAds.NETWORK_NAME + ":" + adUnitId + ":" + (error == null ? "loaded" : error.message));
            if (error != null) {
                if (callback != null) {
                    callback.onRewardVideoLoadFail(error);
                }
                return;
            }
            ready = true;
            if (callback != null) {
                callback.onRewardVideoAdLoad();
                PlaceholderAds.runInOrder(callback::onRewardVideoCached);
            }
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void showRewardAd(Activity activity) {
        if (!ready) {
            PlaceholderAds.runInOrder(() -> {
                if (listener != null) {
                    listener.onRewardedAdShowFail(PlaceholderAds.notReady());
                }
            });
            return;
        }
        ready = false;
        showEcpm = PlaceholderAds.shownEcpm(adUnitId);
        Map<String, Object> customData = new HashMap<>();
        customData.put("isGroMoreServerSideVerify", Boolean.FALSE);
        customData.put("adnName", PlaceholderAds.NETWORK_NAME);
        // The reward is always marked verified here. In the real SDK, rewardVerify reflects the
        // outcome of the ad network's verification.
        RewardItem reward = new RewardItem(true, slot.getRewardAmount(), slot.getRewardName(), customData);
        PlaceholderAds.runInOrder(() -> {
            if (listener != null) {
                listener.onRewardedAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardVerify(reward);
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardedAdClosed();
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
