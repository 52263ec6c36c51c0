/*
 * Framework configuration module whose only active hook adds an AppLifecycle to the app lifecycle
 * list. The options and activity and fragment hooks are empty. Separately, the static initSdks
 * reads the app config from ConfigManager and starts the voice SDK and the ad SDK, each only when
 * its own keys are present.
 */
package com.soltefen.ad_gm.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {


    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // This is how AppLifecycle gets its callbacks; without this line the framework never calls
        // it.
        lifecycles.add(new AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }


    //根据下发的配置初始化语音 SDK 和聚合广告 SDK
    public static void initSdks(final Context context) {

        AppConfigInfo appConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
        // When ConfigManager has no config yet, this call initialises neither SDK.
        if (appConfigInfo == null) {
            return;
        }
        String xlxAppId = appConfigInfo.getXlxAppId();
        String xlxAppSercet = appConfigInfo.getXlxAppSercet();
        // The voice SDK needs both an ID and a secret; if either is null or empty it is skipped,
        // and the ad SDK check below still runs.
        if (!TextUtils.isEmpty(xlxAppId) && !TextUtils.isEmpty(xlxAppSercet)) {
            SpeechVoiceSdk.init(context, (new VoiceConfig.Builder())
                    .appId(xlxAppId)
                    .appSecret(xlxAppSercet)
                    .debug(false)
                    .build());
        }

        String csjAppId = appConfigInfo.getCsjAppId();
        // A null or empty ID skips the ad SDK. Any ID that gets through reaches AdSdkInitializer,
        // which acts only on the first.
        if (!TextUtils.isEmpty(csjAppId)) {
            AdSdkInitializer.init(context, csjAppId);
        }
    }

}
