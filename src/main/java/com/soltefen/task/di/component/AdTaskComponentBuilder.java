/*
 * Implements AdTaskComponent by wiring Provider objects by hand. build() checks that the view and
 * AppComponent were set, and the constructor runs initialize() once. initialize() wraps the view,
 * forwards five app-wide objects from AppComponent, and chains a cached TaskModel into a cached
 * TaskPresenter. At build time only providers are wired. inject() is the only place that asks the
 * presenter provider for an instance, which draws the rest of the chain. Every field is assigned
 * once in initialize() and is only read afterwards.
 */
package com.soltefen.task.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.di.TaskModelFactory;
import com.soltefen.task.di.TaskModelModule;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.presenter.TaskPresenterFactory;
import com.soltefen.task.mvp.ui.fragment.AdTaskFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fragment-scoped graph for AdTaskFragment. The view is bound at build time; all other
 * dependencies come from AppComponent.
 */
public final class AdTaskComponentBuilder implements AdTaskComponent {
  /**
   * Wraps the exact view given to the builder, so every get() returns that same object.
   */
  private Provider<TaskContract.TaskView> viewProvider;

  /**
   * This field and the next three hold no instance of their own, because each get() asks
   * AppComponent again.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Read only by the TaskModel factory below, never by the presenter directly.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<TaskModel> taskModelProvider;

  /**
   * Also wrapped in DoubleCheck, so calling inject() twice on one component hands both fragments
   * the same presenter, while a new component gives a new one.
   */
  private Provider<TaskPresenter> taskPresenterProvider;

  /**
   * Private, so the only way in is builder().build(), which has already rejected a missing view or
   * AppComponent.
   */
  private AdTaskComponentBuilder(TaskModelModule taskModelModuleParam, AppComponent appComponentParam,
      TaskContract.TaskView viewParam) {

    initialize(taskModelModuleParam, appComponentParam, viewParam);
  }

  /**
   * Returns a new, empty builder on each call, and both inputs must be set on it before build().
   */
  public static AdTaskComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the provider fields as they stand at the moment of
   * the call. The view and AppComponent providers must be assigned before the TaskModel factory,
   * and the model provider before the presenter factory. Moving a line up would pass in a null
   * provider.
   */
  private void initialize(final TaskModelModule taskModelModuleParam,
      final AppComponent appComponentParam, final TaskContract.TaskView viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck keeps a single TaskModel per component instance, built on first get().
    this.taskModelProvider =
        DoubleCheck.provider(
            TaskModelFactory.create(
                taskModelModuleParam, repositoryManagerProvider));

    // Arguments follow TaskPresenterFactory.create(). The presenter reaches the model through the
    // cached provider, so it shares this component's single TaskModel.
    this.taskPresenterProvider =
        DoubleCheck.provider(
            TaskPresenterFactory.create(
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                taskModelProvider));
  }

  @Override
  public void inject(AdTaskFragment fragment) {
    injectAdTaskFragment(fragment);
  }

  /**
   * The presenter is first built here, not in build(), so any error from building it or from an
   * AppComponent lookup shows up at inject() time.
   */
  private AdTaskFragment injectAdTaskFragment(AdTaskFragment instance) {
    // Hands the presenter to the base fragment.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    // The return value exists only for chaining, and inject() discards it.
    return instance;
  }

  /**
   * Collects the two required inputs. A null argument fails at once with a NullPointerException,
   * and a second call to the same setter replaces the earlier value.
   */
  private static final class Builder implements AdTaskComponent.Builder {
    private TaskContract.TaskView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // The interface method and the public setter share one path, so the null check applies
      // whichever one a caller uses.
      return setAppComponent(appComponent); }

    @Override
    public Builder view(TaskContract.TaskView view) {
      return setView(view); }

    @Override
    public AdTaskComponent build() {
      // Each check throws IllegalStateException naming the type when its setter was never called.
      // The view is checked first, so if both are missing the view is the one reported.
      Preconditions.checkBuilderRequirement(view, TaskContract.TaskView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new TaskModelModule is made on each build, so each component gets its own module
      // instance.
      return new AdTaskComponentBuilder(new TaskModelModule(), appComponent, view);
    }

    public Builder setView(TaskContract.TaskView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider, and because nothing is cached here,
   * every get() calls AppComponent again.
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
      // A null from AppComponent becomes a NullPointerException with this message instead of
      // passing into the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Same pattern as RepositoryManagerProvider: the lookup happens on each get() and a null result
   * is rejected.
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
   * This is the last of the five adapters, each holding only the AppComponent reference given in
   * initialize().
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
