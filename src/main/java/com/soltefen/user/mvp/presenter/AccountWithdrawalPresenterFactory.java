/*
 * Builds AccountWithdrawalPresenter instances by pulling each collaborator from its own Provider.
 * The constructor or the static create method stores six providers, and each get call goes through
 * newPresenter. newPresenter constructs the presenter with the withdrawal view, then assigns the
 * other five dependencies through AccountWithdrawalPresenterInjector. Nothing is cached here, so
 * every get builds a new presenter and calls every provider once.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.WithdrawalContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementing Factory lets the dependency graph use this class wherever a provider of
 * AccountWithdrawalPresenter is needed.
 */
public final class AccountWithdrawalPresenterFactory implements Factory<AccountWithdrawalPresenter> {
  private final Provider<WithdrawalContract.WithdrawalView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Stores the providers as given, without checks; a null provider only fails later, when
   * newPresenter calls get on it.
   */
  public AccountWithdrawalPresenterFactory(
      Provider<WithdrawalContract.WithdrawalView> viewProvider,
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
  public AccountWithdrawalPresenter get() {
    return newPresenter();
  }

  public AccountWithdrawalPresenter newPresenter() {
    // The view is the only constructor argument, so the injected fields are not yet assigned while
    // the presenter's constructor runs and must not be used there.
    AccountWithdrawalPresenter instance = new AccountWithdrawalPresenter(viewProvider.get());
    // Each injector call stores one field and none reads another, so these five calls do not
    // depend on each other's order.
    AccountWithdrawalPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AccountWithdrawalPresenterInjector.injectApplication(instance, applicationProvider.get());
    AccountWithdrawalPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AccountWithdrawalPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    AccountWithdrawalPresenterInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes its arguments straight to the constructor; a new provider must
   * be added in the same position in both signatures.
   */
  public static AccountWithdrawalPresenterFactory create(
      Provider<WithdrawalContract.WithdrawalView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider) {
    return new AccountWithdrawalPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider);
  }
}
