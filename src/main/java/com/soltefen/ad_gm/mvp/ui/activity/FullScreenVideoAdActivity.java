/*
 * Plays one full-screen video ad from the ad SDK and reports whether it was watched to the end.
 * start() puts the slot id into the intent extras and launches this screen for a result. initData
 * reads that id, creates the ad loader and requests the ad. The load callback stores the ad and
 * attaches its interaction listener, and the cache callback posts message 1 through the handler so
 * that handleMsg shows the ad. Finishing the video sets RESULT_OK before closing; closing the ad
 * without finishing it leaves no result set.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.app.AdManagerHolder;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.UserManager;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

/**
 * 全屏视频广告
 */
@Route(path = "/csj/RewardVideoAdActivity")
public class FullScreenVideoAdActivity extends BaseActivity implements WeakHandler.HandlerCallback {

    private boolean mIsExpress = false;//是否请求模板广告
    private boolean mIsLoaded = false;//视频是否加载完成
    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private Context mContext;
    /**
     * Routes messages back into handleMsg on this activity. It is created by the field
     * initializer, so it exists before any ad callback can post to it.
     */
    private final WeakHandler mHandler = new WeakHandler(this);


    /**
     * The caller receives the outcome in its onActivityResult under request code 274, and
     * RESULT_OK there means the video played to completion.
     */
    public static void start(Activity activity, String codeId) {
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        Intent intent = new Intent(activity, FullScreenVideoAdActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 274);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        // Without extras, no loader is created and no ad is requested or shown.
        if (bundle != null) {
            // A missing codeId key yields null, which is passed into the ad slot unchanged.
            String codeId = bundle.getString("codeId");
            //创建TTAdNative对象
            mTTAdNative = AdManagerHolder.getAdManager().createAdNative(mContext);
            AdManagerHolder.getAdManager().requestPermissionIfNecessary(mContext);
            loadFullScreenVideoAd(codeId);
        }
    }

    /**
     * 消息处理
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1:
                // mTTFullScreenVideoAd is set in onFullScreenVideoAdLoad; message 1 is only sent from
                // the cached callback, so this relies on the load callback arriving before the
                // cache callback.
                mTTFullScreenVideoAd.showFullScreenVideoAd(this);
        }
    }


    //请求广告
    public void loadFullScreenVideoAd(String codeId) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(UserManager.getInstance().getUserId() + "")//用户id
                .setOrientation(1)//期望视频的播放方向
                .setMediaExtra("media_extra")
                .setAdLoadType(TTAdLoadType.PRELOAD)     //使用预加载能力
                .build();

        //请求全屏视频广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure only shows the SDK's message as a toast; the activity stays open
                // with no result set.
                showMessage(message);
            }

            //视频资源缓存完成后，发消息展示广告
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.d("rewardVideoAd video cached");
                // Showing is deferred to the handler, so it runs from the message queue instead of
                // directly inside this callback.
                mHandler.sendEmptyMessage(1);
            }

            //广告加载完成，设置交互监听
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
                // The listener is attached here, before handleMsg can show the ad, so close and
                // completion events from the shown ad reach this activity.
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // If onVideoComplete already ran, the RESULT_OK it set stays in place.
                        // Otherwise the caller gets the default RESULT_CANCELED.
                        killMyself();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("rewardVideoAd complete");
                        // setResult has to come before finish for the result to reach the caller.
                        setResult(RESULT_OK);
                        killMyself();
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }


            // This overload does nothing; only the no-argument cached callback triggers showing
            // the ad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * Null or empty text produces no toast, so an error callback without a message shows nothing.
     */
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    public void killMyself() {
        finish();
    }

}
