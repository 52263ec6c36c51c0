/*
 * Loads a muted rewarded-video ad through the mediation SDK for one activity and hands load
 * results to the callback given at construction. loadAd stores the unit id and orientation, then
 * either loads at once or waits for the SDK's config callback, which replays loadAd with the
 * stored values. Each load destroys the previous ad. getRewardAd exposes the current ad for
 * showing, and the print methods log its info. destroy releases the ad and drops the activity and
 * callback.
 */
package com.soltefen.ad_gm.app.ad;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.soltefen.ad_gm.R;

import me.jessyan.armscomponent.commonsdk.utils.UserManager;

/**
 * 激励视频广告的加载与管理
 */
public class RewardAdManager {
    private static final String TAG = "RewardAdManager";
    private Activity activity;

    private GMRewardedAdLoadCallback loadCallback;

    private GMRewardAd rewardAd;

    private String adUnitId;
    /**
     * Kept with adUnitId so configCallback can repeat the request once the config arrives.
     */
    private int orientation;

    public RewardAdManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    /**
     * Until the SDK config is loaded no ad request is made, and getRewardAd stays null.
     */
    public void loadAd(String adUnitId, int orientation) {
        this.adUnitId = adUnitId;
        this.orientation = orientation;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd(adUnitId, orientation);
        } else {
            // The callback replays loadAd later; if the config is still not ready then, it
            // registers again.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    //配置加载完成后重新加载广告
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(adUnitId, orientation);
        }
    };

    private void loadRewardAd(String adUnitId, int orientation) {
        // Only one ad is kept: the old one is destroyed before being replaced, so a repeated
        // loadAd drops any ad not yet shown.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = new GMRewardAd(activity, adUnitId);

        // Muted request; the user id is turned into a string by concatenation.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setUserID(UserManager.getInstance().getUserId() + "")
                .setOrientation(orientation)
                .build();

        rewardAd.loadAd(adSlot, loadCallback);
    }

    public void printLoadAdInfo() {
        if (rewardAd == null) {
            return;
        }
        Log.d(TAG, "reward ad loadinfos: " + rewardAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        if (rewardAd == null) {
            return;
        }
        Log.d(TAG, "reward ad load fail infos: " + rewardAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        if (rewardAd == null) {
            return;
        }
        GMAdEcpmInfo ecpmInfo = rewardAd.getShowEcpm();
        // Nothing is logged when no eCPM info is available.
        if (ecpmInfo == null) {
            return;
        }
        String msg = Utils.getApp().getString(R.string.show_info,
                ecpmInfo.getAdNetworkRitId(),
                ecpmInfo.getAdnName(),
                ecpmInfo.getPreEcpm());
        Logger.e(TAG, msg);
    }

    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        // Drops the activity and callback references; loadAd after this would pass null for both.
        activity = null;
        loadCallback = null;
    }
}
