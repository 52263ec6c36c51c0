/*
 * Builds the object graph for the change password screen and fills in the screen's presenter. The
 * builder takes the view and an AppComponent, and initialize links wrappers that forward to
 * AppComponent with cached providers for the user model, the common model and the presenter. Both
 * models are built from the repository manager. Only the presenter is injected, and it is created
 * the first time inject asks for it. That single presenter is reused by every later inject on the
 * same component.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.ActivityUserCommonCommonModelFactory;
import com.soltefen.user.di.module.ActivityUserCommonModule;
import com.soltefen.user.di.module.ActivityUserCommonUserModelFactory;
import com.soltefen.user.mvp.contract.SmsSendContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenter;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ChangePasswordComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Wraps the view given to the builder, so every get returns that same object.
   */
  private Provider<SmsSendContract.SmsSendView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached, so the first get builds the user model from the repository manager and later gets
   * return that instance.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Cached in the same way as the user model and built from the same repository manager wrapper,
   * but kept as a separate instance.
   */
  private Provider<CommonModel> commonModelProvider;

  /**
   * Receives providers rather than values, so the models are built only when the presenter is
   * first requested.
   */
  private Provider<ChangePasswordPresenter> presenterProvider;

  /**
   * Only build reaches this constructor, and it does so after both inputs have passed their null
   * checks.
   */
  private DaggerChangePasswordComponent(ActivityUserCommonModule moduleParam, AppComponent appComponentParam,
      SmsSendContract.SmsSendView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static ChangePasswordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each field below must be assigned before a later line passes it to a factory, otherwise the
   * factory would hold null. The view and the AppComponent wrappers come first, then the two
   * models, and the presenter comes last.
   */
  private void initialize(final ActivityUserCommonModule moduleParam, final AppComponent appComponentParam,
      final SmsSendContract.SmsSendView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    // The wrappers keep only the AppComponent reference and query it on every get.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.userModelProvider = DoubleCheck.provider(ActivityUserCommonUserModelFactory.create(moduleParam, repositoryManagerProvider));
    this.commonModelProvider = DoubleCheck.provider(ActivityUserCommonCommonModelFactory.create(moduleParam, repositoryManagerProvider));
    this.presenterProvider = DoubleCheck.provider(ChangePasswordPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, commonModelProvider));
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  /**
   * Sets only the base activity's presenter field. Repeated calls on one component pass the same
   * cached presenter each time.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException immediately on null, and the last value set wins.
   */
  private static final class Builder implements ChangePasswordComponent.Builder {
    private SmsSendContract.SmsSendView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SmsSendContract.SmsSendView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ChangePasswordComponent build() {
      // Throws IllegalStateException when a required setter was skipped, so no half-built
      // component is returned.
      Preconditions.checkBuilderRequirement(view, SmsSendContract.SmsSendView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module always comes from its no-argument constructor, and callers cannot provide their
      // own.
      return new DaggerChangePasswordComponent(new ActivityUserCommonModule(), appComponent, view);
    }
  }

  /**
   * Not cached, so every get calls AppComponent again. A null result raises NullPointerException
   * with the message below.
   */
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

  /**
   * Forwards to AppComponent and applies the same null check as the error handler wrapper, here
   * for the Application.
   */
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

  /**
   * Only the presenter factory receives this image loader wrapper.
   */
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
   * Feeds both model factories, and each calls it through its own cached provider.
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
