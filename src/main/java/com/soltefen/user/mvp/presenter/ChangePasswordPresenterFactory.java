/*
 * Builds ChangePasswordPresenter instances for an SMS-sending view by drawing every dependency
 * from a stored Provider. Seven providers are captured by the constructor or by create. get
 * delegates to newPresenter, which constructs the presenter with the SmsSendView and then fills
 * the error handler, application, image loader, app manager, UserModel and CommonModel through
 * ChangePasswordPresenterInjector. Nothing is cached, so each get returns a freshly built
 * presenter.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.SmsSendContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final Provider<SmsSendContract.SmsSendView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the shared CommonModel, injected after UserModel and used by this presenter alongside
   * it.
   */
  private final Provider<CommonModel> commonModelProvider;

  /**
   * Takes the providers without checks; a null provider surfaces only when newPresenter calls get
   * on it.
   */
  public ChangePasswordPresenterFactory(
      Provider<SmsSendContract.SmsSendView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<CommonModel> commonModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    return newPresenter();
  }

  public ChangePasswordPresenter newPresenter() {
    // The view is the sole constructor argument, so both models are still unset while the
    // presenter's constructor runs.
    ChangePasswordPresenter instance = new ChangePasswordPresenter(viewProvider.get());
    ChangePasswordPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePasswordPresenterInjector.injectApplication(instance, applicationProvider.get());
    ChangePasswordPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChangePasswordPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    ChangePasswordPresenterInjector.injectUserModel(instance, userModelProvider.get());
    // These injector calls follow the provider order, not the order in which the injector declares
    // its methods; either order produces the same presenter.
    ChangePasswordPresenterInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * Forwards its arguments unchanged, so the parameter order here must stay aligned with the
   * constructor's.
   */
  public static ChangePasswordPresenterFactory create(
      Provider<SmsSendContract.SmsSendView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<CommonModel> commonModelProvider) {
    return new ChangePasswordPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, commonModelProvider);
  }
}
