/*
 * Supplies Main1Activity's presenter from the app-wide AppComponent and from the activity acting
 * as MainContract.View. The Builder collects both inputs, and build adds a fresh
 * CommonModelModule. initialize then chains providers: five adapters read application-level
 * objects from AppComponent, CommonModel is made from the repository manager, and MainPresenter is
 * made from the view, those adapters and the model. The model and presenter providers are wrapped
 * in DoubleCheck, so one component instance hands out a single presenter and model however often
 * inject runs. inject stores that presenter in the activity.
 */
package com.soltefen.hztask.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.hztask.di.model.CommonModelModule;
import com.soltefen.hztask.di.model.CommonModelModule_ProvideFactory;
import com.soltefen.hztask.mvp.contract.MainContract;
import com.soltefen.hztask.mvp.presenter.MainPresenter;
import com.soltefen.hztask.mvp.presenter.MainPresenter_Factory;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMain1Component implements Main1Component {
  /**
   * Returns exactly the view instance that was given to the builder.
   */
  private Provider<MainContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<CommonModel> commonModelProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMain1Component(CommonModelModule commonModelModuleParam, AppComponent appComponentParam,
      MainContract.View viewParam) {

    initialize(commonModelModuleParam, appComponentParam, viewParam);
  }

  public static Main1Component.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that captures it. For example,
   * repositoryManagerProvider is set before commonModelProvider, and commonModelProvider before
   * mainPresenterProvider.
   */
  private void initialize(final CommonModelModule commonModelModuleParam,
      final AppComponent appComponentParam, final MainContract.View viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck memoizes: the first get builds the CommonModel, and every later get on this
    // component returns that same object.
    this.commonModelProvider =
        DoubleCheck.provider(
            CommonModelModule_ProvideFactory.create(
                commonModelModuleParam, repositoryManagerProvider));

    // The presenter gets the same caching. It also receives the memoized CommonModel, not a new
    // one.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                commonModelProvider));
  }

  @Override
  public void inject(Main1Activity activity) {
    injectMain1Activity(activity);
  }

  /**
   * Sets only mPresenter, through BaseActivity_MembersInjector, using the cached presenter.
   * Injecting twice hands over the same presenter object.
   */
  private Main1Activity injectMain1Activity(Main1Activity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements Main1Component.Builder {
    private MainContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent); }

    @Override
    public Builder view(MainContract.View view) {
      return setView(view); }

    /**
     * Fails unless both view and appComponent were set. The module takes no arguments, so it is
     * created here.
     */
    @Override
    public Main1Component build() {
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMain1Component(new CommonModelModule(), appComponent, view);
    }

    /**
     * Rejects null at once, so a null view fails here. A view that was never set fails in build.
     */
    public Builder setView(MainContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter that asks AppComponent on every get and keeps no cache of its own. It throws with the
   * given message if the component returns null.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provideRepositoryManager();
    }
    public com.jess.arms.integration.IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same adapter pattern as the repository manager adapter, for AppManager.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provideAppManager();
    }
    public com.jess.arms.integration.AppManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same adapter pattern, for the image loader.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return provideImageLoader();
    }
    public com.jess.arms.http.imageloader.ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same adapter pattern, for the Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }
    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same adapter pattern, for RxErrorHandler.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }
    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

  }
}
