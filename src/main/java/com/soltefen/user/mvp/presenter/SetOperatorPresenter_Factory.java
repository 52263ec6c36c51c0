/*
 * Builds SetOperatorPresenter objects for Dagger. The constructor or create stores seven
 * providers. Each get() call pulls the view from one provider to construct the presenter, then
 * pulls the other six values and hands them to SetOperatorPresenter_MembersInjector to assign as
 * fields. The factory keeps no presenter itself, so every get() returns a new instance, and
 * whether the injected values are shared between instances depends only on what the providers
 * return.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.SmsVerifyContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetOperatorPresenter_Factory implements Factory<SetOperatorPresenter> {
  /**
   * Only this provider feeds the constructor; the other six feed field setters after construction.
   */
  private final Provider<SmsVerifyContract.SmsVerifyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Stores the providers without calling them, so no value is fetched until get() runs.
   */
  public SetOperatorPresenter_Factory(Provider<SmsVerifyContract.SmsVerifyView> viewProvider,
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
  public SetOperatorPresenter get() {
    // The view goes in through the constructor, so the presenter's constructor runs before any
    // injected field is set and sees only those fields' default values.
    SetOperatorPresenter instance = new SetOperatorPresenter(viewProvider.get());
    // Fields are set in a fixed order, and each setter assigns just one field, so the order only
    // decides the sequence in which the providers are called.
    SetOperatorPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SetOperatorPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SetOperatorPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetOperatorPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SetOperatorPresenter_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    SetOperatorPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order and returning a
   * new factory on each call.
   */
  public static SetOperatorPresenter_Factory create(
      Provider<SmsVerifyContract.SmsVerifyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider,
      Provider<UserModel> userModelProvider) {
    return new SetOperatorPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, userModelProvider);
  }
}
