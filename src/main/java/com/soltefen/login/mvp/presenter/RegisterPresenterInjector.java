/*
 * Sets each injected field of a RegisterPresenter by direct assignment, one static method per
 * field. RegisterPresenterFactory calls all six right after constructing the presenter. No method
 * checks its argument, so a null is stored as is and calling a setter again overwrites the field.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.mvp.model.LoginModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters used by RegisterPresenterFactory; they need package access to the presenter's
 * fields, hence the same package.
 */
public final class RegisterPresenterInjector {
    /**
     * Writes the presenter's mErrorHandler field; the other five methods follow the same pattern
     * for their own m-prefixed fields.
     */
    public static void injectErrorHandler(RegisterPresenter registerPresenter, RxErrorHandler errorHandler) {
        registerPresenter.mErrorHandler = errorHandler;
    }

    public static void injectApplication(RegisterPresenter registerPresenter, Application application) {
        registerPresenter.mApplication = application;
    }

    public static void injectImageLoader(RegisterPresenter registerPresenter, ImageLoader imageLoader) {
        registerPresenter.mImageLoader = imageLoader;
    }

    public static void injectAppManager(RegisterPresenter registerPresenter, AppManager appManager) {
        registerPresenter.mAppManager = appManager;
    }

    public static void injectCommonModel(RegisterPresenter registerPresenter, CommonModel commonModel) {
        registerPresenter.mCommonModel = commonModel;
    }

    public static void injectLoginModel(RegisterPresenter registerPresenter, LoginModel loginModel) {
        registerPresenter.mLoginModel = loginModel;
    }
}
