/*
 * Loads the app configuration for the splash screen. getAppConfigInfo requests it through
 * CommonModel, saves a successful result in ConfigManager and tells the view it loaded. Failure is
 * reported to the view both for an unsuccessful response and for a request error. Every dependency
 * except the view is field-injected after construction, and onDestroy clears several of them.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.hztask.mvp.contract.SplashContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 这里存放启动的业务逻辑
 * <p>
 * <p>
 * ================================================
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<com.jess.arms.mvp.IModel, SplashContract.View> {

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
    public SplashPresenter(SplashContract.View view) {
        super(view);
    }



    public void getAppConfigInfo(){
        mCommonModel.appConfigInfo().compose(RxUtils.applySchedulers())
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleAppConfigResponse((BaseResponse<AppConfigInfo>) response);

                    }
                    public void handleAppConfigResponse(BaseResponse<AppConfigInfo> response) {
                        // isSuccess being false covers failures that still arrive as a normal
                        // response rather than as an error.
                        if (response.isSuccess()) {
                            AppConfigInfo config = response.getResult();
                            // The config is saved before the view is told, so code reacting to
                            // loadConfigSuccessfully can already read it from ConfigManager.
                            ConfigManager.getInstance().saveAppConfigInfo(config);//保存app配置信息
                            mRootView.loadConfigSuccessfully();
                        } else {//获取配置失败
                            mRootView.loadConfigFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared error handler deal with the error first.
                        // The view then gets the same loadConfigFail as for an unsuccessful
                        // response, so it has a single failure path.
                        super.onError(t);
                        mRootView.loadConfigFail();
                    }
                });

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
