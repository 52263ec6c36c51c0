/*
 * Drives the app from startApp until the SplashAdActivity it returns finishes. It then checks
 * three things: the log lines the activity writes under its own tag, the static config fields of
 * the mediation and voice SDK classes, and where the app routed. Each test edits the Backend's
 * configuration object before launching, because the launch reads it. The timeout test does not
 * wait; it runs the activity's set-up steps directly and fires the load callback's timeout by
 * reflection.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import static com.soltefen.ad_gm.AdTestSupport.assertRouted;
import static com.soltefen.ad_gm.AdTestSupport.startApp;
import static com.soltefen.ad_gm.AdTestSupport.toasted;
import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.google.gson.JsonObject;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/**
 * The splash hands on to the splash ad screen: it starts the ad SDKs from the configuration just
 * fetched, shows the splash ad and, when the ad ends, fails or times out, routes to login or main.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    private static JsonObject config() {
        // Returns the live JSON object, so addProperty or remove here changes what the next launch
        // reads.
        return Backend.get().state.data.getAsJsonObject("config");
    }

    private static boolean logged(String message) {
        // Compares the whole message, so only a log entry exactly equal to the callback name
        // counts.
        return ShadowLog.getLogsForTag("SplashAdActivity").stream().anyMatch(l -> l.msg.equals(message));
    }

    private static GMAdConfig mediationConfig() {
        // Reads the SDK class's static field by reflection; the no-configuration test expects it
        // to be null after a launch.
        return ReflectionHelpers.getStaticField(GMMediationAdSdk.class, "config");
    }

    private static VoiceConfig voiceConfig() {
        return ReflectionHelpers.getStaticField(SpeechVoiceSdk.class, "config");
    }

    @Test
    public void splashAdShownThenLoginWhenItCloses() {
        SplashAdActivity splashAd = startApp();
        idleUntil(splashAd::isFinishing);
        assertTrue(logged("onAdShow"));
        assertTrue(logged("onAdDismiss"));
        assertRouted(NewLoginActivity.class);
    }

    @Test
    public void adSdksStartedOnceFromTheConfiguration() {
        idleUntil(startApp()::isFinishing);
        assertEquals("voice-app-1", voiceConfig().getAppId());
        assertEquals("voice-secret-1", voiceConfig().getAppSecret());
        assertEquals("5000001", mediationConfig().getAppId());

        // The app id is changed after the first launch, yet the old one is still there afterwards,
        // so the second launch does not start the mediation SDK again.
        config().addProperty("csj_appid", "5000002");
        idleUntil(startApp()::isFinishing);
        assertEquals("5000001", mediationConfig().getAppId());
    }

    @Test
    public void withoutSplashCodeStraightOn() {
        config().remove("csj_splashCodeId");
        idleUntil(startApp()::isFinishing);
        assertFalse(logged("onAdShow"));
        assertRouted(NewLoginActivity.class);
    }

    @Test
    public void withoutConfigurationNoSdkAndStraightOn() {
        Backend.get().state.data.remove("config");
        idleUntil(startApp()::isFinishing);
        assertNull(mediationConfig());
        assertNull(voiceConfig());
        assertRouted(NewLoginActivity.class);
    }

    @Test
    public void failedLoadToastsAndGoesOn() {
        // Without its app id the mediation SDK is not started, so the splash load fails.
        config().remove("csj_appid");
        idleUntil(startApp()::isFinishing);
        assertTrue(toasted("广告加载失败"));
        assertFalse(logged("onAdShow"));
        assertRouted(NewLoginActivity.class);
    }

    @Test
    public void loadTimeoutGoesOn() {
        SplashAdActivity splashAd = startApp();
        // The set-up is run directly instead of idling the main looper, so the manager and its
        // load callback exist for the reflective reads below.
        splashAd.initListener();
        splashAd.initAdLoader();
        Object manager = ReflectionHelpers.getField(splashAd, "mAdSplashManager");
        ReflectionHelpers.<GMSplashAdLoadCallback>getField(manager, "loadCallback").onAdLoadTimeout();
        // No idling happens between the timeout callback and this check, so the timeout path
        // finishes the activity synchronously.
        assertTrue(splashAd.isFinishing());
        assertRouted(NewLoginActivity.class);
    }
}
