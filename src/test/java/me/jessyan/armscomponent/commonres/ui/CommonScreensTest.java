/*
 * Drives the web-page and voice-ad screens through their static start helpers on a Robolectric
 * host activity. The intent each helper fires is taken from the host's shadow and used to build
 * the real screen, so the screen reads the extras exactly as the helper packed them. The web
 * screen is checked right after setup. Each voice-ad screen runs until it finishes itself, and
 * then its result code and result intent are read.
 */
package me.jessyan.armscomponent.commonres.ui;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.R;

/**
 * The web page screen and the voice-ad screen, started as their callers start them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    @Test
    public void webviewShowsTheTitleAndLoadsThePage() {
        AppCompatActivity host = CommonresTestSupport.host();
        WebviewActivity.start(host, "服务协议", "http://127.0.0.1/index/user/xieyi?gameid=4");
        // getNextStartedActivity removes the intent the helper started, so the title and URL below
        // come from the helper's own extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("服务协议", screen.getTitle().toString());
        WebView webView = screen.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/index/user/xieyi?gameid=4", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Shared by both voice-ad tests. It checks that the helper used startActivityForResult with
     * request code 275, builds the screen from that intent, and idles the main looper until the
     * screen is finishing, so the result code and intent are final when read.
     */
    private XlxVoiceAdActivity startVoiceAd(String codeId) {
        AppCompatActivity host = CommonresTestSupport.host();
        XlxVoiceAdActivity.start(host, codeId);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(275, started.requestCode);
        XlxVoiceAdActivity screen = Robolectric.buildActivity(XlxVoiceAdActivity.class, started.intent).setup().get();
        idleUntil(screen::isFinishing);
        return screen;
    }

    @Test
    public void voiceAdIsShownAndItsSummedRewardReturned() {
        // The SDK is initialised with an app id and secret before the screen is started, because
        // the screen loads its ad while it runs.
        SpeechVoiceSdk.init(CommonresTestSupport.host(), new VoiceConfig.Builder().appId("voice-app-1").appSecret("secret").build());
        XlxVoiceAdActivity screen = startVoiceAd("voice-slot-1");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("isXlx", false));
        // The stand-in's two reward steps: 12 + 6.
        assertEquals(18f, result.getFloatExtra("reward", 0), 0.001);
        // The read limit travels in the same result intent as the summed reward.
        assertEquals(3, result.getIntExtra("maxReadNum", 0));
    }

    @Test
    public void failedLoadToastsAndClosesWithoutResult() {
        // An empty slot id takes the failure path: the screen finishes with RESULT_CANCELED, sets
        // no result intent and shows a non-empty toast.
        XlxVoiceAdActivity screen = startVoiceAd("");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());
        assertFalse(CommonresTestSupport.latestToast().isEmpty());
    }
}
