/*
 * Builds the object graph for the set operator screen and injects its presenter. The builder takes
 * a view and an AppComponent, and initialize links forwarding wrappers with cached providers for a
 * common model, a user model and the presenter. Both models are built from the repository manager.
 * Injection only sets the presenter, which is created on the first inject. Later injects on the
 * same component reuse that instance.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.ActivityCommonModelFactory;
import com.soltefen.user.di.module.ActivityCommonUserModule;
import com.soltefen.user.di.module.ActivityUserModelFactory;
import com.soltefen.user.mvp.contract.SmsVerifyContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.SetOperatorPresenter;
import com.soltefen.user.mvp.presenter.SetOperatorPresenter_Factory;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * SetOperatorComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class DaggerSetOperatorComponent implements SetOperatorComponent {
  /**
   * Wraps the view given to the builder, so every get returns that object.
   */
  private Provider<SmsVerifyContract.SmsVerifyView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached, so the first get builds the common model from the repository manager and later gets
   * reuse it.
   */
  private Provider<CommonModel> commonModelProvider;

  /**
   * Cached separately from the common model, though it uses the same repository manager wrapper.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Its factory holds providers only, so the models and view are fetched when the presenter is
   * first requested.
   */
  private Provider<SetOperatorPresenter> presenterProvider;

  /**
   * Reached only from build, once both inputs are known not to be null.
   */
  private DaggerSetOperatorComponent(ActivityCommonUserModule moduleParam, AppComponent appComponentParam,
      SmsVerifyContract.SmsVerifyView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static SetOperatorComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before a later line passes it on, otherwise the receiving factory
   * would hold null. The wrappers come first, then the two models, and the presenter comes last.
   */
  private void initialize(final ActivityCommonUserModule moduleParam, final AppComponent appComponentParam,
      final SmsVerifyContract.SmsVerifyView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    // The wrappers store the AppComponent reference and query it on each get, caching nothing.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.commonModelProvider = DoubleCheck.provider(ActivityCommonModelFactory.create(moduleParam, repositoryManagerProvider));
    this.userModelProvider = DoubleCheck.provider(ActivityUserModelFactory.create(moduleParam, repositoryManagerProvider));
    this.presenterProvider = DoubleCheck.provider(SetOperatorPresenter_Factory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, userModelProvider));
  }

  @Override
  public void inject(SetOperatorActivity activity) {
    injectSetOperatorActivity(activity);
  }

  /**
   * Only the base activity's presenter field is set. Repeated injects on one component pass the
   * same cached presenter.
   */
  private SetOperatorActivity injectSetOperatorActivity(SetOperatorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null right away, and a second call overwrites the first.
   */
  private static final class Builder implements SetOperatorComponent.Builder {
    private SmsVerifyContract.SmsVerifyView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SmsVerifyContract.SmsVerifyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SetOperatorComponent build() {
      // Throws IllegalStateException when view or appComponent was left unset, before any provider
      // is created.
      Preconditions.checkBuilderRequirement(view, SmsVerifyContract.SmsVerifyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Always starts from a new module made with its no-argument constructor.
      return new DaggerSetOperatorComponent(new ActivityCommonUserModule(), appComponent, view);
    }
  }

  /**
   * Calls AppComponent on every get and throws NullPointerException with the message below if it
   * returns null.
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
   * Same forwarding and null check as the error handler wrapper, for the Application.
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
   * Given only to the presenter factory.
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
   * Both model factories receive this wrapper, and each is cached behind its own provider.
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
