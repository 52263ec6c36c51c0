/*
 * Builds the dependency graph for NewLoginActivity from an AppComponent and the activity's view.
 * initialize wires the providers: the view becomes a fixed instance, five app-wide services are
 * read from AppComponent on demand, and the two models and the presenter are wrapped in
 * DoubleCheck so one component creates each at most once. inject hands that presenter to the
 * activity's base class, then sets the activity's AppManager straight from AppComponent. The
 * Builder needs both the view and the AppComponent before build, and throws otherwise.
 */
package com.soltefen.login.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.di.module.NewLoginCommonModelFactory;
import com.soltefen.login.di.module.NewLoginModelFactory;
import com.soltefen.login.di.module.NewLoginModule;
import com.soltefen.login.mvp.contract.AccountContract;
import com.soltefen.login.mvp.model.LoginModel;
import com.soltefen.login.mvp.presenter.NewLoginPresenter;
import com.soltefen.login.mvp.presenter.NewLoginPresenterFactory;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The graph of NewLoginActivity (NewLoginComponent): models and presenter cached per component,
 * AppManager injected into the activity.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewLoginActivityComponent implements NewLoginComponent {
  private Provider<AccountContract.View> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CommonModel> provideCommonModelProvider;

  private Provider<LoginModel> provideLoginModelProvider;

  private Provider<NewLoginPresenter> newLoginPresenterProvider;

  // Kept past construction because injectNewLoginActivity asks it for the AppManager directly
  // instead of going through appManagerProvider.
  private final AppComponent appComponent;

  private DaggerNewLoginActivityComponent(NewLoginModule moduleParam, AppComponent appComponentParam,
      AccountContract.View viewParam) {
    this.appComponent = appComponentParam;
    // initialize runs once, inside the constructor, so every provider field is set before any
    // inject call can read it.
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static NewLoginComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NewLoginModule moduleParam, final AppComponent appComponentParam,
      final AccountContract.View viewParam) {
    // InstanceFactory returns this same view object on every get, so the presenter receives the
    // exact activity passed to the Builder.
    this.view = InstanceFactory.create(viewParam);
    // These five providers hold no value; each get calls the matching AppComponent method again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck memoizes: the first get builds the model through NewLoginModule, and later gets
    // return that same object. CommonModel and LoginModel both read the repository manager through
    // the same provider.
    this.provideCommonModelProvider = DoubleCheck.provider(NewLoginCommonModelFactory.create(moduleParam, repositoryManagerProvider));
    this.provideLoginModelProvider = DoubleCheck.provider(NewLoginModelFactory.create(moduleParam, repositoryManagerProvider));
    // Must come after the lines above, because the factory captures these provider fields as they
    // are now; a field still unset here would be captured as null. The presenter therefore gets
    // the cached models, not new ones.
    this.newLoginPresenterProvider = DoubleCheck.provider(NewLoginPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideCommonModelProvider, provideLoginModelProvider));
  }

  @Override
  public void inject(NewLoginActivity activity) {
    injectNewLoginActivity(activity);
  }

  private NewLoginActivity injectNewLoginActivity(NewLoginActivity instance) {
    // The first call builds the presenter; injecting a second activity with the same component
    // hands it that same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, newLoginPresenterProvider.get());
    // checkNotNull throws a NullPointerException with this message if appManager() returns null.
    NewLoginActivityInjector.injectAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Each setter rejects null at once; build then checks that both setters were called and throws
  // IllegalStateException naming the missing type if not.
  private static final class Builder implements NewLoginComponent.Builder {
    private AccountContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(AccountContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NewLoginComponent build() {
      Preconditions.checkBuilderRequirement(view, AccountContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes its own NewLoginModule and its own cached models and presenter, so two
      // components share only what AppComponent returns.
      return new DaggerNewLoginActivityComponent(new NewLoginModule(), appComponent, view);
    }
  }

  // Each of these provider classes delegates to one AppComponent method on every get and caches
  // nothing; a null result becomes a NullPointerException.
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
