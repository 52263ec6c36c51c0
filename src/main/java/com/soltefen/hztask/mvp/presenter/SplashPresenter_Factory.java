/*
 * Builds SplashPresenter for Dagger. The constructor gets the view from its provider, then
 * SplashPresenter_MembersInjector fills the five injected fields. Each get call draws from every
 * provider again and returns a new presenter.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.hztask.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * One provider for the view and one for each injected field of SplashPresenter.
   */
  private final Provider<SplashContract.View> splashViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  /**
   * The constructor only keeps the providers and calls none of them.
   */
  public SplashPresenter_Factory(
      Provider<SplashContract.View> splashViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    this.splashViewProvider = splashViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public SplashPresenter get() {
    // Fields are set only after the constructor returns, so SplashPresenter's constructor can use
    // nothing but the view.
    SplashPresenter instance = new SplashPresenter(splashViewProvider.get());
    SplashPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplashPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // CommonModel is set last; the five setters write separate fields, so their order does not
    // matter.
    SplashPresenter_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get runs.
   */
  public static SplashPresenter_Factory create(
      Provider<SplashContract.View> splashViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    return new SplashPresenter_Factory(
        splashViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        commonModelProvider);
  }
}
