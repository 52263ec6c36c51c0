/*
 * Exercises the answer tab inside Main1Activity against the in-process Backend. Setup puts a user
 * under a fixed token, stores that token where the app reads it, and grants permissions. It also
 * loads the backend's config into ConfigManager before initialising the ad SDKs. start builds the
 * main screen and polls until the tab has a view and its progress has loaded. Activities the tab
 * starts for result are followed with followForResult, and their results are fed back by hand.
 * Helpers read views by id, count recorded backend calls by path, and read the fragment's sound
 * pool.
 */
package com.soltefen.task.mvp.ui.fragment;

import static com.soltefen.ad_gm.AdTestSupport.followForResult;
import static com.soltefen.ad_gm.AdTestSupport.toasted;
import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soltefen.ad_gm.app.GlobalConfiguration;
import com.soltefen.ad_gm.mvp.ui.activity.RedPacketRewardActivity;
import com.soltefen.ad_gm.mvp.ui.activity.RewardVideoAdActivity;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;
import com.soltefen.task.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import backend.State;
import me.jessyan.armscomponent.commonres.ui.XlxVoiceAdActivity;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

/**
 * The answer-questions tab of the main screen against the backend stand-in: questions, answers,
 * rewards and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTaskFragmentTest {
    /**
     * The same token goes into the backend's user map and into share_data, so the app's requests
     * resolve to this user.
     */
    private static final String TOKEN = "task-user-token";
    /**
     * The id 9 set in setup keys this user's record in taskUsers, which task() reads.
     */
    private final State.User user = new State.User();
    private Main1Activity host;
    private AdTaskFragment fragment;

    /** Signed in, with the configuration and the ad SDKs the splash screens leave behind. */
    @Before
    public void signedInAndConfigured() {
        user.id = 9;
        Backend.get().state.users.put(TOKEN, user);
        SPUtils.getInstance("share_data").put("token", TOKEN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        configured();
    }

    /**
     * Tests call this again after editing the backend's config JSON, so ConfigManager and the SDKs
     * pick up the change before start.
     */
    private void configured() {
        ConfigManager.getInstance().saveAppConfigInfo(new Gson().fromJson(
                Backend.get().state.data.get("config"), AppConfigInfo.class));
        GlobalConfiguration.initSdks(RuntimeEnvironment.getApplication());
    }

    private void start() {
        host = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // The pager adds the tab later, so tab() returns null until the fragment exists with a
        // view; the assignment keeps the found instance in the field.
        idleUntil(() -> (fragment = tab(host, AdTaskFragment.class)) != null);
        // The progress text gains that word only once the question info has loaded, so tests start
        // from a filled screen.
        idleUntil(() -> text(R.id.tv_current_progress).contains("连对"));
    }

    /** The main screen's tab of this type, once its pager has added it. */
    static <T extends Fragment> T tab(Main1Activity main, Class<T> type) {
        // Returns the first fragment of the type that already has a view, skipping ones added but
        // not yet created; ProfitFragmentTest reuses it.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab) && tab.getView() != null) {
                return type.cast(tab);
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private String words() {
        return text(R.id.tv_word_1) + text(R.id.tv_word_2) + text(R.id.tv_word_3) + text(R.id.tv_word_4);
    }

    private RecyclerView options() {
        return fragment.requireView().findViewById(R.id.rv_options);
    }

    private void pick(String option) {
        RecyclerView list = options();
        // The list is measured and laid out at a fixed 360 by 640 so the adapter's rows are bound
        // as children before they are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        // Only the first row whose option text matches is clicked; if none matches, the test fails
        // with the option named.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_option);
            if (item.getText().toString().equals(option)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private View button() {
        return fragment.requireView().findViewById(R.id.btn_redpacket_video);
    }

    private SmartRefreshLayout refresh() {
        return fragment.requireView().findViewById(R.id.refreshLayout);
    }

    private State.TaskUser task() {
        return Backend.get().state.taskUsers.get(user.id);
    }

    private int calls(String path) {
        int n = 0;
        // Iterating over an array snapshot keeps calls recorded during the loop from disturbing
        // it.
        for (Backend.Call call : Backend.get().calls.toArray(new Backend.Call[0])) {
            n += call.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    private boolean played(int rawId) {
        // The fragment's sound pool is private, so it is read by reflection; its Robolectric
        // shadow records which raw resources were played.
        SoundPool pool = ReflectionHelpers.getField(fragment, "mSoundPool");
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    @Test
    public void loadsTheQuestionWithItsTilesOptionsAndCounts() {
        start();
        assertEquals("画蛇添？", text(R.id.tv_question));
        // The four tiles, joined in order, read the same as the question text.
        assertEquals("画蛇添？", words());
        assertEquals(4, options().getAdapter().getItemCount());
        // The seeded user starts at 0 of 20 answers and 0 of 3 ad views.
        assertTrue(text(R.id.tv_current_progress).startsWith("0/20"));
        assertEquals("看广告赚金币 0/3", text(R.id.btn_redpacket_video));
    }

    @Test
    public void rightAnswerMovesOnRaisesTheBalanceAndOpensTheRedPacket() {
        start();
        pick("足");
        // followForResult is given request code 274 and the expected class, and returns the red
        // packet screen the tab started.
        RedPacketRewardActivity redPacket = followForResult(host, 274, RedPacketRewardActivity.class);
        assertEquals(100, redPacket.getIntent().getIntExtra("maxRewardCoin", 0));
        // banner_num is 3: the first red packet has no banner.
        assertFalse(redPacket.getIntent().getBooleanExtra("isShowBannerAd", true));
        // A right answer replaces the tiles with the next question's.
        idleUntil(() -> words().equals("？石二鸟"));
        idleUntil(() -> text(R.id.tv_current_progress).startsWith("1/20"));
        // One right answer adds 10 coins, and tv_balance shows the bare number.
        assertEquals(10, user.balance, 0);
        assertEquals("10", text(R.id.tv_balance));
        assertTrue(played(R.raw.answer));
        assertTrue(played(R.raw.reward));
    }

    @Test
    public void theRedPacketsVideoRewardIsCredited() {
        start();
        pick("足");
        RedPacketRewardActivity redPacket = followForResult(host, 274, RedPacketRewardActivity.class);
        redPacket.findViewById(R.id.btn_redpacket_video).performClick();
        RewardVideoAdActivity player = followForResult(redPacket, 274, RewardVideoAdActivity.class);
        idleUntil(player::isFinishing);
        // Results travel back by hand, innermost first: the player's result reaches the red packet
        // before the red packet's result reaches the host.
        shadowOf(redPacket).receiveResult(player.getIntent(), shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        shadowOf(host).receiveResult(redPacket.getIntent(), shadowOf(redPacket).getResultCode(), shadowOf(redPacket).getResultIntent());
        // 10 for the answer, 10 for the video (its eCPM).
        idleUntil(() -> user.balance == 20);
        // Watching the video counts once against the day's "answer" advert quota.
        assertEquals(1, task().todayAdverts.get("answer").intValue());
    }

    @Test
    public void theRedPacketShowsTheBannerEveryBannerNumTimesAndNeverWithoutIt() {
        // With banner_num 2, the first red packet opens without a banner and the second with one;
        // with 0, the first opens without one.
        Backend.get().state.data.getAsJsonObject("config").addProperty("banner_num", 2);
        configured();
        start();
        pick("足");
        assertFalse(followForResult(host, 274, RedPacketRewardActivity.class).getIntent().getBooleanExtra("isShowBannerAd", true));
        idleUntil(() -> words().equals("？石二鸟"));
        pick("一");
        assertTrue(followForResult(host, 274, RedPacketRewardActivity.class).getIntent().getBooleanExtra("isShowBannerAd", false));

        Backend.get().state.data.getAsJsonObject("config").addProperty("banner_num", 0);
        configured();
        // start builds a fresh main screen, so the banner_num of 0 applies from its first answer.
        start();
        pick("兔");
        assertFalse(followForResult(host, 274, RedPacketRewardActivity.class).getIntent().getBooleanExtra("isShowBannerAd", true));
    }

    @Test
    public void wrongAnswerShowsTheServersMessageAndMovesOn() {
        start();
        // A wrong pick toasts the server's message, which names the right answer. It adds no
        // coins, resets the streak to 0 and starts no red packet.
        pick("手");
        idleUntil(() -> toasted("答错了，正确答案是：足"));
        idleUntil(() -> words().equals("？石二鸟"));
        assertEquals(0, user.balance, 0);
        assertEquals(0, task().streak);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void afterTheLastQuestionTheListReloads() {
        // Only the first question is kept, so answering it exhausts the list.
        JsonArray questions = Backend.get().state.data.getAsJsonArray("questions");
        while (questions.size() > 1) {
            questions.remove(1);
        }
        start();
        pick("足");
        // The second list call is the reload: progress still moves to 1, and the same question
        // comes back.
        idleUntil(() -> calls("auction/answer/lists") == 2);
        idleUntil(() -> text(R.id.tv_current_progress).startsWith("1/20"));
        assertEquals("画蛇添？", words());
    }

    @Test
    public void pullToRefreshReloadsAndStops() {
        start();
        // autoRefresh triggers one more info call and one more list call before the spinner
        // returns to None.
        refresh().autoRefresh();
        idleUntil(() -> calls("auction/answer/ans_info") == 2);
        idleUntil(() -> refresh().getState() == RefreshState.None);
        assertEquals(2, calls("auction/answer/lists"));
    }

    @Test
    public void aFailedListStopsTheSpinner() {
        start();
        // With the token removed the request is refused with a sign-in prompt, and the spinner
        // must still stop.
        SPUtils.getInstance("share_data").remove("token");
        refresh().autoRefresh();
        idleUntil(() -> toasted("请先登录"));
        idleUntil(() -> refresh().getState() == RefreshState.None);
        // A request that fails (rather than being refused) stops it too.
        SPUtils.getInstance("share_data").put("token", TOKEN);
        // With the questions removed, the third list call errors, and idleUntil waits for that
        // call before checking that the spinner stopped.
        Backend.get().state.data.remove("questions");
        refresh().autoRefresh();
        idleUntil(() -> calls("auction/answer/lists") == 3);
        idleUntil(() -> refresh().getState() == RefreshState.None);
    }

    @Test
    public void watchingTheVoiceAdCreditsTheReward() {
        start();
        button().performClick();
        // The voice ad is started with request code 275, distinct from the red packet's 274, and
        // its result is handed to the host by hand.
        XlxVoiceAdActivity ad = followForResult(host, 275, XlxVoiceAdActivity.class);
        idleUntil(ad::isFinishing);
        shadowOf(host).receiveResult(ad.getIntent(), shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        // The counter moving to 1 of 3 shows the reward was processed.
        idleUntil(() -> text(R.id.btn_redpacket_video).equals("看广告赚金币 1/3"));
        // The voice ad stand-in's two reward steps: 12 + 6.
        assertEquals(18, user.balance, 0);
    }

    @Test
    public void pastTheQuotaTheButtonSaysSo() {
        start();
        // Setting the home count to the quota of 3 reaches the button only after the refresh
        // reloads the info.
        task().todayAdverts.put("home", 3);
        refresh().autoRefresh();
        idleUntil(() -> text(R.id.btn_redpacket_video).equals("今日观看次数已用完"));
        // At the quota the button is disabled as well as relabelled.
        assertFalse(button().isEnabled());
    }

    @Test
    public void aRefusedAdShowsWhy() {
        start();
        // Here the quota is used up without refreshing, so the button stays enabled. The click
        // itself is refused with the used-up message, and no activity starts.
        task().todayAdverts.put("home", 3);
        button().performClick();
        idleUntil(() -> toasted("今日观看次数已用完"));
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void withoutAnAdCodeTheAdIsNotShown() {
        // An empty voice red packet code in the config stops the ad with a toast before any
        // activity is started.
        Backend.get().state.data.getAsJsonObject("config").addProperty("xlx_voiceRedpacketCodeId", "");
        configured();
        start();
        button().performClick();
        idleUntil(() -> toasted("广告位不能为空！！"));
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void theAnswerQuotaUsedUpEndsTheDay() {
        // With answer_num 1 the day allows one answer. After the first right one, the question
        // label shows the used-up message, the options empty, and the ad button becomes invisible.
        Backend.get().state.data.getAsJsonObject("task").addProperty("answer_num", 1);
        start();
        pick("足");
        idleUntil(() -> text(R.id.tv_question).equals("今日答题次数已用完！"));
        assertEquals(0, options().getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, button().getVisibility());
    }
}
