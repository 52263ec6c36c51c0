/*
 * Loads banner ads through the mediation SDK for one Activity and keeps the current GMBannerAd.
 * loadAd stores the ID, then builds and loads a banner at once if the SDK config is already
 * loaded. Otherwise it registers configCallback, which calls loadAd again with the stored ID once
 * the config arrives. showBanner destroys any earlier banner before making a new one, so at most
 * one is held. Each new banner gets the constructor's listeners, and the other methods pass
 * lifecycle calls on or log load and eCPM data.
 */
package com.soltefen.ad_gm.app.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.soltefen.ad_gm.R;

/**
 * 横幅广告的加载与管理
 */
public class BannerAdManager {
    private static final String TAG = "BannerAdManager";
    private Activity activity;

    private GMBannerAdListener adListener;
    private GMBannerAdLoadCallback loadCallback;
    private GMNativeToBannerListener nativeToBannerListener;

    /**
     * Null until the first showBanner; each later load replaces it.
     */
    private GMBannerAd bannerAd;

    /**
     * configCallback reads this field, so a deferred load uses the ID from the most recent loadAd
     * call.
     */
    private String adId;

    public BannerAdManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener,
                           GMNativeToBannerListener nativeToBannerListener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
        this.nativeToBannerListener = nativeToBannerListener;
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public void loadAd(String adId) {
        this.adId = adId;
        // Building the banner before the SDK config has loaded is avoided; the load waits for
        // configCallback instead.
        if (GMMediationAdSdk.configLoadSuccess()) {
            showBanner(adId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    //配置加载完成后重新加载广告
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Goes back into loadAd, which shows the banner if the config now reports success, or
            // registers the callback again if not.
            loadAd(adId);
        }
    };

    private void showBanner(String adId) {
        // The earlier banner is destroyed before the field is overwritten; otherwise it would be
        // dropped without being destroyed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(activity, adId);

        bannerAd.setAdBannerListener(adListener);
        bannerAd.setNativeToBannerListener(nativeToBannerListener);

        //自定义 GDT 模版广告的 logo 位置和大小
        int logoWidthDp = 40;
        int logoHeightDp = 13;
        // The 40 by 13 dp logo size is turned into pixels for this device and pinned to the
        // top-right corner.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(UIUtils.dip2px(activity.getApplicationContext(), logoWidthDp),
                UIUtils.dip2px(activity.getApplicationContext(), logoHeightDp),
                Gravity.TOP | Gravity.RIGHT);
        //GDT 属性设置
        GMAdSlotGDTOption.Builder gmAdSlotGDTOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption()
                .setNativeAdLogoParams(logoParams);

        //公用的设置
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(320, 150)
                .setAllowShowCloseBtn(true)//是否显示关闭按钮
                .setBidNotify(true)
                .setGMAdSlotGDTOption(gmAdSlotGDTOptionBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();

        // The result goes to loadCallback. This method never adds the banner to a view; the caller
        // does that.
        bannerAd.loadAd(adSlot, loadCallback);

    }

    /**
     * Before the first load, resume and pause do nothing.
     */
    public void resume() {
        if (bannerAd != null) {
            bannerAd.onResume();
        }
    }

    public void pause() {
        if (bannerAd != null) {
            bannerAd.onPause();
        }
    }

    public void checkBanner() {
        if (bannerAd == null) {
            return;
        }
    }

    /**
     * Does nothing before the first load, since there is no ad to ask.
     */
    public void logLoadInfo() {
        if (bannerAd == null) {
            return;
        }
        Log.d(TAG, "banner ad loadinfos: " + bannerAd.getAdLoadInfoList());
    }

    /**
     * Returns quietly if there is no banner yet or the SDK reports no shown eCPM. Otherwise it
     * formats the show_info string from the network slot ID, network name and pre-eCPM.
     */
    public void logShowEcpm() {
        if (bannerAd == null) {
            return;
        }

        GMAdEcpmInfo ecpmInfo = bannerAd.getShowEcpm();
        if (ecpmInfo == null) {
            return;
        }
        String msg = Utils.getApp().getString(R.string.show_info,
                ecpmInfo.getAdNetworkRitId(),
                ecpmInfo.getAdnName(),
                ecpmInfo.getPreEcpm());
        Logger.e(TAG, msg);
    }
}
