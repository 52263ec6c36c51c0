/*
 * Shows a rewarded video, trying the code ids from a comma-separated extra one after another until
 * one loads. initData splits the ids, builds the GroMore listener and loader, and requests the
 * first id. The loader's cached callback then calls showRewardAd, which attaches the listener and
 * plays the ad. mCurrentCount, mMaxCount and mCodeIds are shared by both failure handlers, which
 * advance to the next id. mDataIntent collects extras from the click and reward callbacks and is
 * handed back through setResult. A second path loads through TTAdNative and shows the ad through
 * the handler message 1.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.app.ad.RewardAdManager;

import java.util.Map;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.UserManager;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

/**
 * Loads a rewarded ad for the given code ids and shows it once it is cached. On a verified reward
 * it sets RESULT_OK with the extras collected in mDataIntent. It finishes on close, on a load
 * failure of the last code id, or on show failure.
 */
public class RewardVideoAdActivity extends BaseActivity implements WeakHandler.HandlerCallback {

    //当前尝试的代码位序号（从1开始）
    private int mCurrentCount = 1;
    /**
     * Replaced in initData by the number of code ids. It is the bound both failure handlers
     * compare mCurrentCount against.
     */
    private int mMaxCount = 3;

    //穿山甲广告
    private TTAdNative mTTAdNative;
    private Context mContext;
    /**
     * Set true by the load and cached callbacks and false on a load failure and after a show.
     * showRewardAd refuses to show unless it is true.
     */
    private boolean mLoadSuccess;
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Delivers messages to handleMsg through the HandlerCallback interface; only what == 1 is
     * acted on.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    private String[] mCodeIds;
    private RewardAdManager mAdRewardManager;
    private GMRewardedAdListener mGMRewardedAdListener;
    /**
     * One intent shared by the click and reward callbacks, so an "AdClicked" flag set earlier is
     * still present when the result is set on verify.
     */
    private Intent mDataIntent = new Intent();

