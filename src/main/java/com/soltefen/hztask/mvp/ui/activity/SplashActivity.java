/*
 * Routes the app at launch. initData first checks a stored consent flag, and if it is unset it
 * opens the agreement screen and finishes. Otherwise it starts the device identifier SDK and asks
 * the presenter for app config. Both config callbacks open the splash ad route and finish, so
 * startup continues whether the request succeeds or fails.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.hztask.R;
import com.soltefen.hztask.di.DaggerSplashComponent;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.presenter.SplashPresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.BannerEntity;
import me.jessyan.armscomponent.commonsdk.utils.NavigationUtils;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.btn_close)
    Button btnClose;

    private Context mContext;
    @Inject
    ImageLoader mImageLoader;
    private BannerEntity mBannerBean;
    private List<BannerEntity> mBannerBeans;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;

        // false 代表没有同意上架政策协议，跳转至同意协议页面
        if (!SPUtils.getInstance("share_data").getBoolean("agreement_privacy",false)){
            ArmsUtils.startActivity(AgreementPrivacyActivity.class);
            killMyself();
            return;
        }

        initOaid();
        
        // Only reached once consent is stored.
        mPresenter.getAppConfigInfo();
    }



    private void initOaid() {
        // Starts the identifier SDK with this activity as context and the flag set to true.
        MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier idSupplier) {

            }
        });
    }

    private void goToMainActivity() {
        // A null or empty token leads to login and any other value to the main screen; for
        // example, an empty stored token goes to login.
        String token = SPUtils.getInstance("share_data")
                .getString("token");
        if (TextUtils.isEmpty(token)) {
            NavigationUtils.navigate(this, "/login/LoginActivity");
        } else {
            NavigationUtils.navigate(this, "/app/Main1Activity");
        }
        // Finishing first and then overriding the transition swaps the default exit animation for
        // a fade.
        killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loadConfigSuccessfully() {
        loadSplashAd();
    }

    @Override
    public void loadConfigFail() {
        loadSplashAd();
    }

    private void loadSplashAd() {
        // The activity finishes after navigating, so going back does not land on the splash step
        // again.
        NavigationUtils.navigate(this, "/csj/SplashAdActivity");
        killMyself();
    }
}
