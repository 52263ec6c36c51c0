/*
 * Shows a reward offer screen with an animated coin and light, the maximum coin amount taken from
 * the launching intent, and optionally a banner ad, then hands off to a reward video. initData
 * reads maxRewardCoin and isShowBannerAd from the extras. When a banner is wanted and the app
 * config has a banner slot id, it builds the banner listener, then the BannerAdManager, then loads
 * the ad, and the load callback places the banner view in the container. Tapping the video button
 * opens RewardVideoAdActivity with the configured reward slot. A RESULT_OK that comes back is
 * forwarded to this screen's caller before this screen finishes. onResume and onPause pass
 * lifecycle changes on to the banner manager.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.R;
import com.soltefen.ad_gm.R2;
import com.soltefen.ad_gm.app.ad.BannerAdManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

/**
 * Registered with ARouter under this path, so other modules can open the screen without
 * referencing the class directly.
 */
@Route(path = "/csj/RedPacketRewardActivity")
public class RedPacketRewardActivity extends BaseActivity implements WeakHandler.HandlerCallback {
    /**
     * These views are filled by ButterKnife binding and are null until that binding runs.
     */
    @BindView(R2.id.iv_coin)
    ImageView ivCoin;
    @BindView(R2.id.iv_reward_light)
    ImageView ivRewardLight;
    @BindView(R2.id.tv_max_reward_coin)
    TextView tvMaxRewardCoin;
    @BindView(R2.id.banner_container)
    FrameLayout mBannerContainer;
    private Context mContext;
    private boolean mIsExpress = false;//是否请求模板广告
    /**
     * True only between a successful banner load and the banner being shown or failing to show.
     * showBannerAd refuses to add a view while it is false.
     */
    private boolean mIsLoaded = false;//广告是否加载完成
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTNativeExpressAd;
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Stays 0 when there are no extras or the key is missing, so the label then reads "最高 +0".
     */
    private int mMaxRewardCoin;

    private GMBannerAdListener mAdBannerListener;   //banner广告的事件监听类
    private GMNativeToBannerListener mNativeToBannerListener;
    private BannerAdManager mAdBannerManager; //banner广告管理类
    /**
     * Set by loadExpressAd; onRenderSuccess adds the rendered view only while this is true.
     */
    private boolean isShowExpressAd = false;
    private boolean mIsShowBannerAd;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_redpacket_reward;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only API 26 needs this. On that release, a translucent or floating activity that
        // requests a fixed orientation can throw during creation, so the orientation is cleared
        // before super.onCreate performs that check.
        if (Build.VERSION.SDK_INT == 26) { //android 8.0，透明主题时修正屏幕方向
            if (isTranslucentOrFloating()) {
                fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses reflection to set the activity's private ActivityInfo orientation to unspecified. Any
     * failure, such as the field not existing, is swallowed, and the declared orientation then
     * stays.
     */
    private static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }

    /**
     * Calls the framework's hidden ActivityInfo.isTranslucentOrFloating with the theme's Window
     * attributes, reaching both through reflection. If any step throws, the method returns false
     * and the orientation fix is skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        // Missing keys give 0 and false, so without extras the label shows zero and no banner is
        // requested.
        if (bundle != null) {
            mMaxRewardCoin = bundle.getInt("maxRewardCoin");
            mIsShowBannerAd = bundle.getBoolean("isShowBannerAd");
            LogUtils.d(TAG, "maxRewardCoin:" + mMaxRewardCoin + " ~ isShowBannerAd:" + mIsShowBannerAd);
        }

        // Formats the stored int with %d; for example, 50 gives "最高 +50".
        tvMaxRewardCoin.setText(String.format("最高 +%d", mMaxRewardCoin));

        //显示banner广告
        if (mIsShowBannerAd) {
            AppConfigInfo configInfo = ConfigManager.getInstance().getAppConfigInfo();
            // Without a config or a banner slot id, the banner is skipped silently; nothing else
            // follows in initData, so returning here only drops the banner.
            if (configInfo == null || TextUtils.isEmpty(configInfo.getCsjBannerCodeId())) return;
            // The listener must exist before initAdLoader, which passes mAdBannerListener into the
            // BannerAdManager constructor. Swapping these two calls would hand it null.
            initListener();
            initAdLoader();
            mAdBannerManager.loadAd(configInfo.getCsjBannerCodeId());
        }


    }

    /**
     * 初始化banner广告的事件监听类
     */
    public void initListener() {
        mAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // The container is emptied before the banner is destroyed, so the destroyed
                // banner's view is no longer displayed.
                Log.d(TAG, "onAdClosed");
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
                if (mAdBannerManager != null && mAdBannerManager.getBannerAd() != null) {
                    //调用destroy()方法释放
                    mAdBannerManager.getBannerAd().destroy();
                }
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                // Cleared once the banner is shown, so a later showBannerAd call reports that the
                // ad must be loaded again.
                mIsLoaded = false;
                if (mAdBannerManager != null) {
                    mAdBannerManager.logShowEcpm();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                mIsLoaded = false;
            }
        };
    }

