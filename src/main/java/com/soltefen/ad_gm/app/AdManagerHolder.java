package com.soltefen.ad_gm.app;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 获取 TTAdManager 实例，SDK 未初始化时抛出异常
 */
public class AdManagerHolder {
    /**
     * Set by AdSdkInitializer once the ad SDK is initialised; until then getAdManager throws.
     */
    static boolean initialized = false;

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

}
