/*
 * Each test starts the app past its splash screens, then opens RedPacketRewardActivity by route
 * from a plain activity for request 274, with maxRewardCoin and isShowBannerAd extras. Some tests
 * first change the Backend config's csj_RewardVideoCodeId, so the reward video finds an empty id
 * or an id list whose first entry is empty. The reward flow is traced from the video button to
 * RewardVideoAdActivity, whose result is fed back by hand to the red-packet screen and from there
 * to its caller.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import static com.soltefen.ad_gm.AdTestSupport.followForResult;
import static com.soltefen.ad_gm.AdTestSupport.startAppPastSplash;
import static com.soltefen.ad_gm.AdTestSupport.toasted;
import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.soltefen.ad_gm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import backend.Backend;

/**
 * The red-packet screen, opened by its route for request 274 as the task tab does after a right
 * answer: it shows the maximum reward, a banner when asked, and hands the reward video's result
 * back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRewardActivityTest {

    /**
     * Needs a fresh app start each time; followForResult then picks the start with request code
     * 274.
     */
    private RedPacketRewardActivity open(int maxReward, boolean banner) {
        startAppPastSplash();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/csj/RedPacketRewardActivity")
                .withInt("maxRewardCoin", maxReward)
                .withBoolean("isShowBannerAd", banner)
                .navigation(caller, 274);
        return followForResult(caller, 274, RedPacketRewardActivity.class);
    }

    @Test
    public void watchedVideoRewardGoesBackToTheCaller() {
        // 30 is the maximum reward and true asks for a banner.
        RedPacketRewardActivity redPacket = open(30, true);
        // The label shows the maxRewardCoin extra, 30 here, after its fixed prefix.
        assertEquals("最高 +30", ((TextView) redPacket.findViewById(R.id.tv_max_reward_coin)).getText().toString());
        FrameLayout banner = redPacket.findViewById(R.id.banner_container);
        // The banner loads asynchronously, so the test waits until exactly one child view is
        // added.
        idleUntil(() -> banner.getChildCount() == 1);
        // toasted reads utilcode's own toast view, where the load message is placed.
        assertTrue(toasted("广告加载成功"));

        redPacket.findViewById(R.id.btn_redpacket_video).performClick();
        // The video button starts the player for the same request code 274.
        RewardVideoAdActivity player = followForResult(redPacket, 274, RewardVideoAdActivity.class);
        // The player gets the reward code id 945000001 as its codeId extra.
        assertEquals("945000001", player.getIntent().getStringExtra("codeId"));
        idleUntil(player::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());

        // Robolectric does not deliver results by itself; receiveResult passes the player's result
        // to the red-packet screen's onActivityResult.
        shadowOf(redPacket).receiveResult(player.getIntent(), Activity.RESULT_OK, shadowOf(player).getResultIntent());
        assertTrue(redPacket.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(redPacket).getResultCode());
        Intent result = shadowOf(redPacket).getResultIntent();
        // The float extra must be exactly 10, with a delta of 0.
        assertEquals(10.0f, result.getFloatExtra("reward", 0), 0);
    }

    @Test
    public void withoutBannerFlagNoBannerAndCloseGivesNoResult() {
        RedPacketRewardActivity redPacket = open(5, false);
        // Idles 1 s so a banner, had one been asked for, would have had time to be added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((FrameLayout) redPacket.findViewById(R.id.banner_container)).getChildCount());
        redPacket.findViewById(R.id.ibtn_close).performClick();
        assertTrue(redPacket.isFinishing());
        // Closing sets no result, so the code stays at Android's default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(redPacket).getResultCode());
    }

    @Test
    public void emptyRewardCodeIdToastsAndCloses() {
        // Set before open, so the screen reads an empty reward code id.
        Backend.get().state.data.getAsJsonObject("config").addProperty("csj_RewardVideoCodeId", "");
        RedPacketRewardActivity redPacket = open(5, false);
        // Forgets the screens the app start opened.
        while (shadowOf(redPacket).getNextStartedActivityForResult() != null) {
        }
        redPacket.findViewById(R.id.btn_redpacket_video).performClick();
        assertTrue(toasted("广告位不能为空！！"));
        assertTrue(redPacket.isFinishing());
        // After the toast, no video screen was started for any request.
        assertNull(shadowOf(redPacket).getNextStartedActivityForResult());
    }

    @Test
    public void videoTriesTheNextCodeIdWhenOneFailsToLoad() {
        // The leading comma makes the first code id empty; the screen must move on to 945000001
        // and still play.
        Backend.get().state.data.getAsJsonObject("config").addProperty("csj_RewardVideoCodeId", ",945000001");
        RedPacketRewardActivity redPacket = open(5, false);
        redPacket.findViewById(R.id.btn_redpacket_video).performClick();
        RewardVideoAdActivity player = followForResult(redPacket, 274, RewardVideoAdActivity.class);
        idleUntil(player::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }

    @Test
    public void videoRewardTheServerDidNotVerifyGivesNoResult() {
        // The app start runs first, as in the other tests, before the player is built directly.
        startAppPastSplash();
        Intent intent = new Intent().putExtra("codeId", "945000001");
        // Created only, so the placeholder ad has not played yet.
        RewardVideoAdActivity player = Robolectric.buildActivity(RewardVideoAdActivity.class, intent).create().get();
        // Reads the private listener by reflection and reports a reward item built with false and
        // 10 "coin", carrying the isGroMoreServerSideVerify flag.
        ReflectionHelpers.<GMRewardedAdListener>getField(player, "mGMRewardedAdListener").onRewardVerify(
                new RewardItem(false, 10, "coin", Collections.singletonMap("isGroMoreServerSideVerify", true)));
        // An unverified reward sets no result, so the player's code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
    }
}
