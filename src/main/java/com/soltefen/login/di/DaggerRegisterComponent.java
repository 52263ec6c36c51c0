/*
 * Builds the dependency graph shared by RegisterActivity and ForgotPasswordActivity from an
 * AppComponent and a RegisterContract.View. initialize wraps the view as a fixed instance, reads
 * five app-wide services from AppComponent through small provider classes, and wraps both models
 * and the RegisterPresenter in DoubleCheck so each is created at most once per component. Both
 * inject methods do the same thing: they set the base activity's presenter field and nothing else.
 * The Builder must get both inputs before build.
 */
package com.soltefen.login.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.di.module.AccountCommonModelFactory;
import com.soltefen.login.di.module.AccountLoginModelFactory;
import com.soltefen.login.di.module.AccountModule;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.model.LoginModel;
import com.soltefen.login.mvp.presenter.RegisterPresenter;
import com.soltefen.login.mvp.presenter.RegisterPresenterFactory;
import com.soltefen.login.mvp.ui.activity.ForgotPasswordActivity;
import com.soltefen.login.mvp.ui.activity.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The graph of RegisterActivity and ForgotPasswordActivity (AccountComponent): models and presenter
 * cached per component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRegisterComponent implements AccountComponent {
  // Unlike the login component, no AppComponent field is kept: the AppComponent is only read
  // through the provider classes created in initialize.
  private Provider<RegisterContract.View> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CommonModel> provideCommonModelProvider;

  private Provider<LoginModel> provideLoginModelProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  // The constructor only delegates to initialize, so all provider fields are set before the
  // component is returned from build.
  private DaggerRegisterComponent(AccountModule moduleParam, AppComponent appComponentParam,
      RegisterContract.View viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static AccountComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AccountModule moduleParam, final AppComponent appComponentParam,
      final RegisterContract.View viewParam) {
    // Returns the object given to the Builder on every get; it is whichever activity called
    // view(this).
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Memoized per component: both models are made once from AccountModule and shared by every
    // consumer in this graph.
    this.provideCommonModelProvider = DoubleCheck.provider(AccountCommonModelFactory.create(moduleParam, repositoryManagerProvider));
    this.provideLoginModelProvider = DoubleCheck.provider(AccountLoginModelFactory.create(moduleParam, repositoryManagerProvider));
    // Must follow the lines above, since the factory captures these fields as they are now.
    // Wrapping it in DoubleCheck means every inject call on this component gets the same
    // RegisterPresenter.
    this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideCommonModelProvider, provideLoginModelProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    // The two inject overloads differ only in the activity type; Java picks the overload from the
    // static type passed in.
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // BaseActivity_MembersInjector writes mPresenter; the first get triggers creation of the
    // presenter and, through it, both models.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    // Same cached presenter as injectRegisterActivity, so one component used for both screens
    // would give them a single shared presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  // Both setters reject null immediately; build throws IllegalStateException if either was never
  // called.
  private static final class Builder implements AccountComponent.Builder {
    private RegisterContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RegisterContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AccountComponent build() {
      Preconditions.checkBuilderRequirement(view, RegisterContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A fresh AccountModule per build; it holds no state, so only the cached objects tie a
      // component to its module.
      return new DaggerRegisterComponent(new AccountModule(), appComponent, view);
    }
  }

  // Each provider class forwards get to one AppComponent method, without caching, and turns a null
  // result into a NullPointerException.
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
