/*
 * Builds SubordinateListPresenter objects for Dagger from seven stored providers. Each get()
 * constructs the presenter with a RecordListContract.RecordListView. It then fetches an error
 * handler, application, image loader, app manager, user model and list adapter and passes each to
 * SubordinateListPresenter_MembersInjector. Nothing is cached here, so each get() call produces a
 * fresh presenter and asks every provider once more.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.RecordListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubordinateListPresenter_Factory implements Factory<SubordinateListPresenter> {
  /**
   * The presenter is typed against RecordListContract's view, and this is the only dependency
   * passed to its constructor.
   */
  private final Provider<RecordListContract.RecordListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the SubordinateListAdapter that is set as the last field, so the adapter is the final
   * dependency present on a new presenter.
   */
  private final Provider<SubordinateListAdapter> adapterProvider;

  /**
   * Stores the providers without calling them; no value is fetched until get() runs.
   */
  public SubordinateListPresenter_Factory(
      Provider<RecordListContract.RecordListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<SubordinateListAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SubordinateListPresenter get() {
    // Construction comes first, so inside its constructor the presenter still sees only default
    // values in every field that the steps below fill.
    SubordinateListPresenter instance = new SubordinateListPresenter(viewProvider.get());
    SubordinateListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SubordinateListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubordinateListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SubordinateListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SubordinateListPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    // After this call every provider has been asked exactly once for this presenter, which is then
    // returned with all six fields set.
    SubordinateListPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order and returning a
   * new factory on each call.
   */
  public static SubordinateListPresenter_Factory create(
      Provider<RecordListContract.RecordListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<SubordinateListAdapter> adapterProvider) {
    return new SubordinateListPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
