/*
 * Builds and holds the object graph for the withdrawal-record list screen. The Builder takes the
 * list view and AppComponent, initialize wires the providers, and inject gives the activity both
 * its presenter and its adapter. App services are fetched from AppComponent on each request. The
 * user model, the backing list, the adapter built on that list and the presenter are each created
 * once on first use and then reused by this component. The presenter factory and the activity draw
 * from the same cached adapter provider, so they see one adapter backed by one list.
 */
package com.soltefen.user.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.module.WithdrawaRecordAdapterFactory;
import com.soltefen.user.di.module.WithdrawaRecordListFactory;
import com.soltefen.user.di.module.WithdrawaRecordModule;
import com.soltefen.user.di.module.WithdrawaRecordUserModelFactory;
import com.soltefen.user.mvp.contract.EmptyListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecord;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter_Factory;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivityInjector;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * WithdrawalRecordComponent written by hand in the form Dagger generates (no processor runs here).
 */
public final class DaggerWithdrawalRecordComponent implements WithdrawalRecordComponent {
  private Provider<EmptyListContract.EmptyListView> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * Holds the list of records that the adapter is built from; cached so exactly one list exists
   * per component.
   */
  private Provider<List<WithdrawalRecord>> listProvider;

  private Provider<WithdrawaRecordAdapter> adapterProvider;

  private Provider<WithdrawalRecordPresenter> presenterProvider;

  /**
   * Private so that instances only come from the Builder, which has checked that the view and
   * AppComponent are both present.
   */
  private DaggerWithdrawalRecordComponent(WithdrawaRecordModule moduleParam, AppComponent appComponentParam,
      EmptyListContract.EmptyListView viewParam) {
    initialize(moduleParam, appComponentParam, viewParam);
  }

  public static WithdrawalRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures provider fields as they stand when it
   * is created. listProvider must be set before the adapter factory, and adapterProvider and
   * userModelProvider before the presenter factory, or those factories would hold null.
   */
  private void initialize(final WithdrawaRecordModule moduleParam, final AppComponent appComponentParam,
      final EmptyListContract.EmptyListView viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Scoped bindings: one instance per component, so the screen and its presenter share them.
    this.userModelProvider = DoubleCheck.provider(WithdrawaRecordUserModelFactory.create(moduleParam, repositoryManagerProvider));
    this.listProvider = DoubleCheck.provider(WithdrawaRecordListFactory.create(moduleParam));
    // The adapter is built from the cached list provider, so on first get it wraps the single list
    // instance of this component.
    this.adapterProvider = DoubleCheck.provider(WithdrawaRecordAdapterFactory.create(moduleParam, listProvider));
    this.presenterProvider = DoubleCheck.provider(WithdrawalRecordPresenter_Factory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider));
  }

  @Override
  public void inject(WithdrawalRecordActivity activity) {
    injectWithdrawalRecordActivity(activity);
  }

  /**
   * The presenter is set first, then the adapter field. Both come from cached providers, so
   * repeated injections give the same two objects.
   */
  private WithdrawalRecordActivity injectWithdrawalRecordActivity(WithdrawalRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // WithdrawalRecordActivityInjector writes the adapter field, giving the activity the same
    // adapter instance the presenter factory draws from.
    WithdrawalRecordActivityInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  private static final class Builder implements WithdrawalRecordComponent.Builder {
    private EmptyListContract.EmptyListView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EmptyListContract.EmptyListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WithdrawalRecordComponent build() {
      // Throws IllegalStateException if either view or appComponent was never set; the setters
      // already reject null arguments with NullPointerException.
      Preconditions.checkBuilderRequirement(view, EmptyListContract.EmptyListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a new module and component, so separately built screens never share a
      // list, adapter or presenter.
      return new DaggerWithdrawalRecordComponent(new WithdrawaRecordModule(), appComponent, view);
    }
  }

  /**
   * Queries AppComponent on every get with no caching, and turns a null reply into
   * NullPointerException with the message below. The next four providers behave the same for their
   * own service.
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
