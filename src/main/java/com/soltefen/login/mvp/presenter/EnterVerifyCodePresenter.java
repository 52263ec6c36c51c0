/*
 * Holds a view and four injected framework services but has no request methods of its own. Its
 * only behaviour is releasing those services when the presenter is destroyed.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.login.mvp.contract.BaseContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EnterVerifyCodePresenter extends BasePresenter<IModel, BaseContract.BaseView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EnterVerifyCodePresenter(BaseContract.BaseView view) {
        super(view);
    }

    /**
     * Runs the base teardown first, then drops the four injected references so the destroyed
     * presenter no longer holds the Application or the other services.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
