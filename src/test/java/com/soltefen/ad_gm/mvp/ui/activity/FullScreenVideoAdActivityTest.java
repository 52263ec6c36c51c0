/*
 * Starts the app past its splash screens, opens the "/csj/RewardVideoAdActivity" route for request
 * 274 from a plain activity, and expects that route to start FullScreenVideoAdActivity, which
 * plays and finishes with RESULT_OK.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import static com.soltefen.ad_gm.AdTestSupport.followForResult;
import static com.soltefen.ad_gm.AdTestSupport.startAppPastSplash;
import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The full-screen video, opened by its route once the ad SDK is started, plays and returns OK.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdActivityTest {

    @Test
    public void routePlaysTheVideoAndReturnsOk() {
        // Runs first so consent is stored and the splash screens have run before the route is
        // opened.
        startAppPastSplash();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/csj/RewardVideoAdActivity").withString("codeId", "945000001").navigation(caller, 274);
        // Also checks that the started screen carries request code 274, not a plain start.
        FullScreenVideoAdActivity video = followForResult(caller, 274, FullScreenVideoAdActivity.class);
        // Waits until the video finishes on its own before the result is read.
        idleUntil(video::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
    }
}
