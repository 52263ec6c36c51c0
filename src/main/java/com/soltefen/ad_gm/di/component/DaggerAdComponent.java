/*
 * Dagger's implementation of AdComponent: the builder checks that the view and AppComponent were
 * given, the constructor wires one provider per dependency, and inject hands the activity a
 * SplashAdPresenter. Objects owned by AppComponent are fetched through small provider classes that
 * reject null. The CommonModel and the presenter are wrapped in DoubleCheck, so each component
 * instance creates them once. Providers must be built in dependency order inside initialize,
 * because each factory captures the providers it needs.
 */
package com.soltefen.ad_gm.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.ad_gm.di.model.CommonModelFactory;
import com.soltefen.ad_gm.di.model.CommonModelModule;
import com.soltefen.ad_gm.mvp.contract.SplashAdContract;
import com.soltefen.ad_gm.mvp.presenter.SplashAdPresenter;
import com.soltefen.ad_gm.mvp.presenter.SplashAdPresenter_Factory;
import com.soltefen.ad_gm.mvp.ui.activity.SplashAdActivity;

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
public final class DaggerAdComponent implements AdComponent {
  // Wraps the instance passed to the builder; every get returns that same view.
  private Provider<SplashAdContract.SplashAdView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  // Created from CommonModelModule with the repository manager, and cached per component.
  private Provider<CommonModel> commonModelProvider;

  // Also cached, so repeated inject calls on one component share a single presenter.
  private Provider<SplashAdPresenter> splashAdPresenterProvider;

  // Private: instances come only from Builder.build, which has already validated its arguments.
  private DaggerAdComponent(CommonModelModule commonModelModuleParam,
      AppComponent appComponentParam, SplashAdContract.SplashAdView viewParam) {
    initialize(commonModelModuleParam, appComponentParam, viewParam);
  }

  public static AdComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommonModelModule commonModelModuleParam,
      final AppComponent appComponentParam, final SplashAdContract.SplashAdView viewParam) {
    // Order matters: commonModelProvider needs repositoryManagerProvider, and the presenter
    // provider needs all the ones above it, so moving a line up would pass a null provider into a
    // factory.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck makes the first get create the model and every later get return it.
    this.commonModelProvider = DoubleCheck.provider(CommonModelFactory.create(commonModelModuleParam, repositoryManagerProvider));
    this.splashAdPresenterProvider = DoubleCheck.provider(SplashAdPresenter_Factory.create(viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider));
  }

  @Override
  public void inject(SplashAdActivity activity) {
    injectSplashAdActivity(activity);
  }

  private SplashAdActivity injectSplashAdActivity(SplashAdActivity instance) {
    // Writes the presenter into BaseActivity's mPresenter field; the first inject creates the
    // presenter and later ones reuse it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, splashAdPresenterProvider.get());
    return instance;
  }

  // Collects the two required inputs; CommonModelModule needs none and is created in build.
  private static final class Builder implements AdComponent.Builder {
    private SplashAdContract.SplashAdView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SplashAdContract.SplashAdView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AdComponent build() {
      // Throws if either setter was never called, naming the missing type.
      Preconditions.checkBuilderRequirement(view, SplashAdContract.SplashAdView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build gives a new component with its own cached presenter and model.
      return new DaggerAdComponent(new CommonModelModule(), appComponent, view);
    }
  }

  // Each of these providers asks AppComponent on every get, without caching, and turns a null
  // answer into a NullPointerException with the message shown.
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