    /**
     * 从一个 Activity 启动另一个 Activity
     *
     * @param from   从哪里启动
     * @param codeId 广告id , (,)逗号分隔多代码位
     */
    public static void start(Activity from, String codeId) {
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        Intent intent = new Intent(from, RewardVideoAdActivity.class);
        intent.putExtras(bundle);
        // The caller receives the outcome in onActivityResult with request code 274: RESULT_OK
        // after a verified reward, otherwise the default cancel.
        from.startActivityForResult(intent, 274);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String codeId = extras.getString("codeId");
            extras.getInt("orientation");
            // For example "idA,idB,idC" yields three ids, so mMaxCount becomes 3. A single id
            // without commas yields an array of one.
            mCodeIds = codeId.split(",");
            if (mCodeIds != null && mCodeIds.length > 0) {

                mMaxCount = mCodeIds.length;
                LogUtils.d("codeId:" + codeId + "~mCodeIds:length:" + mCodeIds.length+"~i:" + mCodeIds[mCurrentCount - 1]);

                //初始化gm
                initListener();
                initAdLoader();
                mAdRewardManager.loadAd(mCodeIds[mCurrentCount - 1], 1);
            }
        }
    }

    public void initListener() {
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG, "onRewardedAdShow");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // A null error is ignored and the activity stays open.
                if (adError == null) {
                    return;
                }
                Log.d(TAG, "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
                // The isFinishing check stops a toast and a second finish when the activity is
                // already closing.
                if(!isFinishing()) {
                    showMessage("视频广告请求失败: errCode: " + adError.code + ", errMsg: " + adError.message);
                    killMyself();
                }
            }

            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick");
                mDataIntent.putExtra("AdClicked", true);
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed");
                // Finishing here returns whatever result the verify callback set, or
                // RESULT_CANCELED if none was set.
                killMyself();
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                killMyself();
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Defaults to true, so only a server-side verified reward can be refused, when
                // rewardVerify() returns false.
                boolean verified = true;
                Map<String, Object> rewardData = rewardItem.getCustomData();
                if (rewardData != null) {
                    // A missing or false flag takes the client-side branch, which only logs.
                    Boolean serverSideVerify = (Boolean) rewardData.get("isGroMoreServerSideVerify");
                    if (serverSideVerify != null && serverSideVerify) {
                        //为true时表示为服务端验证
                        verified = rewardItem.rewardVerify();
                        Integer reason = (Integer) rewardData.get("reason");
                        if (reason != null) {
                            Log.d(TAG, "rewardItem，开发者服务器回传的reason，开发者不传时为空");
                        }
                        Integer errorCode = (Integer) rewardData.get("errorCode");
                        if (errorCode != null) {
                            String errMsg = (String) rewardData.get("errorMsg");
                            Log.d(TAG, "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或者20000：" +
                                    "errorCode:" + errorCode + ", errMsg: " + errMsg);
                        }
                        String extra = (String) rewardData.get("gromoreExtra");
                        Log.d(TAG, "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + extra);
                        String transId = (String) rewardData.get("transId");
                        Log.d(TAG, "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                    } else {
                        String adnName = (String) rewardData.get("adnName");
                        if (!TextUtils.isEmpty(adnName)) {
                            // Only the "gdt" network is handled, and only by logging its transId.
                            // Other names do nothing.
                            switch (adnName) {
                                case "gdt":
                                    Log.d(TAG, "rewardItem gdt: " + rewardData.get("transId"));
                                    break;
                            }
                        }
                    }
                }
                // The show eCPM is stored as a Float extra named "reward". Any exception from the
                // conversion is caught and printed, and the extra is then left out.
                GMAdEcpmInfo ecpmInfo = mAdRewardManager.getRewardAd().getShowEcpm();
                if (ecpmInfo != null) {
                    try {
                        mDataIntent.putExtra("reward", Float.valueOf(ecpmInfo.getPreEcpm()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.d(TAG, "onRewardVerify:" + rewardItem.getAmount());
                // The result is set on a verified reward, not on close. Closing without one leaves
                // Android's default RESULT_CANCELED.
                if (verified) {
                    setResult(RESULT_OK, mDataIntent);
                }
            }

            @Override
            public void onSkippedVideo() {
                //跳过视频
            }
        };
    }

    /**
     * 初始化mAdRewardManager
     */
    public void initAdLoader() {
        mAdRewardManager = new RewardAdManager(this,new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                mAdRewardManager.printLoadFailAdnInfo();
                // The next code id is tried, as in loadRewardVideoAd; after the last one it finishes.
                if (mCurrentCount++ >= mMaxCount) {
                    killMyself();
                } else {
                    mAdRewardManager.loadAd(mCodeIds[mCurrentCount - 1], 1);
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                mLoadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !");
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                // Caching, not loading, triggers the show, so the video is ready to play when
                // showRewardAd runs.
                mLoadSuccess = true;
                Log.d(TAG, "onRewardVideoCached....缓存成功");
                RewardVideoAdActivity.this.showRewardAd();
            }
        });
    }

    private void showRewardAd() {
        // Each of the three guards shows a toast and finishes, so a failed show never leaves an
        // empty activity open.
        if (!mLoadSuccess) {
            showMessage("请先加载广告");
            killMyself();
            return;
        }
        if (mAdRewardManager == null) {
            showMessage("请先加载广告");
            killMyself();
            return;
        }
        if (mAdRewardManager.getRewardAd() == null || !mAdRewardManager.getRewardAd().isReady()) {
            showMessage("当前广告不满足show的条件");
            killMyself();
            return;
        }
        // The listener is attached just before showing, so its callbacks cover this one playback.
        mAdRewardManager.getRewardAd().setRewardAdListener(mGMRewardedAdListener);
        mAdRewardManager.getRewardAd().showRewardAd(this);
        mAdRewardManager.printShowAdInfo();
        // Reset so that a later call to showRewardAd refuses to show until a new load or cache
        // callback sets it again.
        mLoadSuccess = false;
    }

    @Override
    public void handleMsg(Message msg) {
        // Message 1 comes from onRewardVideoCached in loadRewardVideoAd. It shows the ad that
        // onRewardVideoAdLoad stored in mTTRewardVideoAd.
        switch (msg.what) {
            case 1:
                mTTRewardVideoAd.showRewardVideoAd(RewardVideoAdActivity.this);
                break;
        }
    }


    /**
     * 加载激励视频广告
     */
    public void loadRewardVideoAd(String codeId) {

        //设置AdSlot，包含AdSlot下发时关联的参数，并通过AdSlot来关联参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(UserManager.getInstance().getUserId() + "")
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();


        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Same rotation as the GroMore failure handler: the next id is requested until
                // mCurrentCount passes mMaxCount. A toast is shown only if the activity is not
                // already finishing.
                if (mCurrentCount++ >= mMaxCount) {
                    if (!RewardVideoAdActivity.this.isFinishing()) {
                        showMessage("视频广告请求失败:" + message);
                        killMyself();
                    }
                } else {
                    RewardVideoAdActivity.this.loadRewardVideoAd(mCodeIds[mCurrentCount - 1]);
                    LogUtils.d("codeId:" + codeId + "~mCodeIds:length:" + mCodeIds.length+"~i:" + mCodeIds[mCurrentCount - 1]);
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Kept in a field so that handleMsg can show it after the cache callback fires.
                mTTRewardVideoAd = ttRewardVideoAd;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //视频广告展示
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //视频广告的点击事件回调
                        LogUtils.d(TAG, "onSjmAdClick");
                        mDataIntent.putExtra("AdClicked", true);
                    }

                    @Override
                    public void onAdClose() {
                        //视频广告关闭事件回调
                        LogUtils.d("rewardVideoAd onAdClose");
                        killMyself();
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频广告播放完成的回调
                        LogUtils.d("rewardVideoAd complete");

                    }

                    @Override
                    public void onVideoError() {
                        //视频广告播放出错的回调
                        killMyself();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                        //视频广告奖励的回调
                        LogUtils.d("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // The result is set on every verify callback. rewardVerify is only logged.
                        setResult(RESULT_OK, mDataIntent);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                //缓存成功后通过handler展示广告
                LogUtils.d("rewardVideoAd video cached");
                // The show goes through the handler, so handleMsg plays the stored ad.
                mHandler.sendEmptyMessage(1);
            }
        });

    }


    public void showMessage(@NonNull String message) {
        // Empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void killMyself() {
        // finish keeps any result already set through setResult.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no extras or no ids were given, because the manager is only created in
        // initData.
        if(mAdRewardManager != null){
            mAdRewardManager.destroy();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }



}
