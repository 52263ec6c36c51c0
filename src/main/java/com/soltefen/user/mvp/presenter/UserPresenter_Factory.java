/*
 * Builds UserPresenter objects for Dagger. A UserCenterContract.UserCenterView provider feeds the
 * constructor, and six more providers feed UserPresenter_MembersInjector. That class assigns the
 * error handler, application, image loader, app manager, user model and common model as fields.
 * The factory holds only providers, so each get() call yields a separate presenter and calls every
 * provider's get() once.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.UserCenterContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  /**
   * The only provider whose value reaches the presenter's constructor.
   */
  private final Provider<UserCenterContract.UserCenterView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Here CommonModel is injected after UserModel, the reverse of SetOperatorPresenter_Factory.
   * Each setter writes one field, so the swap changes only the order of provider calls.
   */
  private final Provider<CommonModel> commonModelProvider;

  public UserPresenter_Factory(Provider<UserCenterContract.UserCenterView> viewProvider,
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
  public UserPresenter get() {
    // Field injection follows construction, so the presenter's constructor runs before mUserModel,
    // mCommonModel and the rest are assigned.
    UserPresenter instance = new UserPresenter(viewProvider.get());
    UserPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    UserPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // The last provider call; once it returns, the presenter has every field this factory sets.
    UserPresenter_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the providers in the same order.
   */
  public static UserPresenter_Factory create(
      Provider<UserCenterContract.UserCenterView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<CommonModel> commonModelProvider) {
    return new UserPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, commonModelProvider);
  }
}
