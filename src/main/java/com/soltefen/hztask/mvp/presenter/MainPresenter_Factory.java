/*
 * Builds MainPresenter for Dagger in two phases. The constructor receives the view, then
 * MainPresenter_MembersInjector sets the five injected fields from their providers. Each get call
 * draws fresh values from every provider and returns a new presenter.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.hztask.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * One provider for each constructor argument or injected field of MainPresenter.
   */
  private final Provider<MainContract.View> mainViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  public MainPresenter_Factory(
      Provider<MainContract.View> mainViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    this.mainViewProvider = mainViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public MainPresenter get() {
    // The constructor runs before any field is injected, so only the view is available inside it.
    MainPresenter instance = new MainPresenter(mainViewProvider.get());
    // Each of these calls writes a separate field, so their relative order does not change the
    // result.
    MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenter_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * Static entry that just wraps the six providers in a new factory; no provider is called until
   * get.
   */
  public static MainPresenter_Factory create(
      Provider<MainContract.View> mainViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    return new MainPresenter_Factory(
        mainViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        commonModelProvider);
  }
}
