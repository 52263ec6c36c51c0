/*
 * Dagger factory that builds a new ProfitPresenter on each get call: the view goes through the
 * constructor, then ProfitPresenterInjector sets the error handler, application, image loader and
 * app manager fields in turn. Every dependency is pulled from its provider at creation time, and
 * the factory keeps no instance.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.ProfitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfitPresenterFactory implements Factory<ProfitPresenter> {
    /**
     * Each provider is read once per created presenter, never when the factory itself is built.
     */
    private final Provider<ProfitContract.ProfitView> viewProvider;
    
    private final Provider<RxErrorHandler> errorHandlerProvider;
    
    private final Provider<Application> applicationProvider;
    
    private final Provider<ImageLoader> imageLoaderProvider;
    
    private final Provider<AppManager> appManagerProvider;
    
    public ProfitPresenterFactory(Provider<ProfitContract.ProfitView> viewProvider,
                                  Provider<RxErrorHandler> errorHandlerProvider,
                                  Provider<Application> applicationProvider,
                                  Provider<ImageLoader> imageLoaderProvider,
                                  Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }
    
    @Override
    public ProfitPresenter get() {
        return createProfitPresenter();
    }
    
    public ProfitPresenter createProfitPresenter() {
        // Only the view is available inside the constructor; the injected fields are still null
        // there, so the constructor must not use them.
        ProfitPresenter instance = new ProfitPresenter(viewProvider.get());
        ProfitPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        ProfitPresenterInjector.injectApplication(instance, applicationProvider.get());
        ProfitPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        ProfitPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // The instance is returned only after all four fields are set.
        return instance;
    }
    
    /**
     * Static helper equivalent to calling the constructor with the same providers.
     */
    public static ProfitPresenterFactory create(Provider<ProfitContract.ProfitView> viewProvider,
                                                Provider<RxErrorHandler> errorHandlerProvider,
                                                Provider<Application> applicationProvider,
                                                Provider<ImageLoader> imageLoaderProvider,
                                                Provider<AppManager> appManagerProvider) {
        return new ProfitPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
