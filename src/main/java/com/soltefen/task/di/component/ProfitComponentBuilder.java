/*
 * Implements ProfitComponent by wiring Provider objects by hand, with no model and no module.
 * build() checks that the view and AppComponent were set, and then initialize() wraps the view,
 * forwards four app-wide objects from AppComponent and feeds them into one cached ProfitPresenter.
 * inject() is the only caller of that presenter provider, so the presenter is created when the
 * first fragment is injected. Fields are set once in initialize() and only read afterwards.
 */
package com.soltefen.task.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.mvp.contract.ProfitContract;
import com.soltefen.task.mvp.presenter.ProfitPresenter;
import com.soltefen.task.mvp.presenter.ProfitPresenterFactory;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped graph for ProfitFragment. The view is bound at build time; all other
 * dependencies come from AppComponent.
 */
public final class ProfitComponentBuilder implements ProfitComponent {
  /**
   * Returns the exact view passed to the builder on every get().
   */
  private Provider<ProfitContract.ProfitView> viewProvider;

  /**
   * This field and the next two are adapters without caching, so each get() queries AppComponent
   * afresh.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Cached per component through DoubleCheck. Repeated inject() calls on one component reuse a
   * single presenter, and a new component makes a new one.
   */
  private Provider<ProfitPresenter> profitPresenterProvider;

  /**
   * Reachable only from Builder.build(), after both inputs have passed the null checks.
   */
  private ProfitComponentBuilder(AppComponent appComponentParam, ProfitContract.ProfitView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * Each call returns a separate builder, and builders share no state.
   */
  public static ProfitComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The four AppComponent adapters must be assigned before the presenter factory call, because
   * that call captures the field values as they are then. Reordering would hand it null providers.
   */
  private void initialize(final AppComponent appComponentParam,
      final ProfitContract.ProfitView viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);

    // Arguments match ProfitPresenterFactory.create(). Unlike the task graph, there is no
    // repository manager or model provider here.
    this.profitPresenterProvider =
        DoubleCheck.provider(
            ProfitPresenterFactory.create(
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ProfitFragment fragment) {
    injectProfitFragment(fragment);
  }

  /**
   * The presenter is first built here rather than in build(), so errors from constructing it
   * surface during inject().
   */
  private ProfitFragment injectProfitFragment(ProfitFragment instance) {
    // Hands the presenter to the base fragment.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, profitPresenterProvider.get());
    // Returned only for chaining, and inject() ignores it.
    return instance;
  }

  /**
   * Holds the view and AppComponent until build(). Both setters throw NullPointerException on
   * null, and calling a setter again overwrites the value.
   */
  private static final class Builder implements ProfitComponent.Builder {
    private ProfitContract.ProfitView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Routes through setAppComponent so the null check applies to both entry points.
      return setAppComponent(appComponent); }

    @Override
    public Builder view(ProfitContract.ProfitView view) {
      return setView(view); }

    @Override
    public ProfitComponent build() {
      // Throws IllegalStateException naming the type if view() was never called. This check runs
      // before the AppComponent check.
      Preconditions.checkBuilderRequirement(view, ProfitContract.ProfitView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes only these two inputs, because this graph has no module to create.
      return new ProfitComponentBuilder(appComponent, view);
    }

    public Builder setView(ProfitContract.ProfitView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider, calling it on every get() without caching.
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
      // Turns a null from AppComponent into a NullPointerException carrying this message.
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
      return provideImageLoader();
    }
    public com.jess.arms.http.imageloader.ImageLoader provideImageLoader() {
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
      return provideApplication();
    }
    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Follows the same lookup-and-null-check pattern as the other three adapters above.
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
