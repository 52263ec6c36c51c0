package com.soltefen.hztask.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.ad_gm.AdTestSupport;
import com.soltefen.ad_gm.mvp.ui.activity.SplashAdActivity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

/**
 * With consent the splash fetches the app configuration from the backend, keeps it and, through the
 * splash ad screen, routes by the token: to login without one, to the main screen with one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void consent() {
        SPUtils.getInstance("share_data").put("agreement_privacy", true);
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        // It hands on to the splash ad screen, which routes on.
        idleUntil(AdTestSupport.follow(SplashAdActivity.class)::isFinishing);
        return splash;
    }

    private void assertStarted(Class<?> screen) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void configurationIsFetchedKeptAndLoginTakenWithoutToken() {
        start();
        assertEquals("voice-app-1", ConfigManager.getInstance().getAppConfigInfo().getXlxAppId());
        assertEquals(3, ConfigManager.getInstance().getAppConfigInfo().getRedpacketBannerAdShowInterval());
        assertStarted(NewLoginActivity.class);
    }

    @Test
    public void mainTakenWithToken() {
        SPUtils.getInstance("share_data").put("token", "t0k3n");
        SplashActivity splash = start();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(Main1Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestStillRoutes() {
        Backend.get().state.data.remove("config");
        start();
        assertNull(ConfigManager.getInstance().getAppConfigInfo());
        assertStarted(NewLoginActivity.class);
    }

    @Test
    public void tokenHeadersReachTheBackend() {
        SPUtils.getInstance("share_data").put("token", "0123456789abcdef0123456789abcdef");
        start();
        start();
        List<Backend.Call> calls = new ArrayList<>(Backend.get().calls);
        assertEquals(2, calls.size());
        for (Backend.Call call : calls) {
            assertEquals("0123456789abcdef0123456789abcdef", call.header("token"));
            assertEquals("4", call.header("gameid"));
            // One RSA-512 block.
            assertEquals(64, Base64.decode(call.header("session"), Base64.DEFAULT).length);
        }
        assertNotEquals(calls.get(0).header("session"), calls.get(1).header("session"));
    }
}
