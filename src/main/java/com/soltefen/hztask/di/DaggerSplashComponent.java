/*
 * Supplies SplashActivity from the app-wide AppComponent and from the activity acting as
 * SplashContract.View. The Builder collects both inputs, and build adds a fresh
 * CommonModelProvidesModule. initialize wires adapters over AppComponent, a CommonModel made from
 * the repository manager, and a SplashPresenter made from all of these. The model and presenter
 * providers are wrapped in DoubleCheck, so one component instance hands out a single presenter and
 * model. injectSplashActivity sets two members: the presenter and an image loader taken straight
 * from the stored AppComponent.
 */
package com.soltefen.hztask.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.hztask.di.model.CommonModelProvidesModule;
import com.soltefen.hztask.di.model.CommonModelProvidesModule_Factory;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.presenter.SplashPresenter;
import com.soltefen.hztask.mvp.presenter.SplashPresenter_Factory;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;
import com.soltefen.hztask.mvp.ui.activity.SplashActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSplashComponent implements SplashComponent {
  // Returns exactly the view instance that was given to the builder.
  private Provider<SplashContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<CommonModel> commonModelProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  // Kept after initialize because injectSplashActivity reads the image loader directly from it on
  // each injection.
  private final AppComponent appComponent;

  private DaggerSplashComponent(CommonModelProvidesModule commonModelProvidesModuleParam,
      AppComponent appComponentParam, SplashContract.View viewParam) {
    this.appComponent = appComponentParam;
    initialize(commonModelProvidesModuleParam, appComponentParam, viewParam);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before any factory that captures it. repositoryManagerProvider must
  // precede commonModelProvider, which must precede splashPresenterProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final CommonModelProvidesModule commonModelProvidesModuleParam,
      final AppComponent appComponentParam, final SplashContract.View viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Memoized: the first get builds the CommonModel from the repository manager, and later gets
    // on this component return the same object.
    this.commonModelProvider = DoubleCheck.provider(CommonModelProvidesModule_Factory.create(commonModelProvidesModuleParam, repositoryManagerProvider));
    // The presenter is memoized as well, and it receives that same cached CommonModel.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  // The presenter comes from the cached provider. The image loader is fetched from appComponent at
  // each call instead of through imageLoaderProvider, and a null result throws.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    SplashActivityInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements SplashComponent.Builder {
    private SplashContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public Builder view(SplashContract.View view) {
      return setView(view);
    }

    /**
     * Fails unless both view and appComponent were set. The module takes no arguments, so it is
     * created here.
     */
    @Override
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(view, SplashContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(new CommonModelProvidesModule(), appComponent, view);
    }

    /**
     * Rejects null at once, so a null view fails here. A view that was never set fails in build.
     */
    public Builder setView(SplashContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapter that asks AppComponent on every get and keeps no cache of its own. It throws with the
  // given message if the component returns null.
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

  // Same adapter pattern as the repository manager adapter, for AppManager.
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

  // Same adapter pattern, for the image loader. injectSplashActivity does not use this adapter.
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

  // Same adapter pattern, for the Application.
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

  // Same adapter pattern, for RxErrorHandler.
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
