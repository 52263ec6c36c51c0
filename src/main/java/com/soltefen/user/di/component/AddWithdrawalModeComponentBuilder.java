/*
 * Implements AddWithdrawalModeComponent with hand-wired providers. build() checks the view and
 * AppComponent, makes a new CommonUserModelsModule and runs initialize(). initialize() turns
 * AppComponent's repository manager into two cached models, a CommonModel and a UserModel, and
 * passes both into one cached presenter along with the view and four app-wide objects. inject()
 * gives the activity only that presenter, and is the sole caller of its provider. Fields are set
 * once and then only read.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.CommonUserModelsCommonModelFactory;
import com.soltefen.user.di.module.CommonUserModelsModule;
import com.soltefen.user.di.module.CommonUserModelsUserModelFactory;
import com.soltefen.user.mvp.contract.ImageSubmitContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenterFactory;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * AddWithdrawalModeComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class AddWithdrawalModeComponentBuilder implements AddWithdrawalModeComponent {
  /**
   * Returns the exact view passed to activity() on every get().
   */
  private Provider<ImageSubmitContract.ImageSubmitView> view;

  /**
   * This field and the four after it hold no instance, because each get() asks AppComponent again.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Scoped, so this component makes at most one CommonModel however often it is requested.
   */
  private Provider<CommonModel> commonModelProvider;

  /**
   * Scoped in the same way and built from the same repository manager provider as the CommonModel.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Scoped, so repeated inject() calls on one component reuse a single presenter.
   */
  private Provider<AddWithdrawalModePresenter> presenterProvider;

  /**
   * Reached only from Builder.build(), once both inputs have passed the null checks.
   */
  private AddWithdrawalModeComponentBuilder(CommonUserModelsModule moduleParam, AppComponent appComponentParam,
      ImageSubmitContract.ImageSubmitView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static AddWithdrawalModeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields at call time. The repository manager adapter must
   * therefore be assigned before both model providers, and both models before the presenter, or a
   * null provider would be passed in.
   */
  private void initialize(final CommonUserModelsModule moduleParam, final AppComponent appComponentParam,
      final ImageSubmitContract.ImageSubmitView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.commonModelProvider = DoubleCheck.provider(CommonUserModelsCommonModelFactory.create(moduleParam, repositoryManagerProvider));
    this.userModelProvider = DoubleCheck.provider(CommonUserModelsUserModelFactory.create(moduleParam, repositoryManagerProvider));
    // Arguments follow AddWithdrawalModePresenterFactory.create(): the view, four AppComponent
    // providers, then CommonModel before UserModel.
    this.presenterProvider = DoubleCheck.provider(AddWithdrawalModePresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, userModelProvider));
  }

  @Override
  public void inject(AddWithdrawalModeActivity activity) {
    injectAddWithdrawalModeActivity(activity);
  }

  /**
   * The presenter is first built here rather than in build(), so errors from constructing it or
   * from AppComponent lookups surface at inject() time.
   */
  private AddWithdrawalModeActivity injectAddWithdrawalModeActivity(AddWithdrawalModeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. Null is rejected at once with a NullPointerException, and a
   * repeated setter call overwrites the earlier value.
   */
  private static final class Builder implements AddWithdrawalModeComponent.Builder {
    private ImageSubmitContract.ImageSubmitView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(ImageSubmitContract.ImageSubmitView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AddWithdrawalModeComponent build() {
      // Throws IllegalStateException naming the type if activity() was never called, and this
      // check runs before the AppComponent check.
      Preconditions.checkBuilderRequirement(view, ImageSubmitContract.ImageSubmitView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build creates its own CommonUserModelsModule, so no two components share a module
      // instance.
      return new AddWithdrawalModeComponentBuilder(new CommonUserModelsModule(), appComponent, view);
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to a Provider, looked up again on every get().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null result becomes a NullPointerException with this message instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The repository manager feeds both model factories, and is looked up on each get() like the
   * other adapters.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
