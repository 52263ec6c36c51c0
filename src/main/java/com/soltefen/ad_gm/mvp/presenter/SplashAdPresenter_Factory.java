/*
 * Builds SplashAdPresenter instances from six providers: one for the view and five for the
 * services the presenter receives through its fields. Every get() call asks each provider for a
 * value at that moment, and the factory caches nothing itself. A provider that returns new objects
 * therefore gives each presenter fresh dependencies. The presenter is built with the view first,
 * and then its five fields are filled through SplashAdPresenterInjector.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.soltefen.ad_gm.mvp.contract.SplashAdContract.SplashAdView;

public final class SplashAdPresenter_Factory implements Factory<SplashAdPresenter> {
  private final Provider<SplashAdView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  /**
   * Providers are only stored here, not called, so no dependency is resolved until get() runs.
   */
  public SplashAdPresenter_Factory(
      Provider<SplashAdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public SplashAdPresenter get() {
    // The view is the only constructor argument. The remaining providers are queried after
    // construction, in the same order the fields are declared in the presenter.
    SplashAdPresenter instance = new SplashAdPresenter(viewProvider.get());
    SplashAdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashAdPresenterInjector.injectApplication(instance, applicationProvider.get());
    SplashAdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplashAdPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    SplashAdPresenterInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; the arguments are in the order view, error handler,
   * application, image loader, app manager, common model.
   */
  public static SplashAdPresenter_Factory create(
      Provider<SplashAdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    return new SplashAdPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider);
  }
}
