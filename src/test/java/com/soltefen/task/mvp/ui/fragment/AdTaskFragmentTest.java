package com.soltefen.task.mvp.ui.fragment;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soltefen.task.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import backend.State;
import me.jessyan.armscomponent.commonres.ui.XlxVoiceAdActivity;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

/**
 * The answer-questions tab against the backend stand-in: questions, answers, rewards and ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTaskFragmentTest {
    private static final String TOKEN = "task-user-token";
    private FragmentActivity host;
    private AdTaskFragment fragment;

    private State.User user;

    @Before
    public void signedInAndConfigured() {
        user = new State.User();
        user.id = 9;
        Backend.get().state.users.put(TOKEN, user);
        SPUtils.getInstance("share_data").put("token", TOKEN);
        ConfigManager.getInstance().saveAppConfigInfo(new Gson().fromJson(
                Backend.get().state.data.get("config"), AppConfigInfo.class));
        // In debug mode ARouter names a path whose screen is not built yet.
        ARouter.openDebug();
    }

    private FragmentActivity host() {
        if (host == null) {
            host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        }
        return host;
    }

    private void start() {
        host();
        fragment = new AdTaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> text(R.id.tv_current_progress).contains("连对"));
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
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_option);
            if (item.getText().toString().equals(option)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private State.TaskUser task() {
        return Backend.get().state.taskUsers.get(user.id);
    }

    private int calls(String path) {
        int n = 0;
        for (Backend.Call call : Backend.get().calls.toArray(new Backend.Call[0])) {
            n += call.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    private boolean played(int rawId) {
        SoundPool pool = ReflectionHelpers.getField(fragment, "mSoundPool");
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    /** The text of the latest toast: ARouter's plain one, or utilcode's in its own view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private void idleUntilToast(String text) {
        idleUntil(() -> toast().contains(text));
    }

    @Test
    public void loadsTheQuestionWithItsTilesOptionsAndCounts() {
        start();
        assertEquals("画蛇添？", text(R.id.tv_question));
        assertEquals("画蛇添？", words());
        assertEquals(4, options().getAdapter().getItemCount());
        assertTrue(text(R.id.tv_current_progress).startsWith("0/20"));
        assertEquals("看广告赚金币 0/3", text(R.id.btn_redpacket_video));
    }

    @Test
    public void rightAnswerMovesOnRaisesTheBalanceAndOpensTheRedPacket() {
        start();
        pick("足");
        idleUntil(() -> words().equals("？石二鸟"));
        idleUntil(() -> text(R.id.tv_current_progress).startsWith("1/20"));
        assertEquals(10, user.balance, 0);
        assertEquals("10", text(R.id.tv_balance));
        assertTrue(played(R.raw.answer));
        assertTrue(played(R.raw.reward));
        idleUntilToast("/csj/RedPacketRewardActivity");
    }

    @Test
    public void wrongAnswerShowsTheServersMessageAndMovesOn() {
        start();
        pick("手");
        idleUntilToast("答错了，正确答案是：足");
        idleUntil(() -> words().equals("？石二鸟"));
        assertEquals(0, user.balance, 0);
        assertEquals(0, task().streak);
    }

    @Test
    public void afterTheLastQuestionTheListReloads() {
        JsonArray questions = Backend.get().state.data.getAsJsonArray("questions");
        while (questions.size() > 1) {
            questions.remove(1);
        }
        start();
        pick("足");
        idleUntil(() -> calls("auction/answer/lists") == 2);
        idleUntil(() -> text(R.id.tv_current_progress).startsWith("1/20"));
        assertEquals("画蛇添？", words());
    }

    @Test
    public void pullToRefreshReloadsAndStops() {
        start();
        SmartRefreshLayout refresh = fragment.requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        idleUntil(() -> calls("auction/answer/ans_info") == 2);
        idleUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(2, calls("auction/answer/lists"));
    }

    @Test
    public void aFailedListStopsTheSpinner() {
        start();
        SPUtils.getInstance("share_data").remove("token");
        SmartRefreshLayout refresh = fragment.requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        idleUntilToast("请先登录");
        idleUntil(() -> refresh.getState() == RefreshState.None);
        // A failed request (not an answer) stops it too.
        SPUtils.getInstance("share_data").put("token", TOKEN);
        Backend.get().state.data.remove("questions");
        refresh.autoRefresh();
        idleUntil(() -> calls("auction/answer/lists") == 3);
        idleUntil(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void watchingTheVoiceAdCreditsTheReward() {
        // As ad_gm's GlobalConfiguration does with the configuration's voice app id.
        SpeechVoiceSdk.init(host(), new VoiceConfig.Builder().appId("voice-app-1").appSecret("voice-secret-1").build());
        start();
        fragment.requireView().findViewById(R.id.btn_redpacket_video).performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(275, started.requestCode);
        XlxVoiceAdActivity ad = Robolectric.buildActivity(XlxVoiceAdActivity.class, started.intent).setup().get();
        idleUntil(ad::isFinishing);
        // The main screen hands the ad's result on to its tabs.
        fragment.onActivityResult(275, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        idleUntil(() -> text(R.id.btn_redpacket_video).equals("看广告赚金币 1/3"));
        // The voice ad stand-in's two reward steps: 12 + 6.
        assertEquals(18, user.balance, 0);
    }

    @Test
    public void pastTheQuotaTheButtonSaysSo() {
        start();
        task().todayAdverts.put("home", 3);
        ((SmartRefreshLayout) fragment.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        idleUntil(() -> text(R.id.btn_redpacket_video).equals("今日观看次数已用完"));
        assertFalse(fragment.requireView().findViewById(R.id.btn_redpacket_video).isEnabled());
    }

    @Test
    public void aRefusedAdShowsWhy() {
        start();
        task().todayAdverts.put("home", 3);
        fragment.requireView().findViewById(R.id.btn_redpacket_video).performClick();
        idleUntilToast("今日观看次数已用完");
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void withoutAnAdCodeTheAdIsNotShown() {
        Backend.get().state.data.getAsJsonObject("config").addProperty("xlx_voiceRedpacketCodeId", "");
        signedInAndConfigured();
        start();
        fragment.requireView().findViewById(R.id.btn_redpacket_video).performClick();
        idleUntilToast("广告位不能为空！！");
    }

    @Test
    public void theAnswerQuotaUsedUpEndsTheDay() {
        Backend.get().state.data.getAsJsonObject("task").addProperty("answer_num", 1);
        start();
        pick("足");
        idleUntil(() -> text(R.id.tv_question).equals("今日答题次数已用完！"));
        assertEquals(0, options().getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById(R.id.btn_redpacket_video).getVisibility());
    }
}
