/*
 * Writes each dependency directly into the matching package-private field of an existing
 * NewLoginPresenter. This works only while the class stays in the presenter's package and those
 * fields are not private.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.mvp.model.LoginModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewLoginPresenterInjector {
    /**
     * No null check is made; each setter simply replaces the field, and calling one again
     * overwrites the earlier value.
     */
    public static void injectErrorHandler(NewLoginPresenter loginPresenter, RxErrorHandler errorHandler) {
        loginPresenter.mErrorHandler = errorHandler;
    }

    public static void injectApplication(NewLoginPresenter loginPresenter, Application application) {
        loginPresenter.mApplication = application;
    }

    public static void injectImageLoader(NewLoginPresenter loginPresenter, ImageLoader imageLoader) {
        loginPresenter.mImageLoader = imageLoader;
    }

    public static void injectAppManager(NewLoginPresenter loginPresenter, AppManager appManager) {
        loginPresenter.mAppManager = appManager;
    }

    public static void injectCommonModel(NewLoginPresenter loginPresenter, CommonModel commonModel) {
        loginPresenter.mCommonModel = commonModel;
    }

    public static void injectLoginModel(NewLoginPresenter loginPresenter, LoginModel loginModel) {
        loginPresenter.mLoginModel = loginModel;
    }
}
