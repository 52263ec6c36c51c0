/*
 * Loads a full-screen splash ad for one Activity through the mediation SDK. Each loadAd creates a
 * new GMSplashAd with the stored listener and loads it with a slot sized to the screen, using the
 * constructor's forceLoadBottom flag. The outcome goes to the stored load callback. logAdInfo logs
 * the shown eCPM and the load infos of the ad held now. destroy releases that ad and clears the
 * activity and callback references.
 */
package com.soltefen.ad_gm.app.ad;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.soltefen.ad_gm.R;

/**
 * 开屏广告的加载与管理
 */
public class SplashAdManager {

    private static final String TAG = "SplashAdManager";

    /**
     * Passed to setForceLoadBottom on every load made by this manager.
     */
    private boolean forceLoadBottom = false;
    private GMSplashAdLoadCallback loadCallback;
    private GMSplashAdListener splashListener;
    private Activity activity;

    private GMSplashAd splashAd;

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    public SplashAdManager(Activity activity, boolean forceLoadBottom,
                           GMSplashAdLoadCallback loadCallback, GMSplashAdListener splashListener) {
        this.activity = activity;
        this.forceLoadBottom = forceLoadBottom;
        this.loadCallback = loadCallback;
        this.splashListener = splashListener;
    }

    public void loadAd(String adId) {
        // Each call replaces the held ad with a new instance, so only the latest one is reached by
        // logAdInfo and destroy.
        splashAd = new GMSplashAd(activity, adId);
        splashAd.setAdSplashListener(splashListener);

        //公用的设置
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setTimeOut(4000)
                .setSplashButtonType(1)//开屏点击区域类型
                .setDownloadType(1)//下载弹窗类型
                .setForceLoadBottom(forceLoadBottom)//是否强制加载底部区域
                .setBidNotify(true)
                .setSplashShakeButton(true)//是否启用开屏摇一摇样式
                .build();
        splashAd.loadAd(adSlot, null, loadCallback);
    }

    //打印显示广告的ECPM以及各参加广告的LoadInfo
    public void logAdInfo() {
        // Does nothing before loadAd. A missing eCPM skips only the eCPM line; the load infos are
        // still logged.
        if (splashAd != null) {
            GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
            if (showEcpm != null) {
                String msg = Utils.getApp().getResources().getString(R.string.show_info,
                        showEcpm.getAdNetworkRitId(),
                        showEcpm.getAdnName(),
                        showEcpm.getPreEcpm());
                Logger.e(TAG, msg);
            }
            if (splashAd != null) {
                Log.d(TAG, "ad load infos: " + splashAd.getAdLoadInfoList());
            }
        }
    }

    /**
     * Clearing the activity and both callbacks means this manager no longer keeps them alive once
     * the splash is finished.
     */
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        activity = null;
        loadCallback = null;
        splashListener = null;
    }


}
