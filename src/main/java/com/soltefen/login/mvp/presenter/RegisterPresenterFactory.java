/*
 * Creates a RegisterPresenter on each get: it constructs the presenter with the view, then sets
 * six fields through RegisterPresenterInjector. Nothing is cached here; DaggerRegisterComponent
 * wraps this factory in DoubleCheck so a component builds the presenter once. The fields hold
 * providers, not values, so every dependency is resolved only when get runs.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.model.LoginModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that builds a RegisterPresenter with the view and then sets each injected field.
 */
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    /**
     * Holding providers defers lookups until get; in DaggerRegisterComponent the two model
     * providers are memoized, so repeated gets would still share models.
     */
    private final Provider<RegisterContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<CommonModel> commonModelProvider;

    private final Provider<LoginModel> loginModelProvider;


    public RegisterPresenterFactory(Provider<RegisterContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        this.viewProvider = viewProvider;

        this.errorHandlerProvider = errorHandlerProvider;

        this.applicationProvider = applicationProvider;

        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;

        this.commonModelProvider = commonModelProvider;

        this.loginModelProvider = loginModelProvider;
    }

    @Override
    public RegisterPresenter get() {
        // The view is the only constructor argument. The constructor runs before any field below
        // is set, so code inside it sees the error handler, application, loader, manager and
        // models as unset.
        RegisterPresenter registerPresenter = new RegisterPresenter(viewProvider.get());

        // Each line calls its provider's get once; the app-level providers re-query AppComponent
        // each time, which throws if a service comes back null.
        RegisterPresenterInjector.injectErrorHandler(registerPresenter, errorHandlerProvider.get());

        RegisterPresenterInjector.injectApplication(registerPresenter, applicationProvider.get());

        RegisterPresenterInjector.injectImageLoader(registerPresenter, imageLoaderProvider.get());

        RegisterPresenterInjector.injectAppManager(registerPresenter, appManagerProvider.get());

        RegisterPresenterInjector.injectCommonModel(registerPresenter, commonModelProvider.get());

        RegisterPresenterInjector.injectLoginModel(registerPresenter, loginModelProvider.get());

        // By this point all six fields are set, so the presenter is fully wired before anyone else
        // gets it.
        return registerPresenter;
    }

    /**
     * Static entry point the generated component uses; it only forwards the seven providers to the
     * constructor.
     */
    public static RegisterPresenterFactory create(Provider<RegisterContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        return new RegisterPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, loginModelProvider);
    }
}
