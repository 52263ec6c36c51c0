/*
 * Implements AccountWithdrawalComponent with hand-wired providers. build() checks the view and
 * AppComponent, makes a new WithdrawalAccountModule and runs initialize(). initialize() chains
 * AppComponent's repository manager into a cached UserModel and the presenter, and separately a
 * cached account list into a cached adapter. inject() hands the activity both the presenter and
 * the adapter, and is the only place that asks either cached provider for an instance. Fields are
 * set once and then only read.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.WithdrawalAccountAdapterFactory;
import com.soltefen.user.di.module.WithdrawalAccountListFactory;
import com.soltefen.user.di.module.WithdrawalAccountModule;
import com.soltefen.user.di.module.WithdrawalAccountUserModelFactory;
import com.soltefen.user.mvp.contract.WithdrawalContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BankAccount;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenterFactory;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivityInjector;
import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * AccountWithdrawalComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class AccountWithdrawalComponentBuilder implements AccountWithdrawalComponent {
  /**
   * Returns the exact view passed to activity() on every get().
   */
  private Provider<WithdrawalContract.WithdrawalView> view;

  /**
   * This field and the four after it hold only the AppComponent reference, so each get() looks the
   * object up again.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * Scoped, so every request within this component gets the same list object, and that list feeds
   * the adapter.
   */
  private Provider<List<BankAccount>> listProvider;

  /**
   * Built from the scoped list provider, so the adapter holds this component's single list.
   */
  private Provider<WithdrawalAccountAdapter> adapterProvider;

  /**
   * Scoped, so one presenter serves every inject() call made on this component instance.
   */
  private Provider<AccountWithdrawalPresenter> presenterProvider;

  /**
   * Reached only from Builder.build(), after the null checks on both inputs.
   */
  private AccountWithdrawalComponentBuilder(WithdrawalAccountModule moduleParam, AppComponent appComponentParam,
      WithdrawalContract.WithdrawalView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static AccountWithdrawalComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields at the moment it is called. The view and
   * AppComponent adapters must therefore exist before the scoped providers, the list provider
   * before the adapter, and the UserModel provider before the presenter.
   */
  private void initialize(final WithdrawalAccountModule moduleParam, final AppComponent appComponentParam,
      final WithdrawalContract.WithdrawalView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.userModelProvider = DoubleCheck.provider(WithdrawalAccountUserModelFactory.create(moduleParam, repositoryManagerProvider));
    // Takes only the module and no other provider.
    this.listProvider = DoubleCheck.provider(WithdrawalAccountListFactory.create(moduleParam));
    this.adapterProvider = DoubleCheck.provider(WithdrawalAccountAdapterFactory.create(moduleParam, listProvider));
    // The presenter receives the UserModel provider but neither the list nor the adapter.
    this.presenterProvider = DoubleCheck.provider(AccountWithdrawalPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider));
  }

  @Override
  public void inject(AccountWithdrawalActivity activity) {
    injectAccountWithdrawalActivity(activity);
  }

  /**
   * Both values are first created here rather than in build(), so failures in building them
   * surface at inject() time.
   */
  private AccountWithdrawalActivity injectAccountWithdrawalActivity(AccountWithdrawalActivity instance) {
    // The presenter is injected before the adapter, so if building the presenter throws, the
    // adapter is never set.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Gives the activity the same scoped adapter instance that any later inject() on this
    // component would get.
    AccountWithdrawalActivityInjector.injectWithdrawalAccountAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. Each setter throws NullPointerException on null, and calling
   * one again replaces the earlier value.
   */
  private static final class Builder implements AccountWithdrawalComponent.Builder {
    private WithdrawalContract.WithdrawalView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(WithdrawalContract.WithdrawalView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AccountWithdrawalComponent build() {
      // Throws IllegalStateException naming the type if activity() was never called, and this
      // check runs before the AppComponent check.
      Preconditions.checkBuilderRequirement(view, WithdrawalContract.WithdrawalView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new module is created on each build, so each component has its own module instance.
      return new AccountWithdrawalComponentBuilder(new WithdrawalAccountModule(), appComponent, view);
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to a Provider, calling it on every get() without caching.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from AppComponent is turned into a NullPointerException with this message.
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
   * The repository manager is read only by the UserModel factory, and like the other adapters it
   * is looked up on each get().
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
