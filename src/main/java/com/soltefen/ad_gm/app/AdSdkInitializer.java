/*
 * Initialises the mediation ad SDK once per process and then lets AdManagerHolder hand out the ad
 * manager. init passes the app ID to initWithAppId, which calls buildConfig and gives the
 * resulting GMAdConfig to GMMediationAdSdk.initialize. After that it sets both its own flag and
 * AdManagerHolder.initialized. buildConfig adds the current user's segment data from UserManager,
 * the app name string resource, the device ID from getAndroidId, per-network option blocks and
 * fixed privacy answers.
 */
package com.soltefen.ad_gm.app;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.soltefen.ad_gm.R;

import java.util.HashMap;

import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.utils.UserManager;

public class AdSdkInitializer {
    /**
     * Once this is true, any later init call is ignored, whatever app ID it passes.
     */
    private static boolean initialized = false;

    public static void init(final Context context, String csjAppId) {
        initWithAppId(context, csjAppId);
    }

    private static void initWithAppId(@NonNull Context context, String csjAppId) {
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildConfig(context, csjAppId));
            // The chained assignment sets both flags in one statement, after which
            // AdManagerHolder.getAdManager stops throwing. The flags are set only after initialize
            // returns, so if initialize throws they stay false and a later init call tries again.
            initialized = AdManagerHolder.initialized = true;
        }
    }


    public static GMAdConfig buildConfig(Context context, String appId) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no logged-in user the segment object stays empty, with no user ID or channels, but
        // it is still attached to the config below.
        if (userInfo != null) {
            // String.valueOf turns the user ID into text, so an ID of 42 is sent as "42".
            userInfoForSegment.setUserId(String.valueOf(userInfo.getId()));//用户ID
            userInfoForSegment.setChannel("msdk-channel");//用户渠道
            userInfoForSegment.setSubChannel("msdk-sub-channel");//用户二级渠道
            userInfoForSegment.setUserValueGroup("user-value-group");//用户分层标签
        }

        // Starts empty and nothing is added before it is passed to setLocalExtra.
        HashMap<String, Object> customInfoHashMap = new HashMap<>();

        return new GMAdConfig.Builder()
                .setAppId(appId).setAppName(context.getString(R.string.public_app_name))
                //是否开启debug模式，true为开启
                .setDebug(true)
                .setPublisherDid(getAndroidId(context))
                //不开启Adn测试工具
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                // 穿山甲专属配置项
                .setPangleOption(new GMPangleOption.Builder()
                        //是否为付费用户，true为付费 false为非付费
                        .setIsPaid(false)
                        //标题栏主题
                        .setTitleBarTheme(1)
                        //是否允许SDK显示通知栏提示。false为不允许 true为允许
                        .setAllowShowNotify(true)
                        //是否允许在锁屏时展示落地页
                        .setAllowShowPageWhenScreenLock(true)
                        //允许直接下载的网络类型
                        .setDirectDownloadNetworkType(4, 3)
                        // 是否使用TextureView播放视频
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                // 广点通专属配置
                .setGdtOption(new GMGdtOption.Builder()
                        .setWxInstalled(false)
                        .setOpensdkVer(null)
                        // 是否支持H265
                        .setSupportH265(false)
                        // 是否支持开屏缩放
                        .setSupportSplashZoomout(false)
                        .build())
                //隐私配置
                .setPrivacyConfig(new GMPrivacyConfig() {

                    // These overrides answer the SDK's privacy questions with fixed values: adult
                    // age group, and phone state may be used.
                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {

                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                })
                .setLocalExtra(customInfoHashMap)//自定义Extra数据
                .setCustomLocalConfig(null)
                .build();
    }

    /**
     * If the lookup throws, the stack trace is printed and null is returned, so buildConfig then
     * passes null to setPublisherDid.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }
}
