/*
 * Static setters that write each dependency straight into the matching field of an existing
 * LoginPresenter. They work only because those fields are package-private and this class shares
 * their package; making a field private would break the matching setter.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.mvp.model.LoginModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterInjector {
    /**
     * Each setter overwrites its field unconditionally, so passing null leaves that dependency
     * unset.
     */
    public static void injectErrorHandler(LoginPresenter loginPresenter, RxErrorHandler errorHandler) {
        loginPresenter.mErrorHandler = errorHandler;
    }

    public static void injectApplication(LoginPresenter loginPresenter, Application application) {
        loginPresenter.mApplication = application;
    }

    public static void injectImageLoader(LoginPresenter loginPresenter, ImageLoader imageLoader) {
        loginPresenter.mImageLoader = imageLoader;
    }

    public static void injectAppManager(LoginPresenter loginPresenter, AppManager appManager) {
        loginPresenter.mAppManager = appManager;
    }

    public static void injectCommonModel(LoginPresenter loginPresenter, CommonModel commonModel) {
        loginPresenter.mCommonModel = commonModel;
    }

    public static void injectLoginModel(LoginPresenter loginPresenter, LoginModel loginModel) {
        loginPresenter.mLoginModel = loginModel;
    }
}
