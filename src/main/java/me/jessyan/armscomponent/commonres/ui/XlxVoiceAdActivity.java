/*
 * Runs a rewarded voice ad for the ad slot id it is started with, and returns the earned reward to
 * the calling activity. It loads the ad through the SDK ad manager. On success it stores the
 * read-count limits and posts message 1 to mHandler, whose handleMsg then calls showVoiceAd. Each
 * reward verification adds iCPM to a running total and sets RESULT_OK with an intent that carries
 * a flag, the total and both read counts, so the caller gets the values from the last
 * verification. A failed load or a closed ad ends in killMyself, which drops pending handler
 * messages before finishing.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.utils.UserManager;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

public class XlxVoiceAdActivity extends BaseActivity implements WeakHandler.HandlerCallback {

    private Context mContext;

    private int mCurrentCount = 1;//当前次数
    private int mMaxCount = 3;//最大次数
    //最大可阅读次数、剩余可阅读次数
    private int mMaxReadNum;
    /**
     * Both counts come from onAdLoadSuccess and are only copied into the result intent; nothing
     * here checks them before showing the ad.
     */
    private int mSurplusReadNum;
    private ProgressBar progressBar;

    /**
     * One intent is reused, so each onRewardVerify overwrites the same extras and the result
     * reflects only the latest verification.
     */
    private Intent mDataIntent = new Intent();
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * 激励回调
     */
    private float mReward = 0.00f;

    /**
     * @param context
     * @param codeId  广告位id
     */
    public static void start(Activity context, String codeId) {
        // The slot id travels under the key "codeId", which initData reads back; the caller must
        // match request code 275 in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        Intent intent = new Intent(context, XlxVoiceAdActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 275);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no slot id, so the activity finishes at once and loads nothing.
        if (null == bundle) {
            killMyself();
            return;
        }
        String codeId = bundle.getString("codeId");
        initView();
        loadVoiceAd(codeId);
    }


    private void initView() {
        progressBar = findViewById(R.id.progress_bar);
    }


    @Override
    public void handleMsg(Message msg) {
        // Only what == 1 is handled, and only onAdLoadSuccess sends it.
        if (msg.what == 1) {
            showVoiceAd();
        }
    }


    public void loadVoiceAd(String codeId) {
        // User id and nickname are added only when a user is logged in; otherwise the slot carries
        // just the resource id.
        AdSlot slot = new AdSlot.Builder().build();
        slot.setResourceId(codeId);

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if(userInfo != null){
            slot.setUserId(String.valueOf(userInfo.getId()));
            slot.setNickname(userInfo.getNickname());
        }

        //加载语音红包广告
        SpeechVoiceSdk.getAdManger().loadVoiceAd(this, slot, new VoiceAdLoadListener() {
            @Override
            public void onAdLoadSuccess(float eCpm, int maxReadNum, int surplusReadNum) {
                mMaxReadNum = maxReadNum;
                mSurplusReadNum = surplusReadNum;
                LogUtils.d(String.format("eCPM：%.2f, maxReadNum：%d, surplusReadNum：%d", eCpm, maxReadNum, surplusReadNum));
                // Showing the ad is deferred through the handler instead of being called inside
                // the load callback.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onAdLoadError(int errorCode, String msg) {
                LogUtils.d(String.format("onAdLoadError errorCode：%d, errorMsg：%s", errorCode, msg));
                // The SDK message is toasted only if non-empty; setResult was never called, so the
                // caller receives the default RESULT_CANCELED.
                showMessage(msg);
                killMyself();
            }
        });
    }

    /**
     * 调用广告
     */
    private void showVoiceAd() {
        SpeechVoiceSdk.getAdManger().showVoiceAd(this, new VoiceAdListener() {
            @Override
            public void onAdError(int errorCode) {
                LogUtils.d(String.format("onAdError errorCode：%d ", errorCode));

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // Finishing here delivers whatever result the earlier reward verifications set, or
                // RESULT_CANCELED if none ran.
                killMyself();
            }

            @Override
            public AdReward getRewardInfo(float iCPM, AdReward reward, int stepIndex, boolean isTimeOut) {
                // Passes the SDK's reward through unchanged.
                return reward;
            }

            @Override
            public void onRewardVerify(String rewardName, float iCPM, int stepIndex, boolean hasPassed) {
                //激励回调，累计奖励并回传结果
                mReward = mReward + iCPM;
                // Each call adds its iCPM to the total: two verifications with 1.50 and 2.25 give
                // mReward 3.75, and the second call's intent carries 3.75.
                LogUtils.d(String.format("onRewardVerify " +
                                "tagId：%s, " +
                                "iCPM：%.2f. " +
                                "mReward: %.2f",
                        rewardName,
                        iCPM,
                        mReward));

                mDataIntent.putExtra("isXlx", true);
                mDataIntent.putExtra("reward", mReward);
                mDataIntent.putExtra("maxReadNum", mMaxReadNum);
                mDataIntent.putExtra("surplusReadNum", mSurplusReadNum);
                // The result is set on every verification rather than once at close, so it is
                // already in place whenever the activity finishes.
                setResult(Activity.RESULT_OK, mDataIntent);
            }
        });
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * TextUtils.isEmpty also treats null as empty, so no toast is shown for a null or blank
     * message.
     */
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void killMyself() {
        // Removing queued messages stops a pending message 1 from calling showVoiceAd after finish
        // has been requested.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        finish();
    }
}
