/*
 * Builds BalanceRecordPresenter instances for a refreshable list screen, taking each collaborator
 * from a stored Provider. The constructor or create keeps seven providers, and get delegates to
 * newPresenter. newPresenter constructs the presenter with the RefreshListView, then injects the
 * error handler, application, image loader, app manager, UserModel and BalanceRecordAdapter
 * through BalanceRecordPresenterInjector. Nothing is memoized, so each get makes a new presenter
 * and calls every provider once.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.RefreshListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceRecordPresenterFactory implements Factory<BalanceRecordPresenter> {
  private final Provider<RefreshListContract.RefreshListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the list adapter; whether two presenters share one adapter depends only on how this
   * provider is scoped.
   */
  private final Provider<BalanceRecordAdapter> adapterProvider;

  /**
   * Assigns the providers without validation; a null one fails only when newPresenter dereferences
   * it.
   */
  public BalanceRecordPresenterFactory(
      Provider<RefreshListContract.RefreshListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<BalanceRecordAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public BalanceRecordPresenter get() {
    return newPresenter();
  }

  public BalanceRecordPresenter newPresenter() {
    // The RefreshListView is passed at construction, while the model and adapter are assigned
    // afterward, so they cannot be used inside the presenter's constructor.
    BalanceRecordPresenter instance = new BalanceRecordPresenter(viewProvider.get());
    BalanceRecordPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BalanceRecordPresenterInjector.injectApplication(instance, applicationProvider.get());
    BalanceRecordPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BalanceRecordPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BalanceRecordPresenterInjector.injectUserModel(instance, userModelProvider.get());
    // The adapter is injected last, but each call writes its own field, so moving it would not
    // change the finished presenter.
    BalanceRecordPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Thin static wrapper around the constructor; both take the same seven providers in the same
   * order.
   */
  public static BalanceRecordPresenterFactory create(
      Provider<RefreshListContract.RefreshListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<BalanceRecordAdapter> adapterProvider) {
    return new BalanceRecordPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
