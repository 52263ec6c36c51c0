/*
 * Builds LoginPresenter instances from seven stored providers. The view provider feeds the
 * constructor, and the other six fill the injected fields through LoginPresenterInjector. Creating
 * the factory resolves nothing; every dependency is fetched only when get runs.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.model.LoginModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<LoginContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<CommonModel> commonModelProvider;

    private final Provider<LoginModel> loginModelProvider;


    public LoginPresenterFactory(Provider<LoginContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        this.viewProvider = viewProvider;

        this.errorHandlerProvider = errorHandlerProvider;

        this.applicationProvider = applicationProvider;

        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;

        this.commonModelProvider = commonModelProvider;

        this.loginModelProvider = loginModelProvider;
    }

    /**
     * Returns a fresh presenter on every call and asks each provider once per call, so any sharing
     * of instances must come from the providers themselves. The constructor, which also runs
     * ARouter injection, finishes before any field is set. Fields are then filled in this order:
     * error handler, application, image loader, app manager, common model, login model.
     */
    @Override
    public LoginPresenter get() {
        LoginPresenter loginPresenter = new LoginPresenter(viewProvider.get());

        LoginPresenterInjector.injectErrorHandler(loginPresenter, errorHandlerProvider.get());

        LoginPresenterInjector.injectApplication(loginPresenter, applicationProvider.get());

        LoginPresenterInjector.injectImageLoader(loginPresenter, imageLoaderProvider.get());

        LoginPresenterInjector.injectAppManager(loginPresenter, appManagerProvider.get());

        LoginPresenterInjector.injectCommonModel(loginPresenter, commonModelProvider.get());

        LoginPresenterInjector.injectLoginModel(loginPresenter, loginModelProvider.get());

        return loginPresenter;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     * Every parameter has a distinct type, so two swapped arguments fail to compile.
     */
    public static LoginPresenterFactory create(Provider<LoginContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        return new LoginPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, loginModelProvider);
    }
}
