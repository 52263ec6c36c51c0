/*
 * Activity-scoped presenter for the splash ad view that holds injected services but defines no
 * behaviour of its own. The view arrives through the constructor, and the other dependencies are
 * assigned to the fields afterwards, so they are still unset while the constructor runs. onDestroy
 * runs the base teardown, then clears four of the injected references.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.soltefen.ad_gm.mvp.contract.SplashAdContract.SplashAdView;

@ActivityScope
public class SplashAdPresenter extends BasePresenter<IModel, SplashAdView> {
    /**
     * Package-private so SplashAdPresenterInjector, in the same package, can assign it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    CommonModel mCommonModel;

    @Inject
    public SplashAdPresenter(SplashAdView rootView) {
        super(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
