/*
 * Builds AddWithdrawalModePresenter instances by taking each dependency from a stored Provider.
 * Seven providers come in through the constructor or create. get delegates to newPresenter, which
 * passes the image-submit view to the presenter's constructor and then assigns the error handler,
 * application, image loader, app manager, CommonModel and UserModel through
 * AddWithdrawalModePresenterInjector. Nothing is kept between calls, so every get builds a
 * separate presenter and asks each provider for a value once.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.ImageSubmitContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddWithdrawalModePresenterFactory implements Factory<AddWithdrawalModePresenter> {
  private final Provider<ImageSubmitContract.ImageSubmitView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the shared CommonModel, which this presenter receives alongside the user module's
   * UserModel.
   */
  private final Provider<CommonModel> commonModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Keeps the providers unvalidated; a missing one shows up only when newPresenter calls its get.
   */
  public AddWithdrawalModePresenterFactory(
      Provider<ImageSubmitContract.ImageSubmitView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public AddWithdrawalModePresenter get() {
    return newPresenter();
  }

  public AddWithdrawalModePresenter newPresenter() {
    // Only the ImageSubmitView is a constructor argument; every other dependency is still unset
    // until the injector calls below run.
    AddWithdrawalModePresenter instance = new AddWithdrawalModePresenter(viewProvider.get());
    AddWithdrawalModePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddWithdrawalModePresenterInjector.injectApplication(instance, applicationProvider.get());
    AddWithdrawalModePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddWithdrawalModePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Injection order follows the provider order and has no effect on the result, since each call
    // only stores one field.
    AddWithdrawalModePresenterInjector.injectCommonModel(instance, commonModelProvider.get());
    AddWithdrawalModePresenterInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Forwards to the constructor in the same argument order, so a new dependency has to be added in
   * matching positions in both signatures.
   */
  public static AddWithdrawalModePresenterFactory create(
      Provider<ImageSubmitContract.ImageSubmitView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider,
      Provider<UserModel> userModelProvider) {
    return new AddWithdrawalModePresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, userModelProvider);
  }
}
