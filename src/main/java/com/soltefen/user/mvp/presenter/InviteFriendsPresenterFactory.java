/*
 * Builds InviteFriendsPresenter instances for a share-QR view by pulling each dependency from a
 * stored Provider. Six providers are kept from the constructor or create. get delegates to
 * newPresenter, which constructs the presenter with the ShareQrView and then assigns the remaining
 * five dependencies through InviteFriendsPresenter_MembersInjector. Nothing is cached, so every
 * get builds a new presenter.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.ShareQrContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteFriendsPresenterFactory implements Factory<InviteFriendsPresenter> {
  private final Provider<ShareQrContract.ShareQrView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Stores the providers without checking them, so problems appear only when newPresenter calls
   * them.
   */
  public InviteFriendsPresenterFactory(
      Provider<ShareQrContract.ShareQrView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public InviteFriendsPresenter get() {
    return newPresenter();
  }

  public InviteFriendsPresenter newPresenter() {
    // Field injection here goes through InviteFriendsPresenter_MembersInjector, not an
    // InviteFriendsPresenterInjector class, so renaming either one means updating these calls.
    InviteFriendsPresenter instance = new InviteFriendsPresenter(viewProvider.get());
    InviteFriendsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InviteFriendsPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    InviteFriendsPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteFriendsPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each injector call stores a single field, so their order does not change the result.
    InviteFriendsPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Static wrapper that passes the same six providers, in order, to the constructor.
   */
  public static InviteFriendsPresenterFactory create(
      Provider<ShareQrContract.ShareQrView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider) {
    return new InviteFriendsPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider);
  }
}
