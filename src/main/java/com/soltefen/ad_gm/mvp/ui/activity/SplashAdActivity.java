/*
 * Runs the splash screen: it initializes the ad SDKs, waits 500 ms, then either loads a splash ad
 * through SplashAdManager or leaves at once when the app config has no code id from
 * getCsjSplashCodeId. On a successful load the ad is shown in mSplashContainer. Load failure, load
 * timeout, and the listener's show-fail, skip and dismiss events all end in goToMainActivity,
 * which picks the login or main route by the stored token and finishes. Delayed work runs through
 * mHandler, whose pending callbacks and messages onDestroy clears. canJump is toggled by nextPage,
 * onPause and onResume, and lets nextPage navigate only on its second call.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.R;
import com.soltefen.ad_gm.R2;
import com.soltefen.ad_gm.di.component.DaggerAdComponent;
import com.soltefen.ad_gm.app.AdManagerHolder;
import com.soltefen.ad_gm.app.GlobalConfiguration;
import com.soltefen.ad_gm.app.ad.SplashAdManager;
import com.soltefen.ad_gm.mvp.contract.SplashAdContract;
import com.soltefen.ad_gm.mvp.presenter.SplashAdPresenter;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import me.jessyan.armscomponent.commonsdk.utils.NavigationUtils;
import me.jessyan.armscomponent.commonsdk.utils.WeakHandler;

@Route(path = "/csj/SplashAdActivity")
public class SplashAdActivity extends BaseActivity<SplashAdPresenter> implements SplashAdContract.SplashAdView, WeakHandler.HandlerCallback {

    @BindView(R2.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * The handler carries both the 500 ms start delay in initData and MSG_GO_MAIN. It is built
     * with this activity as its callback, so its messages arrive in handleMsg.
     */
    @SuppressLint("HandlerLeak")
    //开屏广告加载发生超时但是SDK没有及时回调结果的时候，做的一层保护。
    private final WeakHandler mHandler = new WeakHandler(this);

    /**
     * onResume and the first nextPage call set this, and onPause clears it. nextPage navigates
     * only when it is already true.
     */
    public boolean canJump = false;
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private GMSplashAdListener mSplashAdListener;
    private TTAdNative mTTAdNative;
    private SplashAdManager mAdSplashManager;
    /**
     * Set in initData and used as the navigation context in goToMainActivity, so navigation relies
     * on initData having run.
     */
    private Context mContext;
    /**
     * Read by handleMsg: once this is true, a MSG_GO_MAIN message no longer navigates.
     */
    private boolean mHasLoaded;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity as the SplashAdContract view, takes app-wide objects from
        // AppComponent, and injects this activity's members.
        DaggerAdComponent //如找不到该类,请编译下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        GlobalConfiguration.initSdks(getApplicationContext());
        // The work is posted on mHandler rather than run inline, so the config read and ad load
        // start 500 ms later and are cancelled by onDestroy if the activity is destroyed first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppConfigInfo appConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
                // A null config and an empty code id both skip the ad and navigate straight on.
                if (appConfigInfo != null && !TextUtils.isEmpty(appConfigInfo.getCsjSplashCodeId())) {
                    // initListener must run before initAdLoader, because the loader's constructor
                    // receives mSplashAdListener and would otherwise get null.
                    initListener();
                    initAdLoader();
                    if (mAdSplashManager != null) {
                        mAdSplashManager.loadAd(appConfigInfo.getCsjSplashCodeId());
                    }
                } else {
                    //没有配置开屏广告代码位，直接跳转到主页
                    goToMainActivity();
                }
            }
        }, 500);
    }

    public void initListener() {
        // This listener is handed to SplashAdManager. Click and show only log, while show failure,
        // skip and dismiss each leave the splash through goToMainActivity.
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                goToMainActivity();

            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss");
                goToMainActivity();
            }
        };
    }

    public void initAdLoader() {
        // The load-fail and timeout paths always navigate. The success path shows the ad, and
        // leaving then relies on the listener callbacks.
        mAdSplashManager = new SplashAdManager(this, false, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                //开屏广告加载失败, 请检查id,代码位配置,网络情况
                showMessage("广告加载失败");
                Log.d(TAG, adError.message);
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);

                //获取SplashAd加载信息
                if (mAdSplashManager.getSplashAd() != null) {
                    Log.d(TAG, "ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                }
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                Log.e(TAG, "load splash ad success ");
                //获取SplashAd加载信息
                mAdSplashManager.logAdInfo();
                //在success回调里show
                mAdSplashManager.getSplashAd().showAd(mSplashContainer);
            }

            @Override
            public void onAdLoadTimeout() {
                // A load timeout leaves the splash like a failure does, but shows no toast.
                goToMainActivity();
            }
        }, mSplashAdListener);
    }

    private void loadSplashAd(String codeId) {
        LogUtils.d(TAG, "loadSplashAd:" + codeId);

        //创建TTAdNative对象,创建广告请求参数AdSlot
        mTTAdNative = AdManagerHolder.getAdManager().createAdNative(this);
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);//确保进入主界面
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                mHasLoaded = true;
                showMessage(message);
                nextPage();
            }

            @MainThread
            @Override
            public void onTimeout() {
                mHasLoaded = true;
                nextPage();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                mHasLoaded = true;
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        nextPage();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        nextPage();
                    }
                });

            }
        }, AD_TIME_OUT);

    }

    /**
     * Consumes back and home keycodes so that neither leaves the splash from here. All other keys
     * fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //开屏页禁止用户使用返回键和Home键
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With canJump cleared, a nextPage call while paused only re-arms the flag and does not
     * navigate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;

    }

    /**
     * 跳转到主页面
     */
    private void nextPage() {
        // Two-step gate: with canJump false, the first call sets it to true and returns, and the
        // second call navigates.
        if (canJump) {
            goToMainActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * Calls nextPage only if canJump was still true on entry, meaning there was no onPause since
     * it was set. The flag is then re-armed for the next nextPage call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            nextPage();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages with null drops both the delayed runnable from initData and
        // any MSG_GO_MAIN, so neither can navigate after destroy. The ad manager is then released.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mAdSplashManager != null){
            mAdSplashManager.destroy();
        }
    }

    /**
     * Routes to the login screen when the "token" entry in the "share_data" preferences is missing
     * or empty, and to the main screen otherwise. It then empties the ad container and finishes
     * with a fade.
     */
    private void goToMainActivity() {
        String token = SPUtils.getInstance("share_data").getString("token");
        if (TextUtils.isEmpty(token)) {
            NavigationUtils.navigate(mContext, "/login/LoginActivity");
        } else {
            NavigationUtils.navigate(mContext, "/app/Main1Activity");
        }

        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // overridePendingTransition is called right after finish so that the fade applies to this
        // exit.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Timeout fallback: MSG_GO_MAIN navigates only if no load result has set mHasLoaded.
        if (msg.what == MSG_GO_MAIN) {
            if (!mHasLoaded) {
                goToMainActivity();
            }
        }
    }
}
