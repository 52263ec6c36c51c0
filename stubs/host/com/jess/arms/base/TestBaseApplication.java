// Host stand-in (Robolectric): the Application Robolectric uses in place of BaseApplication. Each
// app start begins as on a device: ARouter's and the ad SDKs' statics cleared and ButterKnife's
// click debouncer enabled (they outlive an Application in Robolectric's sandbox, and the debouncer's
// re-enabling post dies with the previous test's main looper queue), utilcode handed this
// Application and its cached preferences dropped, and the backend stand-in running with its seed
// state.
package com.jess.arms.base;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.soltefen.ad_gm.app.AdManagerHolder;
import com.soltefen.ad_gm.app.AdSdkInitializer;
import com.soltefen.hztask.R;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URI;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        Class<?> router = ReflectionHelpers.loadClass(getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(router, "hasInit", false);
        ReflectionHelpers.setStaticField(router, "debuggable", false);
        ReflectionHelpers.setStaticField(InterceptorServiceImpl.class, "interceptorHasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClassLoader(),
                "com.alibaba.android.arouter.core.Warehouse"), "clear");
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(GMMediationAdSdk.class, "config", null);
        ReflectionHelpers.setStaticField(GMMediationAdSdk.class, "configLoaded", false);
        ReflectionHelpers.<java.util.List<?>>getStaticField(GMMediationAdSdk.class, "waiting").clear();
        ReflectionHelpers.setStaticField(SpeechVoiceSdk.class, "config", null);
        ReflectionHelpers.setField(SpeechVoiceSdk.getAdManger(), "loaded", false);
        ReflectionHelpers.setField(SpeechVoiceSdk.getAdManger(), "readsShown", 0);
        ReflectionHelpers.setStaticField(AdSdkInitializer.class, "initialized", false);
        ReflectionHelpers.setStaticField(AdManagerHolder.class, "initialized", false);
        Utils.init(this);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
        try {
            Backend.start(URI.create(getString(R.string.api_base_url)).getPort()).reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
