/*
 * Builds WithdrawalRecordPresenter objects for Dagger from seven stored providers. Each get()
 * first constructs the presenter with an EmptyListContract.EmptyListView. It then fetches the
 * error handler, application, image loader, app manager, user model and WithdrawaRecordAdapter and
 * passes each to WithdrawalRecordPresenter_MembersInjector, which writes them into fields. No
 * presenter is kept, so each call returns a new one.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.EmptyListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawalRecordPresenter_Factory implements Factory<WithdrawalRecordPresenter> {
  /**
   * Feeds the presenter's constructor and is typed against EmptyListContract's view.
   */
  private final Provider<EmptyListContract.EmptyListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the adapter that becomes the presenter's last injected field.
   */
  private final Provider<WithdrawaRecordAdapter> adapterProvider;

  /**
   * Only stores the providers; each is first called when get() runs, and again on every later
   * get().
   */
  public WithdrawalRecordPresenter_Factory(Provider<EmptyListContract.EmptyListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<WithdrawaRecordAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public WithdrawalRecordPresenter get() {
    // The constructor runs before any field below is set, so it sees only the default values of
    // mUserModel, mAdapter and the others.
    WithdrawalRecordPresenter instance = new WithdrawalRecordPresenter(viewProvider.get());
    WithdrawalRecordPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WithdrawalRecordPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WithdrawalRecordPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WithdrawalRecordPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    WithdrawalRecordPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // Every provider's get() has now run exactly once for this presenter, which is then returned
    // with all its fields set.
    WithdrawalRecordPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the providers in the same order and a new factory
   * returned on each call.
   */
  public static WithdrawalRecordPresenter_Factory create(
      Provider<EmptyListContract.EmptyListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<WithdrawaRecordAdapter> adapterProvider) {
    return new WithdrawalRecordPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
