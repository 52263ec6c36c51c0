/*
 * Assembles a NewLoginPresenter from seven stored providers. The view provider supplies the
 * constructor argument, and the other six are written into fields through
 * NewLoginPresenterInjector. Providers are only kept when the factory is built and are resolved
 * when get runs.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.mvp.contract.AccountContract;
import com.soltefen.login.mvp.model.LoginModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that builds a NewLoginPresenter from an AccountContract.View and sets its
 * injected fields.
 */
public final class NewLoginPresenterFactory implements Factory<NewLoginPresenter> {
    private final Provider<AccountContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<CommonModel> commonModelProvider;

    private final Provider<LoginModel> loginModelProvider;


    /**
     * Stores the providers without calling them, so building the factory resolves no dependency.
     */
    public NewLoginPresenterFactory(Provider<AccountContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        this.viewProvider = viewProvider;

        this.errorHandlerProvider = errorHandlerProvider;

        this.applicationProvider = applicationProvider;

        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;

        this.commonModelProvider = commonModelProvider;

        this.loginModelProvider = loginModelProvider;
    }

    /**
     * Each call builds a separate presenter and queries every provider once, so sharing an
     * instance depends on the providers. Fields are set only after the constructor returns, in
     * this order: error handler, application, image loader, app manager, common model, login
     * model.
     */
    @Override
    public NewLoginPresenter get() {
        NewLoginPresenter loginPresenter = new NewLoginPresenter(viewProvider.get());

        NewLoginPresenterInjector.injectErrorHandler(loginPresenter, errorHandlerProvider.get());

        NewLoginPresenterInjector.injectApplication(loginPresenter, applicationProvider.get());

        NewLoginPresenterInjector.injectImageLoader(loginPresenter, imageLoaderProvider.get());

        NewLoginPresenterInjector.injectAppManager(loginPresenter, appManagerProvider.get());

        NewLoginPresenterInjector.injectCommonModel(loginPresenter, commonModelProvider.get());

        NewLoginPresenterInjector.injectLoginModel(loginPresenter, loginModelProvider.get());

        return loginPresenter;
    }

    /**
     * Static alternative to the constructor with the same argument order. Every parameter has a
     * distinct type, so a swapped argument fails to compile.
     */
    public static NewLoginPresenterFactory create(Provider<AccountContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        return new NewLoginPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, loginModelProvider);
    }
}