    public void initAdLoader() {
        // These load callbacks can use mAdBannerManager safely because loadAd is only called after
        // this constructor has returned and the field has been assigned.
        mAdBannerManager = new BannerAdManager(this, new GMBannerAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(AdError adError) {
                showMessage("广告加载失败");
                mIsLoaded = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                if (mBannerContainer != null) {
                    //移除之前的广告
                    mBannerContainer.removeAllViews();
                }
                //打印相关的警告信息
                mAdBannerManager.logLoadInfo();
            }

            @Override
            public void onAdLoaded() {
                showMessage("广告加载成功");
                Log.i(TAG, "banner load success ");
                // Must be set before showBannerAd, which returns with a toast while the flag is
                // false.
                mIsLoaded = true;
                showBannerAd();
                mAdBannerManager.checkBanner();
            }
        }, mAdBannerListener, mNativeToBannerListener);

    }

    /**
     * Adds the banner view only when the container exists, a load succeeded, the manager holds an
     * ad and that ad still reports ready. Each failed check ends in a toast or a silent return.
     * Once the load flag and manager pass, the container is emptied before the ad checks run.
     */
    private void showBannerAd() {
        if (mBannerContainer == null) {
            return;
        }
        if (mIsLoaded && mAdBannerManager != null) {

            mBannerContainer.removeAllViews();

            // A missing ad returns silently, with the container already emptied.
            if (mAdBannerManager.getBannerAd() == null) {
                return;
            }

            //展示前先判断广告是否有效
            if (!mAdBannerManager.getBannerAd().isReady()) {
                showMessage("广告已经无效，建议重新请求");
                return;
            }
            View bannerView = mAdBannerManager.getBannerAd().getBannerView();
            if (bannerView != null) {
                mBannerContainer.addView(bannerView);
            } else {
                showMessage("请重新加载广告");
            }
        } else {
            showMessage("请先加载广告");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stays null unless a banner load was set up, so screens without a banner skip this call.
        if (mAdBannerManager != null) {
            mAdBannerManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdBannerManager != null) {
            mAdBannerManager.pause();
        }
    }

    /**
     * 消息处理
     */
    @Override
    public void handleMsg(Message msg) {


    }

    /**
     * Ids are compared against R rather than R2, because R2 values are only for the annotation. In
     * a library module, R ids are not compile-time constants, so they cannot be used in a switch.
     */
    @OnClick({R2.id.ibtn_close, R2.id.btn_redpacket_video})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibtn_close) {
            killMyself();
        } else if (id == R.id.btn_redpacket_video) {
            AppConfigInfo configInfo = ConfigManager.getInstance().getAppConfigInfo();
            // Launches the reward video with the configured slot; this screen is not finished here
            // and stays underneath.
            if (configInfo != null && !TextUtils.isEmpty(configInfo.getCsjRewardVideoCodeId())) {
                RewardVideoAdActivity.start(this, configInfo.getCsjRewardVideoCodeId());
            } else {
                // With no reward slot configured, the screen closes right after the toast and
                // returns no result.
                showMessage("广告位不能为空！！");
                killMyself();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The coin rocks between 0 and 10 degrees around its centre, taking one second each way
        // and reversing forever.
        RotateAnimation coinAnimation = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        coinAnimation.setDuration(1000);
        coinAnimation.setRepeatCount(Animation.INFINITE);
        coinAnimation.setRepeatMode(Animation.REVERSE);
        ivCoin.setAnimation(coinAnimation);
        coinAnimation.start();

        // The light turns a full 360 degrees over six seconds, then turns back, pivoting on its
        // centre. Both animations restart on every onStart.
        RotateAnimation lightAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        lightAnimation.setDuration(6000);
        lightAnimation.setRepeatCount(Animation.INFINITE);
        lightAnimation.setRepeatMode(Animation.REVERSE);
        ivRewardLight.setAnimation(lightAnimation);
        lightAnimation.start();
    }

    /**
     * Requests two express banner ads at the full screen width with a height of 0 and uses only
     * the first. isShowExpressAd is raised first so that the render callback will add the view.
     */
    private void loadExpressAd(String codeId) {
        isShowExpressAd = true;
        float expressViewWidth = ScreenUtils.getScreenWidth();
        float expressViewHeight = 0;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(2) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
        //请求广告，对回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error the container is emptied, which removes any banner shown earlier.
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the container unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTNativeExpressAd = ads.get(0);
                // 30 * 1000 gives 30000 ms, so the slide interval is 30 seconds.
                mTTNativeExpressAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTNativeExpressAd);
                // The view is not added here; it is added later in onRenderSuccess.
                mTTNativeExpressAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The container is cleared even when isShowExpressAd is false, so a render with
                // the flag off removes the current banner.
                mBannerContainer.removeAllViews();
                if (isShowExpressAd) {
                    mBannerContainer.addView(view);
                }
            }
        });
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Null or empty messages show no toast.
     */
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only RESULT_OK is acted on, and any other result leaves
        // this screen open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The launched activity's result data is passed through unchanged to this screen's caller
        // before finishing, so the reward outcome reaches whoever opened this screen.
        setResult(Activity.RESULT_OK, data);
        killMyself();
    }
}
